/*
 * Builds the dependency graph for the parking-manager screens and fills each screen's fields when
 * it is handed in. A Builder collects three modules and an ActivityComponent, and the constructor
 * then runs initialize, which creates every provider and members injector once and keeps them in
 * fields. Lifecycle and Context values come from the ActivityComponent through two small adapter
 * providers. The parking, payment and upload services are reached through module factories layered
 * over their implementation classes and repositories. Each inject overload passes its screen to
 * the injector prepared for that type, so initialize must finish before any inject call, and the
 * private constructor ensures it does.
 */
package com.renmevik.park.manager.injection.component;

import android.content.Context;

import com.renmevik.base.event.NetworkChangeEvent_Factory;
import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.park.manager.data.repository.ParkManagerRepository_Factory;
import com.renmevik.park.manager.injection.module.ParkManagerModule;
import com.renmevik.park.manager.injection.module.ParkManagerModule_ProvidersParkOwnerServiceModeFactory;
import com.renmevik.park.manager.presenter.ArrearsListPresenter;
import com.renmevik.park.manager.presenter.ArrearsListPresenter_Factory;
import com.renmevik.park.manager.presenter.ArrearsListPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.BindVehiclePresenter;
import com.renmevik.park.manager.presenter.BindVehiclePresenter_Factory;
import com.renmevik.park.manager.presenter.BindVehiclePresenter_MembersInjector;
import com.renmevik.park.manager.presenter.FinishOrderPresenter;
import com.renmevik.park.manager.presenter.FinishOrderPresenter_Factory;
import com.renmevik.park.manager.presenter.FinishOrderPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.MyParkingListPresenter;
import com.renmevik.park.manager.presenter.MyParkingListPresenter_Factory;
import com.renmevik.park.manager.presenter.MyParkingListPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.MyVehiclePresenter;
import com.renmevik.park.manager.presenter.MyVehiclePresenter_Factory;
import com.renmevik.park.manager.presenter.MyVehiclePresenter_MembersInjector;
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter;
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter_Factory;
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.ParkingEvaluateListPresenter;
import com.renmevik.park.manager.presenter.ParkingEvaluateListPresenter_Factory;
import com.renmevik.park.manager.presenter.ParkingEvaluateListPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.ParkingEvaluatePresenter;
import com.renmevik.park.manager.presenter.ParkingEvaluatePresenter_Factory;
import com.renmevik.park.manager.presenter.ParkingEvaluatePresenter_MembersInjector;
import com.renmevik.park.manager.presenter.ParkingReportListPresenter;
import com.renmevik.park.manager.presenter.ParkingReportListPresenter_Factory;
import com.renmevik.park.manager.presenter.ParkingReportListPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.ParkingReportPresenter;
import com.renmevik.park.manager.presenter.ParkingReportPresenter_Factory;
import com.renmevik.park.manager.presenter.ParkingReportPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.QuickPaymentPresenter;
import com.renmevik.park.manager.presenter.QuickPaymentPresenter_Factory;
import com.renmevik.park.manager.presenter.QuickPaymentPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.VehiclePaymentPresenter;
import com.renmevik.park.manager.presenter.VehiclePaymentPresenter_Factory;
import com.renmevik.park.manager.presenter.VehiclePaymentPresenter_MembersInjector;
import com.renmevik.park.manager.presenter.VehiclePaymentResultPresenter;
import com.renmevik.park.manager.presenter.VehiclePaymentResultPresenter_Factory;
import com.renmevik.park.manager.presenter.VehiclePaymentResultPresenter_MembersInjector;
import com.renmevik.park.manager.service.ParkManagerService;
import com.renmevik.park.manager.service.impl.ParkManagerImpl;
import com.renmevik.park.manager.service.impl.ParkManagerImpl_Factory;
import com.renmevik.park.manager.service.impl.ParkManagerImpl_MembersInjector;
import com.renmevik.park.manager.ui.activity.ArrearsDetailsActivity;
import com.renmevik.park.manager.ui.activity.ArrearsDetailsActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ArrearsListActivity;
import com.renmevik.park.manager.ui.activity.ArrearsListActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.AuthVehicleActivity;
import com.renmevik.park.manager.ui.activity.AuthVehicleActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.BindVehicleActivity;
import com.renmevik.park.manager.ui.activity.BindVehicleActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.MyParkingListActivity;
import com.renmevik.park.manager.ui.activity.MyParkingListActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.MyVehicleActivity;
import com.renmevik.park.manager.ui.activity.MyVehicleActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingComplaintActivity;
import com.renmevik.park.manager.ui.activity.ParkingComplaintActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingComplaintDetailActivity;
import com.renmevik.park.manager.ui.activity.ParkingComplaintDetailActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingComplaintListActivity;
import com.renmevik.park.manager.ui.activity.ParkingComplaintListActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateListActivity;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateListActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingReportActivity;
import com.renmevik.park.manager.ui.activity.ParkingReportActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity;
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity;
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity_MembersInjector;
import com.renmevik.park.manager.ui.activity.VehiclePaymentResultActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentResultActivity_MembersInjector;
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter;
import com.renmevik.park.manager.ui.adapter.ArrearsListAdapter_Factory;
import com.renmevik.park.manager.ui.adapter.MyParkingListAdapter;
import com.renmevik.park.manager.ui.adapter.MyParkingListAdapter_Factory;
import com.renmevik.park.manager.ui.adapter.ParkingComplaintListAdapter;
import com.renmevik.park.manager.ui.adapter.ParkingComplaintListAdapter_Factory;
import com.renmevik.park.manager.ui.adapter.ParkingReportListAdapter;
import com.renmevik.park.manager.ui.adapter.ParkingReportListAdapter_Factory;
import com.renmevik.park.manager.ui.adapter.VehiclePaymentResultAdapter;
import com.renmevik.park.manager.ui.adapter.VehiclePaymentResultAdapter_Factory;
import com.renmevik.park.manager.ui.fragment.FinishOrderFragment;
import com.renmevik.park.manager.ui.fragment.FinishOrderFragment_MembersInjector;
import com.renmevik.park.manager.ui.fragment.UnFinishOrderFragment;
import com.renmevik.park.manager.ui.fragment.UnFinishOrderFragment_MembersInjector;
import com.renmevik.pay.data.repository.PayRepository_Factory;
import com.renmevik.pay.injection.module.PayModule;
import com.renmevik.pay.injection.module.PayModule_ProviderPayServiceFactory;
import com.renmevik.pay.service.PayService;
import com.renmevik.pay.service.impl.PayServiceImpl;
import com.renmevik.pay.service.impl.PayServiceImpl_Factory;
import com.renmevik.pay.service.impl.PayServiceImpl_MembersInjector;
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository_Factory;
import com.renmevik.tingche.subjoin.injection.module.UploadModule;
import com.renmevik.tingche.subjoin.injection.module.UploadModule_ProvidesUploadServiceFactory;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_Factory;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ParkServiceComponent. Instances come only from Builder.build(), because the
 * constructor is private and the static builder() method is the only way in.
 */
