/*
 * Builds the parking screens' object graph from ParkModule, ParkManagerModule and an
 * activity-level ActivityComponent, then fills the fields of activities and fragments on request.
 * The Builder collects or defaults the modules, insists on the activity component, and hands
 * itself to the private constructor, which runs initialize once to assign all providers and
 * members injectors in dependency order. After that, each inject method only delegates to one
 * stored members injector. Context and lifecycle are not captured at build time: the two nested
 * providers ask the activity component each time a value is needed.
 */
package com.renmevik.parking.injection.component;

import android.content.Context;

import com.renmevik.base.event.NetworkChangeEvent_Factory;
import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.park.manager.data.repository.ParkManagerRepository_Factory;
import com.renmevik.park.manager.injection.module.ParkManagerModule;
import com.renmevik.park.manager.injection.module.ParkManagerModule_ProvidersParkOwnerServiceModeFactory;
import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.park.manager.service.impl.ParkManagerImpl;
import com.renmevik.park.manager.service.impl.ParkManagerImpl_Factory;
import com.renmevik.park.manager.service.impl.ParkManagerImpl_MembersInjector;
import com.renmevik.parking.data.repository.ParkRepository_Factory;
import com.renmevik.parking.injection.module.ParkModule;
import com.renmevik.parking.injection.module.ParkModule_ProviderParkServiceFactory;
import com.renmevik.parking.presenter.HomePresenter;
import com.renmevik.parking.presenter.HomePresenter_Factory;
import com.renmevik.parking.presenter.HomePresenter_MembersInjector;
import com.renmevik.parking.presenter.InputMainSearchPresenter;
import com.renmevik.parking.presenter.InputMainSearchPresenter_Factory;
import com.renmevik.parking.presenter.InputMainSearchPresenter_MembersInjector;
import com.renmevik.parking.presenter.MainPresenter;
import com.renmevik.parking.presenter.MainPresenter_Factory;
import com.renmevik.parking.presenter.MainPresenter_MembersInjector;
import com.renmevik.parking.presenter.ParkingAdvertPresenter;
import com.renmevik.parking.presenter.ParkingAdvertPresenter_Factory;
import com.renmevik.parking.presenter.ParkingAdvertPresenter_MembersInjector;
import com.renmevik.parking.presenter.ParkingCollectPresenter;
import com.renmevik.parking.presenter.ParkingCollectPresenter_Factory;
import com.renmevik.parking.presenter.ParkingCollectPresenter_MembersInjector;
import com.renmevik.parking.presenter.ParkingContentPresenter;
import com.renmevik.parking.presenter.ParkingContentPresenter_Factory;
import com.renmevik.parking.presenter.ParkingContentPresenter_MembersInjector;
import com.renmevik.parking.presenter.ParkingListPresenter;
import com.renmevik.parking.presenter.ParkingListPresenter_Factory;
import com.renmevik.parking.presenter.ParkingListPresenter_MembersInjector;
import com.renmevik.parking.presenter.QRCodePresenter;
import com.renmevik.parking.presenter.QRCodePresenter_Factory;
import com.renmevik.parking.presenter.QRCodePresenter_MembersInjector;
import com.renmevik.parking.presenter.StartupPresenter;
import com.renmevik.parking.presenter.StartupPresenter_Factory;
import com.renmevik.parking.presenter.StartupPresenter_MembersInjector;
import com.renmevik.parking.presenter.UserPresenter;
import com.renmevik.parking.presenter.UserPresenter_Factory;
import com.renmevik.parking.presenter.UserPresenter_MembersInjector;
import com.renmevik.parking.service.ParkingService;
import com.renmevik.parking.service.impl.ParkingServiceImpl;
import com.renmevik.parking.service.impl.ParkingServiceImpl_Factory;
import com.renmevik.parking.service.impl.ParkingServiceImpl_MembersInjector;
import com.renmevik.parking.ui.activity.HomeActivity;
import com.renmevik.parking.ui.activity.HomeActivity_MembersInjector;
import com.renmevik.parking.ui.activity.InputMainSearchActivity;
import com.renmevik.parking.ui.activity.InputMainSearchActivity_MembersInjector;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.parking.ui.activity.MainActivity_MembersInjector;
import com.renmevik.parking.ui.activity.ParkingCollectActivity;
import com.renmevik.parking.ui.activity.ParkingCollectActivity_MembersInjector;
import com.renmevik.parking.ui.activity.ParkingContentActivity;
import com.renmevik.parking.ui.activity.ParkingContentActivity_MembersInjector;
import com.renmevik.parking.ui.activity.ParkingListActivity;
import com.renmevik.parking.ui.activity.ParkingListActivity_MembersInjector;
import com.renmevik.parking.ui.activity.QRCodeActivity;
import com.renmevik.parking.ui.activity.QRCodeActivity_MembersInjector;
import com.renmevik.parking.ui.activity.StartupActivity;
import com.renmevik.parking.ui.activity.StartupActivity_MembersInjector;
import com.renmevik.parking.ui.activity.UserActivity;
import com.renmevik.parking.ui.activity.UserActivity_MembersInjector;
import com.renmevik.parking.ui.activity.UserInfoActivity;
import com.renmevik.parking.ui.activity.UserInfoActivity_MembersInjector;
import com.renmevik.parking.ui.adapter.InputSearchAdapter;
import com.renmevik.parking.ui.adapter.InputSearchAdapter_Factory;
import com.renmevik.parking.ui.adapter.ParkingCollectAdapter;
import com.renmevik.parking.ui.adapter.ParkingCollectAdapter_Factory;
import com.renmevik.parking.ui.adapter.ParkingListAdapter;
import com.renmevik.parking.ui.adapter.ParkingListAdapter_Factory;
import com.renmevik.parking.ui.adapter.ParkingSpaceFigureAdapter;
import com.renmevik.parking.ui.adapter.ParkingSpaceFigureAdapter_Factory;
import com.renmevik.parking.ui.adapter.PoiSearchAdapter;
import com.renmevik.parking.ui.adapter.PoiSearchAdapter_Factory;
import com.renmevik.parking.ui.fragment.ParkingAdvertFragment;
import com.renmevik.parking.ui.fragment.ParkingAdvertFragment_MembersInjector;
import com.renmevik.parking.ui.fragment.ParkingContentFragment;
import com.renmevik.parking.ui.fragment.ParkingContentFragment2;
import com.renmevik.parking.ui.fragment.ParkingContentFragment2_MembersInjector;
import com.renmevik.parking.ui.fragment.ParkingContentFragment_MembersInjector;
import com.renmevik.tingche.subjoin.injection.module.UploadModule;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the injection methods declared by ParkingComponent; the fields below are assigned
 * only in initialize, which runs once from the constructor, so an instance is fully wired as soon
 * as it exists and nothing is reassigned later.
 */
