/*
 * Builds the pay injection graph and uses it to fill ChoicePayFragment. Builder requires an
 * ActivityComponent and creates a PayModule if none is given. initialize then wires the providers
 * in dependency order. Lifecycle and context come from the ActivityComponent, and PayServiceImpl
 * gets a PayRepository injected and is exposed as PayService through PayModule. Those three feed
 * ChoicePayPresenter, whose provider the fragment's injector uses.
 */
package com.renmevik.pay.injection.component;

import android.content.Context;

import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.pay.data.repository.PayRepository_Factory;
import com.renmevik.pay.injection.module.PayModule;
import com.renmevik.pay.injection.module.PayModule_ProviderPayServiceFactory;
import com.renmevik.pay.present.ChoicePayPresenter;
import com.renmevik.pay.present.ChoicePayPresenter_Factory;
import com.renmevik.pay.present.ChoicePayPresenter_MembersInjector;
import com.renmevik.pay.service.PayService;
import com.renmevik.pay.service.impl.PayServiceImpl;
import com.renmevik.pay.service.impl.PayServiceImpl_Factory;
import com.renmevik.pay.service.impl.PayServiceImpl_MembersInjector;
import com.renmevik.pay.ui.fragment.ChoicePayFragment;
import com.renmevik.pay.ui.fragment.ChoicePayFragment_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements PayComponent: one graph of providers and members-injectors per instance, built
 * through Builder.
 */
public final class DaggerPayComponent implements PayComponent {
  private MembersInjector<PayServiceImpl> payServiceImplMembersInjector;

  private Provider<PayServiceImpl> payServiceImplProvider;

  private Provider<PayService> providerPayServiceProvider;

  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<ChoicePayPresenter> choicePayPresenterMembersInjector;

  private Provider<ChoicePayPresenter> choicePayPresenterProvider;

  private MembersInjector<ChoicePayFragment> choicePayFragmentMembersInjector;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call takes fields assigned on earlier lines, so moving a line above
   * its inputs would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers query the ActivityComponent on every get, so values are read at injection
    // time, not when this component is built.
    this.lifecycleProvider = new LifecycleProviderProvider(builder.activityComponent);
    this.contextProvider = new ContextProvider(builder.activityComponent);
    this.payServiceImplMembersInjector =
        PayServiceImpl_MembersInjector.create(PayRepository_Factory.create());
    this.payServiceImplProvider = PayServiceImpl_Factory.create(payServiceImplMembersInjector);
    // builder.payModule is never null here, because build fills in a default before calling the
    // constructor.
    this.providerPayServiceProvider =
        PayModule_ProviderPayServiceFactory.create(builder.payModule, payServiceImplProvider);
    this.choicePayPresenterMembersInjector =
        ChoicePayPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providerPayServiceProvider);
    this.choicePayPresenterProvider =
        ChoicePayPresenter_Factory.create(choicePayPresenterMembersInjector);
    this.choicePayFragmentMembersInjector =
        ChoicePayFragment_MembersInjector.create(choicePayPresenterProvider);
  }

  @Override
  public void inject(ChoicePayFragment fragment) {
    choicePayFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PayModule payModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * If PayModule was not set, a new PayModule() is used. A missing ActivityComponent raises
     * IllegalStateException naming that class.
     */
    public PayComponent build() {
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once through checkNotNull, so build's default
     * is never replaced by null.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Bridges ActivityComponent.lifecycleProvider into the graph. A null return fails at get time,
   * because that method is not marked nullable.
   */
  private static class LifecycleProviderProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    LifecycleProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same bridge for ActivityComponent.context, with the same null check on every get.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