public final class DaggerParkServiceComponent implements ParkServiceComponent {
  /**
   * Supplies the activity's LifecycleProvider to every presenter injector. initialize sets it to
   * an ActivityLifecycleProvider, which asks the ActivityComponent again on each get().
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Supplies the activity Context to every presenter injector and to every adapter factory. It
   * reads the ActivityComponent on each get() instead of holding a Context itself.
   */
  private Provider<Context> contextProvider;

  /**
   * Fills a ParkManagerImpl's repository member from ParkManagerRepository_Factory. Only
   * parkManagerImplProvider uses it.
   */
  private MembersInjector<ParkManagerImpl> parkManagerImplMembersInjector;

  private Provider<ParkManagerImpl> parkManagerImplProvider;

  /**
   * The ParkManagerService binding, produced by ParkManagerModule from parkManagerImplProvider.
   * Every presenter injector except MyParkingListPresenter's receives it.
   */
  private Provider<ParkManagerService> providersParkOwnerServiceModeProvider;

  private MembersInjector<QuickPaymentPresenter> quickPaymentPresenterMembersInjector;

  private Provider<QuickPaymentPresenter> quickPaymentPresenterProvider;

  private MembersInjector<QuickPaymentActivity> quickPaymentActivityMembersInjector;

  private MembersInjector<ArrearsListPresenter> arrearsListPresenterMembersInjector;

  /**
   * Shared by the ArrearsListActivity and ArrearsDetailsActivity injectors, so both screens are
   * given the same presenter type.
   */
  private Provider<ArrearsListPresenter> arrearsListPresenterProvider;