public final class DaggerParkingComponent implements ParkingComponent {
    /**
     * Supplies the LifecycleProvider passed to every presenter injector; it is an
     * ActivityLifecycleProvider reading from the activity component.
     */
    private Provider<LifecycleProvider<?>> lifecycleProviderProvider;
    private MembersInjector<StartupPresenter> startupPresenterMembersInjector;
    private MembersInjector<StartupActivity> startupActivityMembersInjector;
    private MembersInjector<UserPresenter> userPresenterMembersInjector;
    private MembersInjector<UserActivity> userActivityMembersInjector;
    /**
     * Context source shared by every presenter injector and every adapter factory below.
     */
    private Provider<Context> contextProvider;
    /**
     * ParkingService handed to presenters, resolved through ParkModule from ParkingServiceImpl;
     * QRCodePresenter is the one presenter that does not receive it.
     */
    private Provider<ParkingService> providerParkServiceProvider;
    private MembersInjector<ParkingServiceImpl> parkingServiceImplMembersInjector;
    private Provider<ParkingServiceImpl> parkingServiceImplProvider;
    private Provider<UserPresenter> userPresenterProvider;
    private Provider<StartupPresenter> startupPresenterProvider;
    private MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private MembersInjector<ParkingListPresenter> parkingListPresenterMembersInjector;
    private Provider<ParkingListPresenter> parkingListPresenterProvider;
    private MembersInjector<HomePresenter> homePresenterMembersInjector;
    private MembersInjector<ParkingListActivity> parkingListActivityMembersInjector;
    private Provider<ParkingListAdapter> parkingListAdapterProvider;
    private MembersInjector<ParkingContentPresenter> parkingContentPresenterMembersInjector;
    private MembersInjector<ParkingContentActivity> parkingContentActivityMembersInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private Provider<ParkingContentPresenter> parkingContentPresenterProvider;
    private MembersInjector<InputMainSearchPresenter> inputMainSearchPresenterMembersInjector;
    private MembersInjector<InputMainSearchActivity> inputMainSearchActivityMembersInjector;
    private Provider<InputMainSearchPresenter> inputMainSearchPresenterProvider;
    private Provider<PoiSearchAdapter> poiSearchAdapterProvider;
    private Provider<InputSearchAdapter> inputSearchAdapterProvider;
    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;
    private MembersInjector<ParkingCollectPresenter> parkingCollectPresenterMembersInjector;
    private MembersInjector<ParkingCollectActivity> parkingCollectActivityMembersInjector;
    private Provider<ParkingCollectPresenter> parkingCollectPresenterProvider;
    private Provider<ParkingCollectAdapter> parkingCollectAdapterProvider;
    /**
     * ParkManagerService resolved through ParkManagerModule from ParkManagerImpl; only
     * HomePresenter and QRCodePresenter are given it.
     */
    private Provider<ParkManagerService> providersParkOwnerServiceModeProvider;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private MembersInjector<QRCodePresenter> qRCodePresenterMembersInjector;
    private MembersInjector<QRCodeActivity> qRCodeActivityMembersInjector;
    private Provider<QRCodePresenter> qRCodePresenterProvider;
    private Provider<ParkingSpaceFigureAdapter> parkingSpaceFigureAdapterProvider;
    private MembersInjector<ParkingContentFragment2> parkingContentFragment2MembersInjector;
    private MembersInjector<ParkingContentFragment> parkingContentFragmentMembersInjector;
    private MembersInjector<ParkingAdvertPresenter> parkingAdvertPresenterMembersInjector;
    private MembersInjector<ParkingAdvertFragment> parkingAdvertFragmentMembersInjector;
    private Provider<ParkingAdvertPresenter> parkingAdvertPresenterProvider;
    private MembersInjector<ParkManagerImpl> parkManagerImplMembersInjector;
    private Provider<ParkManagerImpl> parkManagerImplProvider;

