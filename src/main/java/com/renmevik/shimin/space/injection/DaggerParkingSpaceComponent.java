/*
 * Wires the parking space screens to their presenters and service by building a chain of providers
 * and member injectors from an ActivityComponent and a ParkingSpaceModule. The Builder collects
 * these two inputs, and build creates the component, whose constructor runs initialize once to set
 * every field. The inject methods then fill the fields of a fragment or activity through the
 * matching member injector. The activity's lifecycle provider and context are reached through two
 * small Provider adapters that call the ActivityComponent each time they are asked.
 */
package com.renmevik.shimin.space.injection;

import android.content.Context;

import com.renmevik.base.event.NetworkChangeEvent_Factory;
import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.shimin.space.data.repository.ParkingSpaceRepository_Factory;
import com.renmevik.shimin.space.injection.module.ParkingSpaceModule;
import com.renmevik.shimin.space.injection.module.ParkingSpaceModule_ProviderParkServiceFactory;
import com.renmevik.shimin.space.presenter.ParkingSpaceDetailPresenter;
import com.renmevik.shimin.space.presenter.ParkingSpaceDetailPresenter_Factory;
import com.renmevik.shimin.space.presenter.ParkingSpaceDetailPresenter_MembersInjector;
import com.renmevik.shimin.space.presenter.ParkingSpaceOrderPresenter;
import com.renmevik.shimin.space.presenter.ParkingSpaceOrderPresenter_Factory;
import com.renmevik.shimin.space.presenter.ParkingSpaceOrderPresenter_MembersInjector;
import com.renmevik.shimin.space.presenter.ParkingSpacePresenter;
import com.renmevik.shimin.space.presenter.ParkingSpacePresenter_Factory;
import com.renmevik.shimin.space.presenter.ParkingSpacePresenter_MembersInjector;
import com.renmevik.shimin.space.service.ParkingSpaceService;
import com.renmevik.shimin.space.service.impl.ParkingSpaceImpl;
import com.renmevik.shimin.space.service.impl.ParkingSpaceImpl_Factory;
import com.renmevik.shimin.space.service.impl.ParkingSpaceImpl_MembersInjector;
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity;
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity_MembersInjector;
import com.renmevik.shimin.space.ui.activity.SpaceSuccessActivity;
import com.renmevik.shimin.space.ui.activity.SpaceSuccessActivity_MembersInjector;
import com.renmevik.shimin.space.ui.fragment.ParkingSpaceOrderFragment;
import com.renmevik.shimin.space.ui.fragment.ParkingSpaceOrderFragment_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerParkingSpaceComponent implements ParkingSpaceComponent {
  /**
   * All fields are set only in initialize and are not changed afterwards; each holds one link of
   * the chain that later links are built from.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private Provider<ParkingSpacePresenter> parkingSpacePresenterProvider;

  private MembersInjector<ParkingSpaceDetailPresenter> parkingSpaceDetailPresenterMembersInjector;

  private Provider<ParkingSpaceService> providerParkServiceProvider;

  private Provider<ParkingSpaceDetailPresenter> parkingSpaceDetailPresenterProvider;

  private MembersInjector<ParkingSpaceOrderPresenter> parkingSpaceOrderPresenterMembersInjector;

  private MembersInjector<ParkingSpaceOrderFragment> parkingSpaceOrderFragmentMembersInjector;

  private Provider<ParkingSpaceImpl> parkingSpaceImplProvider;

  private MembersInjector<ParkingSpaceImpl> parkingSpaceImplMembersInjector;

  private Provider<ParkingSpaceOrderPresenter> parkingSpaceOrderPresenterProvider;

  private MembersInjector<ParkingSpacePresenter> parkingSpacePresenterMembersInjector;

  private MembersInjector<ParkingSpaceActivity> parkingSpaceActivityMembersInjector;

  private MembersInjector<SpaceSuccessActivity> spaceSuccessActivityMembersInjector;

  /**
   * Callers get an instance only through build, which has already checked that an
   * ActivityComponent is present.
   */
  private DaggerParkingSpaceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier ones, so the order must follow the dependency
   * chain; moving an assignment above one it reads would hand an unset null field to the factory.
   * For example, the activity path runs from ParkingSpaceRepository to ParkingSpaceImpl, then the
   * module's service provider, then ParkingSpacePresenter, and finally ParkingSpaceActivity.
   */
  private void initialize(final Builder builder) {

    // The adapter wraps the ActivityComponent, which is not asked for its lifecycle provider now
    // but each time get is called during injection.
    this.lifecycleProvider =
        new com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);

    this.contextProvider =
        new com_renmevik_base_injection_component_ActivityComponent_context(
            builder.activityComponent);

    // The order presenter receives only the lifecycle provider and the context, unlike the other
    // two presenters, which also receive the parking space service.
    this.parkingSpaceOrderPresenterMembersInjector =
        ParkingSpaceOrderPresenter_MembersInjector.create(lifecycleProvider, contextProvider);

    this.parkingSpaceOrderPresenterProvider =
        ParkingSpaceOrderPresenter_Factory.create(parkingSpaceOrderPresenterMembersInjector);

    // The order fragment gets an order presenter together with a NetworkChangeEvent from its own
    // factory.
    this.parkingSpaceOrderFragmentMembersInjector =
        ParkingSpaceOrderFragment_MembersInjector.create(
            parkingSpaceOrderPresenterProvider, NetworkChangeEvent_Factory.create());

    // ParkingSpaceImpl has its repository supplied through member injection, and its provider is
    // then wrapped below.
    this.parkingSpaceImplMembersInjector =
        ParkingSpaceImpl_MembersInjector.create(ParkingSpaceRepository_Factory.create());

    this.parkingSpaceImplProvider =
        ParkingSpaceImpl_Factory.create(parkingSpaceImplMembersInjector);

    // The module decides how the ParkingSpaceImpl provider is exposed as the ParkingSpaceService
    // that both the list and detail presenters share.
    this.providerParkServiceProvider =
        ParkingSpaceModule_ProviderParkServiceFactory.create(
            builder.parkingSpaceModule, parkingSpaceImplProvider);

    // The list presenter and the detail presenter below get the same three inputs: lifecycle
    // provider, context and parking space service.
    this.parkingSpacePresenterMembersInjector =
        ParkingSpacePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providerParkServiceProvider);

    this.parkingSpacePresenterProvider =
        ParkingSpacePresenter_Factory.create(parkingSpacePresenterMembersInjector);

    this.parkingSpaceActivityMembersInjector =
        ParkingSpaceActivity_MembersInjector.create(parkingSpacePresenterProvider);

    this.parkingSpaceDetailPresenterMembersInjector =
        ParkingSpaceDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providerParkServiceProvider);

    this.parkingSpaceDetailPresenterProvider =
        ParkingSpaceDetailPresenter_Factory.create(parkingSpaceDetailPresenterMembersInjector);

    // SpaceSuccessActivity is given the detail presenter, not the list presenter that
    // ParkingSpaceActivity uses.
    this.spaceSuccessActivityMembersInjector =
        SpaceSuccessActivity_MembersInjector.create(parkingSpaceDetailPresenterProvider);
  }

  /**
   * Only these three targets can be injected; each call fills the target's fields from the
   * injector prepared in initialize.
   */
  @Override
  public void inject(ParkingSpaceOrderFragment parkingSpaceOrderFragment) {
    parkingSpaceOrderFragmentMembersInjector.injectMembers(parkingSpaceOrderFragment);
  }

  @Override
  public void inject(ParkingSpaceActivity parkingSpaceActivity) {
    parkingSpaceActivityMembersInjector.injectMembers(parkingSpaceActivity);
  }

  @Override
  public void inject(SpaceSuccessActivity spaceSuccessActivity) {
    spaceSuccessActivityMembersInjector.injectMembers(spaceSuccessActivity);
  }

  public static final class Builder {
    private ParkingSpaceModule parkingSpaceModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module may be left unset and is then created with its no-argument constructor, but the
     * ActivityComponent has no default and is required.
     */
    public ParkingSpaceComponent build() {
      if (parkingSpaceModule == null) {
        this.parkingSpaceModule = new ParkingSpaceModule();
      }
      if (activityComponent == null) {
        // The message names the missing dependency by the ActivityComponent class's canonical
        // name.
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerParkingSpaceComponent(this);
    }

    public Builder parkingSpaceModule(ParkingSpaceModule parkingSpaceModule) {
      // A null argument is rejected right away by checkNotNull instead of being stored and
      // replaced with a default at build time.
      this.parkingSpaceModule = Preconditions.checkNotNull(parkingSpaceModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the ActivityComponent's lifecycleProvider method to a Provider so it can be passed to
   * the member injectors.
   */
  private static class com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null lifecycle provider from the ActivityComponent fails here during injection, with the
      // given message.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renmevik_base_injection_component_ActivityComponent_context
      implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_renmevik_base_injection_component_ActivityComponent_context(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // As with the lifecycle provider, the context is read from the ActivityComponent on each
      // call, and a null result fails at once.
      return Preconditions.checkNotNull(
          activityComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