  /**
   * Shared by the same two arrears screens as the presenter provider above.
   */
  private Provider<ArrearsListAdapter> arrearsListAdapterProvider;

  private MembersInjector<ArrearsListActivity> arrearsListActivityMembersInjector;

  /**
   * First layer of the payment chain: fills a PayServiceImpl's repository from
   * PayRepository_Factory.
   */
  private MembersInjector<PayServiceImpl> payServiceImplMembersInjector;

  private Provider<PayServiceImpl> payServiceImplProvider;

  /**
   * The PayService binding. Only the VehiclePaymentPresenter injector uses it.
   */
  private Provider<PayService> providerPayServiceProvider;

  private MembersInjector<VehiclePaymentPresenter> vehiclePaymentPresenterMembersInjector;

  private Provider<VehiclePaymentPresenter> vehiclePaymentPresenterProvider;

  private MembersInjector<VehiclePaymentActivity> vehiclePaymentActivityMembersInjector;

  private MembersInjector<ArrearsDetailsActivity> arrearsDetailsActivityMembersInjector;

  private MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

  private Provider<UploadServiceImpl> uploadServiceImplProvider;

  /**
   * The UploadService binding. It goes to the BindVehicle, ParkingReport, ParkingEvaluate and
   * ParkingComplaintList presenter injectors and to no others.
   */
  private Provider<UploadService> providesUploadServiceProvider;

  private MembersInjector<BindVehiclePresenter> bindVehiclePresenterMembersInjector;

  /**
   * Used by both the BindVehicleActivity and AuthVehicleActivity injectors, so the two screens
   * share one presenter type.
   */
  private Provider<BindVehiclePresenter> bindVehiclePresenterProvider;

  private MembersInjector<BindVehicleActivity> bindVehicleActivityMembersInjector;

  private MembersInjector<MyVehiclePresenter> myVehiclePresenterMembersInjector;

  private Provider<MyVehiclePresenter> myVehiclePresenterProvider;

  private MembersInjector<MyVehicleActivity> myVehicleActivityMembersInjector;

  private MembersInjector<ParkingReportPresenter> parkingReportPresenterMembersInjector;

  private Provider<ParkingReportPresenter> parkingReportPresenterProvider;

  private MembersInjector<ParkingReportActivity> parkingReportActivityMembersInjector;

  private MembersInjector<ParkingReportListPresenter> parkingReportListPresenterMembersInjector;

  private Provider<ParkingReportListPresenter> parkingReportListPresenterProvider;

  private Provider<ParkingReportListAdapter> parkingReportListAdapterProvider;

  private MembersInjector<ParkingReportListActivity> parkingReportListActivityMembersInjector;

  private MembersInjector<ParkingEvaluatePresenter> parkingEvaluatePresenterMembersInjector;

  private Provider<ParkingEvaluatePresenter> parkingEvaluatePresenterProvider;

  private MembersInjector<ParkingEvaluateActivity> parkingEvaluateActivityMembersInjector;

  private MembersInjector<AuthVehicleActivity> authVehicleActivityMembersInjector;

  private MembersInjector<VehiclePaymentResultPresenter> vehiclePaymentResultPresenterMembersInjector;

  private Provider<VehiclePaymentResultPresenter> vehiclePaymentResultPresenterProvider;

  private Provider<VehiclePaymentResultAdapter> vehiclePaymentResultAdapterProvider;

  /**
   * Fills VehiclePaymentResultActivity with both a presenter and an adapter, the same pattern as
   * the arrears list screen.
   */
  private MembersInjector<VehiclePaymentResultActivity>
      vehiclePaymentResultActivityMembersInjector;

  private MembersInjector<ParkingEvaluateListPresenter>
      parkingEvaluateListPresenterMembersInjector;

  private Provider<ParkingEvaluateListPresenter> parkingEvaluateListPresenterProvider;

  private MembersInjector<ParkingEvaluateListActivity> parkingEvaluateListActivityMembersInjector;

  private MembersInjector<MyParkingListPresenter> myParkingListPresenterMembersInjector;

  private Provider<MyParkingListPresenter> myParkingListPresenterProvider;

  private Provider<MyParkingListAdapter> myParkingListAdapterProvider;

  private MembersInjector<MyParkingListActivity> myParkingListActivityMembersInjector;

  private MembersInjector<ParkingComplaintListPresenter>
      parkingComplaintListPresenterMembersInjector;

