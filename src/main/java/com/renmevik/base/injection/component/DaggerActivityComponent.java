/*
 * Implements ActivityComponent by wiring two providers from its builder's inputs: the Context is
 * read through the AppComponent on each call, and the LifecycleProvider comes from
 * LifecycleProviderModule's factory. The Builder must receive both the module and the AppComponent
 * before build, while the ActivityModule it accepts is only null-checked.
 */
package com.renmevik.base.injection.component;

import android.content.Context;

import com.renmevik.base.injection.module.ActivityModule;
import com.renmevik.base.injection.module.LifecycleProviderModule;
import com.renmevik.base.injection.module.LifecycleProviderModule_ProvidesLifecycleProviderFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<LifecycleProvider<?>> providesLifecycleProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The Context is not provided locally; this adapter forwards to the AppComponent given to the
    // builder.
    this.contextProvider = new com_renmevik_base_injection_component_AppComponent_context(builder.appComponent);
    // A new provider per component, reading from the builder's module.
    this.providesLifecycleProvider =
        LifecycleProviderModule_ProvidesLifecycleProviderFactory.create(builder.lifecycleProviderModule);
  }

  @Override
  public Context context() {
    // Each call reaches AppComponent.context() afresh; no value is kept here.
    return contextProvider.get();
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return providesLifecycleProvider.get();
  }

  public static final class Builder {
    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // A missing input fails at build with an IllegalStateException naming the class, rather than
      // later on first use.
      if (lifecycleProviderModule == null) {
        throw new IllegalStateException(LifecycleProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * No binding of the component uses this module, so it is checked and otherwise ignored.
     */
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      // Null is rejected immediately by checkNotNull.
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_renmevik_base_injection_component_AppComponent_context implements Provider<Context> {
    private final AppComponent appComponent;

    com_renmevik_base_injection_component_AppComponent_context(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // If AppComponent.context() returns null, this throws with that message instead of handing
      // null on.
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