    /**
     * Private so that instances come only from Builder.build, which has already defaulted the
     * modules and checked the activity component.
     */
    private DaggerParkingComponent(Builder builder) {
        initialize(builder);

    }

    /**
     * Callers must set at least activityComponent on the returned builder before calling build.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters here: each create call receives fields assigned on earlier lines, and an
     * unassigned field is still null. The chain starts with the two activity-backed providers,
     * then the parking service (ParkRepository into ParkingServiceImpl, then through ParkModule),
     * then presenter, adapter and activity injectors per screen. For example, moving the
     * ParkingService lines below the StartupPresenter lines would hand that presenter's injector a
     * null service provider.
     */
    private void initialize(final Builder builder) {
        // Wraps the component rather than resolving from it, so lifecycleProvider() is called when
        // a presenter is injected, not here.
        this.lifecycleProviderProvider = new ActivityLifecycleProvider(builder.activityComponent);
        this.contextProvider = new ActivityContextProvider(builder.activityComponent);
        // ParkingServiceImpl receives its repository through member injection; the factory on the
        // next line applies this injector to each instance it creates.
        this.parkingServiceImplMembersInjector =
                ParkingServiceImpl_MembersInjector.create(ParkRepository_Factory.create());
        this.parkingServiceImplProvider =
                ParkingServiceImpl_Factory.create(parkingServiceImplMembersInjector);
        // ParkModule decides what ParkingService callers receive; it is given the implementation
        // provider, not an instance, so the choice is made per request.
        this.providerParkServiceProvider =
                ParkModule_ProviderParkServiceFactory.create(
                        builder.parkModule, parkingServiceImplProvider);
        // Presenters share one injection shape: lifecycle, context and parking service are set on
        // fields, and each presenter factory wraps its members injector so presenters it returns
        // come with them filled.
        this.startupPresenterMembersInjector =
                StartupPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.startupPresenterProvider = StartupPresenter_Factory.create(startupPresenterMembersInjector);
        // StartupActivity's injector needs only the presenter provider.
        this.startupActivityMembersInjector =
                StartupActivity_MembersInjector.create(startupPresenterProvider);
        this.userPresenterMembersInjector =
                UserPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.userPresenterProvider = UserPresenter_Factory.create(userPresenterMembersInjector);
        this.userActivityMembersInjector =
                UserActivity_MembersInjector.create(userPresenterProvider);
        this.mainPresenterMembersInjector =
                MainPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(mainPresenterProvider);
        this.parkingListPresenterMembersInjector =
                ParkingListPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.parkingListPresenterProvider =
                ParkingListPresenter_Factory.create(parkingListPresenterMembersInjector);
        // Adapters get a no-op members injector, so nothing is field-injected into them; their
        // only dependency is the context passed to the factory.
        this.parkingListAdapterProvider =
                ParkingListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        // This adapter provider is reused by HomeActivity further down, so both screens obtain
        // ParkingListAdapter through the same factory.
        this.parkingListActivityMembersInjector =
                ParkingListActivity_MembersInjector.create(
                        parkingListPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        parkingListAdapterProvider);
        this.parkingContentPresenterMembersInjector =
                ParkingContentPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.parkingContentPresenterProvider =
                ParkingContentPresenter_Factory.create(parkingContentPresenterMembersInjector);
        this.parkingContentActivityMembersInjector =
                ParkingContentActivity_MembersInjector.create(parkingContentPresenterProvider);
        this.inputMainSearchPresenterMembersInjector =
                InputMainSearchPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.inputMainSearchPresenterProvider =
                InputMainSearchPresenter_Factory.create(inputMainSearchPresenterMembersInjector);
        this.poiSearchAdapterProvider =
                PoiSearchAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        this.inputSearchAdapterProvider =
                InputSearchAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        // The search screen takes its presenter plus two adapters, PoiSearchAdapter and
        // InputSearchAdapter, in that argument order.
        this.inputMainSearchActivityMembersInjector =
                InputMainSearchActivity_MembersInjector.create(
                        inputMainSearchPresenterProvider,
                        poiSearchAdapterProvider,
                        inputSearchAdapterProvider);
        // UserInfoActivity reuses the UserPresenter provider rather than having a presenter type
        // of its own.
        this.userInfoActivityMembersInjector =
                UserInfoActivity_MembersInjector.create(userPresenterProvider);
        this.parkingCollectPresenterMembersInjector =
                ParkingCollectPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.parkingCollectPresenterProvider =
                ParkingCollectPresenter_Factory.create(parkingCollectPresenterMembersInjector);
        this.parkingCollectAdapterProvider =
                ParkingCollectAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        // Same three-part shape as ParkingListActivity: presenter, network change event and
        // adapter.
        this.parkingCollectActivityMembersInjector =
                ParkingCollectActivity_MembersInjector.create(
                        parkingCollectPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        parkingCollectAdapterProvider);
        // Second service chain, parallel to the parking one: ParkManagerRepository into
        // ParkManagerImpl, then through ParkManagerModule. It has to be assigned before the
        // HomePresenter and QRCodePresenter injectors, which consume it.
        this.parkManagerImplMembersInjector =
                ParkManagerImpl_MembersInjector.create(ParkManagerRepository_Factory.create());
        this.parkManagerImplProvider = ParkManagerImpl_Factory.create(parkManagerImplMembersInjector);
        this.providersParkOwnerServiceModeProvider =
                ParkManagerModule_ProvidersParkOwnerServiceModeFactory.create(
                        builder.parkManagerModule, parkManagerImplProvider);
        // HomePresenter is the only presenter given both services, the parking one third and the
        // park manager one fourth.
        this.homePresenterMembersInjector =
                HomePresenter_MembersInjector.create(
                        lifecycleProviderProvider,
                        contextProvider,
                        providerParkServiceProvider,
                        providersParkOwnerServiceModeProvider);
        this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);
        // HomeActivity also takes ParkingListAdapter, from the same provider ParkingListActivity
        // uses.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(homePresenterProvider, parkingListAdapterProvider);
        // QRCodePresenter receives the park manager service in the slot other presenters use for
        // the parking service; lifecycle and context come as usual.
        this.qRCodePresenterMembersInjector =
                QRCodePresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providersParkOwnerServiceModeProvider);
        this.qRCodePresenterProvider = QRCodePresenter_Factory.create(qRCodePresenterMembersInjector);
        this.qRCodeActivityMembersInjector =
                QRCodeActivity_MembersInjector.create(qRCodePresenterProvider);
        // ParkingContentActivity and both content fragments pull presenters from the one
        // ParkingContentPresenter provider.
        this.parkingContentFragment2MembersInjector =
                ParkingContentFragment2_MembersInjector.create(parkingContentPresenterProvider);
        // Needed only by ParkingContentFragment, which is the one content view that also gets an
        // adapter.
        this.parkingSpaceFigureAdapterProvider =
                ParkingSpaceFigureAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        this.parkingContentFragmentMembersInjector =
                ParkingContentFragment_MembersInjector.create(
                        parkingContentPresenterProvider, parkingSpaceFigureAdapterProvider);
        // Last presenter chain; it feeds ParkingAdvertFragment only.
        this.parkingAdvertPresenterMembersInjector =
                ParkingAdvertPresenter_MembersInjector.create(
                        lifecycleProviderProvider, contextProvider, providerParkServiceProvider);
        this.parkingAdvertPresenterProvider =
                ParkingAdvertPresenter_Factory.create(parkingAdvertPresenterMembersInjector);
        this.parkingAdvertFragmentMembersInjector =
                ParkingAdvertFragment_MembersInjector.create(parkingAdvertPresenterProvider);
    }

    /**
     * Each inject method delegates to one members injector, which sets the target's injected
     * fields; those fields stay unset until the target is passed here.
     */
    @Override
    public void inject(StartupActivity startupActivity) {
        startupActivityMembersInjector.injectMembers(startupActivity);
    }

    @Override
    public void inject(UserActivity userActivity) {
        userActivityMembersInjector.injectMembers(userActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(ParkingListActivity parkingListActivity) {
        parkingListActivityMembersInjector.injectMembers(parkingListActivity);
    }

    @Override
    public void inject(ParkingContentActivity parkingContentActivity) {
        parkingContentActivityMembersInjector.injectMembers(parkingContentActivity);
    }

    @Override
    public void inject(InputMainSearchActivity inputMainSearchActivity) {
        inputMainSearchActivityMembersInjector.injectMembers(inputMainSearchActivity);
    }

    /**
     * Uses the injector built on the UserPresenter provider, the same presenter source as
     * UserActivity.
     */
    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.injectMembers(userInfoActivity);
    }

    @Override
    public void inject(ParkingCollectActivity parkingCollectActivity) {
        parkingCollectActivityMembersInjector.injectMembers(parkingCollectActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        // Fills HomeActivity's presenter, whose dependencies include both the parking and the park
        // manager services.
        homeActivityMembersInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(QRCodeActivity qRCodeActivity) {
        qRCodeActivityMembersInjector.injectMembers(qRCodeActivity);
    }

    /**
     * ParkingContentFragment2 receives only a presenter, unlike ParkingContentFragment below.
     */
    @Override
    public void inject(ParkingContentFragment2 parkingFragment) {
        parkingContentFragment2MembersInjector.injectMembers(parkingFragment);
    }

    /**
     * Fills both the presenter and the ParkingSpaceFigureAdapter on the fragment.
     */
    @Override
    public void inject(ParkingContentFragment parkingFragment) {
        parkingContentFragmentMembersInjector.injectMembers(parkingFragment);
    }

    /**
     * ParkingAdvertFragment receives only its presenter provider.
     */
    @Override
    public void inject(ParkingAdvertFragment parkingBannerFragment) {
        parkingAdvertFragmentMembersInjector.injectMembers(parkingBannerFragment);
    }

    /**
     * Collects the two modules and the activity component; each setter rejects null through
     * Preconditions.checkNotNull and returns the builder for chaining.
     */
    public static final class Builder {
        private ParkModule parkModule;

        private ParkManagerModule parkManagerModule;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Missing modules are created with their no-argument constructors, but the activity
         * component has no default: without it build throws IllegalStateException whose message is
         * ActivityComponent's canonical class name followed by " must be set".
         */
        public ParkingComponent build() {
            if (parkModule == null) {
                this.parkModule = new ParkModule();
            }
            if (parkManagerModule == null) {
                this.parkManagerModule = new ParkManagerModule();
            }
            if (activityComponent == null) {
                throw new IllegalStateException(
                        ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerParkingComponent(this);
        }

        /**
         * A module passed here replaces the default build would otherwise create; passing null
         * throws NullPointerException instead of falling back to that default.
         */
        public Builder parkModule(ParkModule parkModule) {
            this.parkModule = Preconditions.checkNotNull(parkModule);
            return this;
        }

        /**
         * @deprecated 该对象无需注入到{@link ParkingComponent}中
         */
        @Deprecated
        public Builder uploadModule(UploadModule uploadModule) {
            // The argument is checked for null and then dropped; nothing from it reaches any
            // provider in initialize.
            Preconditions.checkNotNull(uploadModule);
            return this;
        }


        /**
         * Same contract as parkModule: a non-null module replaces the default, null throws.
         */
        public Builder parkManagerModule(ParkManagerModule parkManagerModule) {
            this.parkManagerModule = Preconditions.checkNotNull(parkManagerModule);
            return this;
        }

        /**
         * 依赖的Activity组件
         */
        public Builder activityComponent(ActivityComponent activityComponent) {
            // Build fails without this, and both nested providers read from this component on
            // every get.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts the activity component's context() to a Provider so presenter and adapter factories
     * can request Context when they build objects.
     */
    private static class ActivityContextProvider implements Provider<Context> {
        private final ActivityComponent activityComponent;

        ActivityContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            // A null context from the component throws NullPointerException with this message at
            // injection time rather than leaving a null field behind.
            return Preconditions.checkNotNull(
                    activityComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the activity component's lifecycleProvider() in the same way, for the presenter
     * injectors.
     */
    private static class ActivityLifecycleProvider implements Provider<LifecycleProvider<?>> {
        private final ActivityComponent activityComponent;

        ActivityLifecycleProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider<?> get() {
            // Same null rule as the context provider: a null lifecycle provider fails injection
            // with NullPointerException.
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