  /**
   * Backs three screens: the complaint list, the complaint detail and the complaint activity all
   * draw from this one provider.
   */
  private Provider<ParkingComplaintListPresenter> parkingComplaintListPresenterProvider;

  private Provider<ParkingComplaintListAdapter> parkingComplaintListAdapterProvider;

  private MembersInjector<ParkingComplaintListActivity>
      parkingComplaintListActivityMembersInjector;

  private MembersInjector<ParkingComplaintDetailActivity>
      parkingComplaintDetailActivityMembersInjector;

  private MembersInjector<ParkingComplaintActivity> parkingComplaintActivityMembersInjector;

  private MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector;

  /**
   * Shared by FinishOrderFragment and UnFinishOrderFragment.
   */
  private Provider<FinishOrderPresenter> finishOrderPresenterProvider;

  private MembersInjector<FinishOrderFragment> finishOrderFragmentMembersInjector;

  private MembersInjector<UnFinishOrderFragment> unFinishOrderFragmentMembersInjector;

  /**
   * Private so the graph is built only through Builder.build(). By that point build() has checked
   * activityComponent and supplied default modules, so initialize can read every builder field
   * without null checks.
   */
  private DaggerParkServiceComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. Nothing is validated until build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. Each statement reads only fields assigned above it,
   * so moving one above its inputs would pass a still-null field into create. It reads
   * builder.activityComponent and the three module fields once; later changes to the builder have
   * no effect on this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the ActivityComponent rather than reading from it now. The lifecycle is therefore
    // fetched each time an injector asks for it, not at construction.
    this.lifecycleProvider = new ActivityLifecycleProvider(builder.activityComponent);

    this.contextProvider = new ActivityContextProvider(builder.activityComponent);

    // Parking service chain in three layers: the repository factory feeds the impl's members
    // injector, which feeds the impl factory, which ParkManagerModule turns into the
    // ParkManagerService binding two statements below.
    this.parkManagerImplMembersInjector =
        ParkManagerImpl_MembersInjector.create(ParkManagerRepository_Factory.create());

    this.parkManagerImplProvider = ParkManagerImpl_Factory.create(parkManagerImplMembersInjector);

    // Most later presenter injectors take this field, so it has to be assigned before any of them.
    this.providersParkOwnerServiceModeProvider =
        ParkManagerModule_ProvidersParkOwnerServiceModeFactory.create(
            builder.parkManagerModule, parkManagerImplProvider);

    // Pattern used for each screen: the presenter's members injector takes lifecycle, context and
    // the parking service; the presenter factory wraps that injector; and the activity's injector
    // receives the factory.
    this.quickPaymentPresenterMembersInjector =
        QuickPaymentPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.quickPaymentPresenterProvider =
        QuickPaymentPresenter_Factory.create(quickPaymentPresenterMembersInjector);

    this.quickPaymentActivityMembersInjector =
        QuickPaymentActivity_MembersInjector.create(quickPaymentPresenterProvider);

    this.arrearsListPresenterMembersInjector =
        ArrearsListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.arrearsListPresenterProvider =
        ArrearsListPresenter_Factory.create(arrearsListPresenterMembersInjector);

    // Adapters get a no-op members injector, so the Context passed here is the only dependency
    // this factory hands them.
    this.arrearsListAdapterProvider =
        ArrearsListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.arrearsListActivityMembersInjector =
        ArrearsListActivity_MembersInjector.create(
            arrearsListPresenterProvider, arrearsListAdapterProvider);

    // Payment chain, built the same way as the parking chain: repository factory, impl members
    // injector, impl factory, then the PayModule binding.
    this.payServiceImplMembersInjector =
        PayServiceImpl_MembersInjector.create(PayRepository_Factory.create());

    this.payServiceImplProvider = PayServiceImpl_Factory.create(payServiceImplMembersInjector);

    this.providerPayServiceProvider =
        PayModule_ProviderPayServiceFactory.create(builder.payModule, payServiceImplProvider);

    // The only presenter injector given the PayService. The payment chain just above must be wired
    // before this statement.
    this.vehiclePaymentPresenterMembersInjector =
        VehiclePaymentPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providersParkOwnerServiceModeProvider,
            providerPayServiceProvider);

    this.vehiclePaymentPresenterProvider =
        VehiclePaymentPresenter_Factory.create(vehiclePaymentPresenterMembersInjector);

    this.vehiclePaymentActivityMembersInjector =
        VehiclePaymentActivity_MembersInjector.create(vehiclePaymentPresenterProvider);

    // Reuses the arrears list presenter and adapter providers instead of defining new ones, so the
    // details screen receives exactly the types the list screen does.
    this.arrearsDetailsActivityMembersInjector =
        ArrearsDetailsActivity_MembersInjector.create(
            arrearsListPresenterProvider, arrearsListAdapterProvider);

    // Upload chain: SubjoinRepository_Factory fills UploadServiceImpl, whose factory UploadModule
    // turns into the UploadService binding.
    this.uploadServiceImplMembersInjector =
        UploadServiceImpl_MembersInjector.create(SubjoinRepository_Factory.create());

    this.uploadServiceImplProvider = UploadServiceImpl_Factory.create(uploadServiceImplMembersInjector);

    this.providesUploadServiceProvider =
        UploadModule_ProvidesUploadServiceFactory.create(
            builder.uploadModule, uploadServiceImplProvider);

    // Takes both the parking service and the upload service, unlike the three-argument presenter
    // injectors above it.
    this.bindVehiclePresenterMembersInjector =
        BindVehiclePresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providersParkOwnerServiceModeProvider,
            providesUploadServiceProvider);

    this.bindVehiclePresenterProvider =
        BindVehiclePresenter_Factory.create(bindVehiclePresenterMembersInjector);

    this.bindVehicleActivityMembersInjector =
        BindVehicleActivity_MembersInjector.create(bindVehiclePresenterProvider);

    this.myVehiclePresenterMembersInjector =
        MyVehiclePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.myVehiclePresenterProvider =
        MyVehiclePresenter_Factory.create(myVehiclePresenterMembersInjector);

    // NetworkChangeEvent_Factory.create() is called anew here and at each later use rather than
    // stored in a field. Each screen's injector therefore holds its own factory instance.
    this.myVehicleActivityMembersInjector =
        MyVehicleActivity_MembersInjector.create(
            myVehiclePresenterProvider, NetworkChangeEvent_Factory.create());

    this.parkingReportPresenterMembersInjector =
        ParkingReportPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providersParkOwnerServiceModeProvider,
            providesUploadServiceProvider);

    this.parkingReportPresenterProvider =
        ParkingReportPresenter_Factory.create(parkingReportPresenterMembersInjector);

    this.parkingReportActivityMembersInjector =
        ParkingReportActivity_MembersInjector.create(parkingReportPresenterProvider);

    this.parkingReportListPresenterMembersInjector =
        ParkingReportListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.parkingReportListPresenterProvider =
        ParkingReportListPresenter_Factory.create(parkingReportListPresenterMembersInjector);

    this.parkingReportListAdapterProvider =
        ParkingReportListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    // Argument order follows this injector's create signature: presenter, network event, then
    // adapter. ArrearsListActivity's injector takes only presenter and adapter.
    this.parkingReportListActivityMembersInjector =
        ParkingReportListActivity_MembersInjector.create(
            parkingReportListPresenterProvider,
            NetworkChangeEvent_Factory.create(),
            parkingReportListAdapterProvider);

    this.parkingEvaluatePresenterMembersInjector =
        ParkingEvaluatePresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providersParkOwnerServiceModeProvider,
            providesUploadServiceProvider);

    this.parkingEvaluatePresenterProvider =
        ParkingEvaluatePresenter_Factory.create(parkingEvaluatePresenterMembersInjector);

    this.parkingEvaluateActivityMembersInjector =
        ParkingEvaluateActivity_MembersInjector.create(parkingEvaluatePresenterProvider);

    // AuthVehicleActivity gets no presenter of its own; it is filled from
    // bindVehiclePresenterProvider.
    this.authVehicleActivityMembersInjector =
        AuthVehicleActivity_MembersInjector.create(bindVehiclePresenterProvider);

    this.vehiclePaymentResultPresenterMembersInjector =
        VehiclePaymentResultPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.vehiclePaymentResultPresenterProvider =
        VehiclePaymentResultPresenter_Factory.create(vehiclePaymentResultPresenterMembersInjector);

    this.vehiclePaymentResultAdapterProvider =
        VehiclePaymentResultAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.vehiclePaymentResultActivityMembersInjector =
        VehiclePaymentResultActivity_MembersInjector.create(
            vehiclePaymentResultPresenterProvider, vehiclePaymentResultAdapterProvider);

    this.parkingEvaluateListPresenterMembersInjector =
        ParkingEvaluateListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.parkingEvaluateListPresenterProvider =
        ParkingEvaluateListPresenter_Factory.create(parkingEvaluateListPresenterMembersInjector);

    this.parkingEvaluateListActivityMembersInjector =
        ParkingEvaluateListActivity_MembersInjector.create(
            parkingEvaluateListPresenterProvider, NetworkChangeEvent_Factory.create());

    // Given only lifecycle and context. Unlike every other presenter injector here, it receives no
    // service provider.
    this.myParkingListPresenterMembersInjector =
        MyParkingListPresenter_MembersInjector.create(lifecycleProvider, contextProvider);

    this.myParkingListPresenterProvider =
        MyParkingListPresenter_Factory.create(myParkingListPresenterMembersInjector);

    this.myParkingListAdapterProvider =
        MyParkingListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.myParkingListActivityMembersInjector =
        MyParkingListActivity_MembersInjector.create(
            myParkingListPresenterProvider, NetworkChangeEvent_Factory.create(), myParkingListAdapterProvider);

    // Like the report and evaluate presenters, this one takes both the parking and upload
    // services.
    this.parkingComplaintListPresenterMembersInjector =
        ParkingComplaintListPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providersParkOwnerServiceModeProvider,
            providesUploadServiceProvider);

    this.parkingComplaintListPresenterProvider =
        ParkingComplaintListPresenter_Factory.create(parkingComplaintListPresenterMembersInjector);

    this.parkingComplaintListAdapterProvider =
        ParkingComplaintListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);

    this.parkingComplaintListActivityMembersInjector =
        ParkingComplaintListActivity_MembersInjector.create(
            parkingComplaintListPresenterProvider,
            NetworkChangeEvent_Factory.create(),
            parkingComplaintListAdapterProvider);

    // Detail and complaint screens reuse the list presenter provider instead of having their own
    // presenter types.
    this.parkingComplaintDetailActivityMembersInjector =
        ParkingComplaintDetailActivity_MembersInjector.create(parkingComplaintListPresenterProvider);

    this.parkingComplaintActivityMembersInjector =
        ParkingComplaintActivity_MembersInjector.create(parkingComplaintListPresenterProvider);

    this.finishOrderPresenterMembersInjector =
        FinishOrderPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providersParkOwnerServiceModeProvider);

    this.finishOrderPresenterProvider =
        FinishOrderPresenter_Factory.create(finishOrderPresenterMembersInjector);

    // Fragments follow the activity pattern: presenter provider plus a network event factory.
    this.finishOrderFragmentMembersInjector =
        FinishOrderFragment_MembersInjector.create(
            finishOrderPresenterProvider, NetworkChangeEvent_Factory.create());

    // Shares finishOrderPresenterProvider with FinishOrderFragment, so both fragments receive the
    // same presenter type.
    this.unFinishOrderFragmentMembersInjector =
        UnFinishOrderFragment_MembersInjector.create(
            finishOrderPresenterProvider, NetworkChangeEvent_Factory.create());
  }

  /**
   * Each inject overload fills the given screen's injectable fields from providers wired in
   * initialize. Java chooses the overload from the argument's static type at compile time, so a
   * subclass passed as its parent type gets the parent's injector.
   */
  @Override
  public void inject(QuickPaymentActivity quickPaymentActivity) {
    quickPaymentActivityMembersInjector.injectMembers(quickPaymentActivity);
  }

  @Override
  public void inject(ArrearsListActivity arrearsListActivity) {
    arrearsListActivityMembersInjector.injectMembers(arrearsListActivity);
  }

  @Override
  public void inject(VehiclePaymentActivity vehiclePaymentActivity) {
    vehiclePaymentActivityMembersInjector.injectMembers(vehiclePaymentActivity);
  }

  /**
   * Filled by the injector built from the arrears list presenter and adapter providers.
   */
  @Override
  public void inject(ArrearsDetailsActivity arrearsDetailsActivity) {
    arrearsDetailsActivityMembersInjector.injectMembers(arrearsDetailsActivity);
  }

  @Override
  public void inject(BindVehicleActivity bindVehicleActivity) {
    bindVehicleActivityMembersInjector.injectMembers(bindVehicleActivity);
  }

  @Override
  public void inject(MyVehicleActivity myVehicleActivity) {
    myVehicleActivityMembersInjector.injectMembers(myVehicleActivity);
  }

  @Override
  public void inject(ParkingReportActivity parkingReportActivity) {
    parkingReportActivityMembersInjector.injectMembers(parkingReportActivity);
  }

  @Override
  public void inject(ParkingReportListActivity parkingReportListActivity) {
    parkingReportListActivityMembersInjector.injectMembers(parkingReportListActivity);
  }

  @Override
  public void inject(ParkingEvaluateActivity parkingEvaluateActivity) {
    parkingEvaluateActivityMembersInjector.injectMembers(parkingEvaluateActivity);
  }

  /**
   * AuthVehicleActivity is filled with a BindVehiclePresenter from the shared provider.
   */
  @Override
  public void inject(AuthVehicleActivity authVehicleActivity) {
    authVehicleActivityMembersInjector.injectMembers(authVehicleActivity);
  }

  @Override
  public void inject(VehiclePaymentResultActivity vehiclePaymentResultActivity) {
    vehiclePaymentResultActivityMembersInjector.injectMembers(vehiclePaymentResultActivity);
  }

  @Override
  public void inject(ParkingEvaluateListActivity parkingEvaluateListActivity) {
    parkingEvaluateListActivityMembersInjector.injectMembers(parkingEvaluateListActivity);
  }

  @Override
  public void inject(MyParkingListActivity myParkingListActivity) {
    myParkingListActivityMembersInjector.injectMembers(myParkingListActivity);
  }

  @Override
  public void inject(ParkingComplaintListActivity parkingComplaintListActivity) {
    parkingComplaintListActivityMembersInjector.injectMembers(parkingComplaintListActivity);
  }

  /**
   * Uses the complaint list presenter provider, the same one the list and complaint screens draw
   * from.
   */
  @Override
  public void inject(ParkingComplaintDetailActivity parkingComplaintDetailActivity) {
    parkingComplaintDetailActivityMembersInjector.injectMembers(parkingComplaintDetailActivity);
  }

  @Override
  public void inject(ParkingComplaintActivity parkingComplaintActivity) {
    parkingComplaintActivityMembersInjector.injectMembers(parkingComplaintActivity);
  }

  @Override
  public void inject(FinishOrderFragment finishOrderFragment) {
    finishOrderFragmentMembersInjector.injectMembers(finishOrderFragment);
  }

  /**
   * Filled the same way as FinishOrderFragment, through a separate injector built from the same
   * presenter provider.
   */
  @Override
  public void inject(UnFinishOrderFragment unFinishOrderFragment) {
    unFinishOrderFragmentMembersInjector.injectMembers(unFinishOrderFragment);
  }

  /**
   * Collects the inputs for one component. The three modules are optional and get defaults in
   * build(); the ActivityComponent has no default.
   */
  public static final class Builder {
    private ParkManagerModule parkManagerModule;

    private UploadModule uploadModule;

    private PayModule payModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ParkServiceComponent build() {
      // Each missing module is replaced with a new default instance. A caller only needs to set a
      // module to supply a customised one.
      if (parkManagerModule == null) {
        this.parkManagerModule = new ParkManagerModule();
      }
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      // Checked after the module defaults are applied. An unset ActivityComponent fails build()
      // with IllegalStateException naming the type, even when every module was given.
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and the component reads its fields once in initialize. Calling
      // build() twice gives two separate components with separate providers.
      return new DaggerParkServiceComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so build() never sees an explicit null. Calling it again replaces the earlier module.
     */
    public Builder parkManagerModule(ParkManagerModule parkManagerModule) {
      this.parkManagerModule = Preconditions.checkNotNull(parkManagerModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    /**
     * Required before build(). Like the module setters, it rejects null at once and returns the
     * same builder for chaining.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the ActivityComponent's lifecycleProvider() method to the Provider interface. It keeps
   * no copy of the lifecycle and calls the component on every get().
   */
  private static class ActivityLifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from the component throws NullPointerException with this message, so a presenter
      // never receives a null lifecycle.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as ActivityLifecycleProvider, but for the component's context() method. It
   * is used by both presenter injectors and adapter factories.
   */
  private static class ActivityContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // A null Context from the component fails here with NullPointerException rather than
      // reaching a presenter or adapter.
      return Preconditions.checkNotNull(
          activityComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
