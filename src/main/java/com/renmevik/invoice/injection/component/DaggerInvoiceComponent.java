/*
 * Builds the object graph for the invoice screens with Dagger. A Builder takes a required
 * ActivityComponent and an optional InvoiceModule, and initialize turns them into a chain of
 * providers. Lifecycle and context are read from the ActivityComponent through two small adapter
 * providers. They feed one shared InvoiceService provider and the members injector of each
 * presenter, and each presenter provider in turn feeds the members injector of its activity. The
 * fields are assigned only in initialize, and the inject overloads only read them, so an activity
 * can be injected only after build has returned.
 */
package com.renmevik.invoice.injection.component;

import android.content.Context;

import com.renmevik.base.event.NetworkChangeEvent_Factory;
import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.invoice.data.repository.InvoiceRepository_Factory;
import com.renmevik.invoice.injection.module.InvoiceModule;
import com.renmevik.invoice.injection.module.InvoiceModule_ProviderInvoiceServiceFactory;
import com.renmevik.invoice.presenter.AddInvoiceTitlePresenter;
import com.renmevik.invoice.presenter.AddInvoiceTitlePresenter_Factory;
import com.renmevik.invoice.presenter.AddInvoiceTitlePresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceCommitPresenter;
import com.renmevik.invoice.presenter.InvoiceCommitPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceCommitPresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceListPresenter;
import com.renmevik.invoice.presenter.InvoiceListPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceListPresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceOrderListPresenter;
import com.renmevik.invoice.presenter.InvoiceOrderListPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceOrderListPresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceRecordDetailPresenter;
import com.renmevik.invoice.presenter.InvoiceRecordDetailPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceRecordDetailPresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceRecordPresenter;
import com.renmevik.invoice.presenter.InvoiceRecordPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceRecordPresenter_MembersInjector;
import com.renmevik.invoice.presenter.InvoiceTitleListPresenter;
import com.renmevik.invoice.presenter.InvoiceTitleListPresenter_Factory;
import com.renmevik.invoice.presenter.InvoiceTitleListPresenter_MembersInjector;
import com.renmevik.invoice.service.InvoiceService;
import com.renmevik.invoice.service.impl.InvoiceServiceImpl;
import com.renmevik.invoice.service.impl.InvoiceServiceImpl_Factory;
import com.renmevik.invoice.service.impl.InvoiceServiceImpl_MembersInjector;
import com.renmevik.invoice.ui.activity.AddInvoiceTitleActivity;
import com.renmevik.invoice.ui.activity.AddInvoiceTitleActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceCommitActivity;
import com.renmevik.invoice.ui.activity.InvoiceCommitActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceListActivity;
import com.renmevik.invoice.ui.activity.InvoiceListActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceOrderListActivity;
import com.renmevik.invoice.ui.activity.InvoiceOrderListActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceRecordActivity;
import com.renmevik.invoice.ui.activity.InvoiceRecordActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceRecordDetailActivity;
import com.renmevik.invoice.ui.activity.InvoiceRecordDetailActivity_MembersInjector;
import com.renmevik.invoice.ui.activity.InvoiceTitleListActivity;
import com.renmevik.invoice.ui.activity.InvoiceTitleListActivity_MembersInjector;
import com.renmevik.invoice.ui.adapter.InvoiceListAdapter;
import com.renmevik.invoice.ui.adapter.InvoiceListAdapter_Factory;
import com.renmevik.invoice.ui.adapter.InvoiceOrderListAdapter;
import com.renmevik.invoice.ui.adapter.InvoiceOrderListAdapter_Factory;
import com.renmevik.invoice.ui.adapter.InvoiceRecordAdapter;
import com.renmevik.invoice.ui.adapter.InvoiceRecordAdapter_Factory;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent{


  /**
   * Reads the activity component's lifecycle on every get(); nothing is cached in this class.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private Provider<InvoiceListPresenter> invoiceListPresenterProvider;

  private Provider<InvoiceListAdapter> invoiceListAdapterProvider;

  private MembersInjector<InvoiceListActivity> invoiceListActivityMembersInjector;

  private Provider<InvoiceCommitPresenter> invoiceCommitPresenterProvider;

  private MembersInjector<InvoiceCommitActivity> invoiceCommitActivityMembersInjector;

  private Provider<InvoiceTitleListPresenter> invoiceTitleListPresenterProvider;

  private MembersInjector<InvoiceTitleListActivity> invoiceTitleListActivityMembersInjector;

  private Provider<AddInvoiceTitlePresenter> addInvoiceTitlePresenterProvider;

  private MembersInjector<AddInvoiceTitleActivity> addInvoiceTitleActivityMembersInjector;

  private Provider<InvoiceRecordPresenter> invoiceRecordPresenterProvider;

  private Provider<InvoiceRecordAdapter> invoiceRecordAdapterProvider;

  private MembersInjector<InvoiceRecordActivity> invoiceRecordActivityMembersInjector;

  private Provider<InvoiceRecordDetailPresenter> invoiceRecordDetailPresenterProvider;

  private MembersInjector<InvoiceRecordDetailActivity> invoiceRecordDetailActivityMembersInjector;

  private Provider<InvoiceOrderListPresenter> invoiceOrderListPresenterProvider;

  private Provider<InvoiceOrderListAdapter> invoiceOrderListAdapterProvider;

  private MembersInjector<InvoiceOrderListActivity> invoiceOrderListActivityMembersInjector;

  private MembersInjector<InvoiceListPresenter> invoiceListPresenterMembersInjector;

  /**
   * Exposes InvoiceServiceImpl as InvoiceService through the module. The same provider object is
   * passed to all seven presenter members injectors below.
   */
  private Provider<InvoiceService> providerInvoiceServiceProvider;

  private MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector;

  private Provider<InvoiceServiceImpl> invoiceServiceImplProvider;

  private MembersInjector<InvoiceCommitPresenter> invoiceCommitPresenterMembersInjector;

  private MembersInjector<InvoiceTitleListPresenter> invoiceTitleListPresenterMembersInjector;

  private MembersInjector<AddInvoiceTitlePresenter> addInvoiceTitlePresenterMembersInjector;

  private MembersInjector<InvoiceRecordPresenter> invoiceRecordPresenterMembersInjector;

  private MembersInjector<InvoiceRecordDetailPresenter> invoiceRecordDetailPresenterMembersInjector;

  private MembersInjector<InvoiceOrderListPresenter> invoiceOrderListPresenterMembersInjector;

  /**
   * Private, so build is the only way in, and build has already checked that activityComponent is
   * non-null.
   */
  private DaggerInvoiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider references it is given at that moment. Every field must
   * therefore be assigned before anything that takes it as input. If a line moves above one of its
   * inputs, a null provider is captured and fails later, at injection time rather than here.
   */
  private void initialize(final Builder builder) {
    this.lifecycleProvider = new com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    this.contextProvider = new com_renmevik_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // The service chain runs from the repository factory to the service impl injector, then the
    // service impl provider, then the module's InvoiceService provider. It must be complete before
    // any presenter injector is created.
    this.invoiceServiceImplMembersInjector =
        InvoiceServiceImpl_MembersInjector.create(InvoiceRepository_Factory.create());
    this.invoiceServiceImplProvider = InvoiceServiceImpl_Factory.create(invoiceServiceImplMembersInjector);
    // The module instance from the builder is passed in, so its provider method decides how the
    // impl is handed out as InvoiceService.
    this.providerInvoiceServiceProvider =
        InvoiceModule_ProviderInvoiceServiceFactory
            .create(builder.invoiceModule, invoiceServiceImplProvider);
    // Every presenter gets the same three inputs: lifecycle, context and the invoice service. This
    // pattern repeats for all seven presenters.
    this.invoiceListPresenterMembersInjector =
        InvoiceListPresenter_MembersInjector.create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    // The presenter factory receives the members injector, so each presenter it supplies has its
    // injected fields filled.
    this.invoiceListPresenterProvider = InvoiceListPresenter_Factory.create(invoiceListPresenterMembersInjector);
    // The adapter has no injected fields, hence the no-op injector. Its only dependency is the
    // context provider.
    this.invoiceListAdapterProvider =
        InvoiceListAdapter_Factory.create(MembersInjectors.<InvoiceListAdapter>noOp(), contextProvider);
    // The list activity gets its presenter, a NetworkChangeEvent from a factory with no inputs,
    // and the list adapter. Each activity that uses the event calls
    // NetworkChangeEvent_Factory.create() on its own.
    this.invoiceListActivityMembersInjector = InvoiceListActivity_MembersInjector
        .create(invoiceListPresenterProvider, NetworkChangeEvent_Factory.create(), invoiceListAdapterProvider);
    this.invoiceCommitPresenterMembersInjector =
        InvoiceCommitPresenter_MembersInjector.create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.invoiceCommitPresenterProvider = InvoiceCommitPresenter_Factory.create(invoiceCommitPresenterMembersInjector);
    // The commit screen receives only its presenter: no network event and no adapter.
    this.invoiceCommitActivityMembersInjector = InvoiceCommitActivity_MembersInjector.create(invoiceCommitPresenterProvider);
    this.invoiceTitleListPresenterMembersInjector =
        InvoiceTitleListPresenter_MembersInjector.create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.invoiceTitleListPresenterProvider = InvoiceTitleListPresenter_Factory.create(invoiceTitleListPresenterMembersInjector);
    // The title list screen takes a presenter and a network event but no adapter.
    this.invoiceTitleListActivityMembersInjector = InvoiceTitleListActivity_MembersInjector
        .create(invoiceTitleListPresenterProvider, NetworkChangeEvent_Factory.create());
    this.addInvoiceTitlePresenterMembersInjector =
        AddInvoiceTitlePresenter_MembersInjector.create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.addInvoiceTitlePresenterProvider =
        AddInvoiceTitlePresenter_Factory.create(addInvoiceTitlePresenterMembersInjector);
    // Like the commit screen, adding a title needs only its presenter.
    this.addInvoiceTitleActivityMembersInjector =
        AddInvoiceTitleActivity_MembersInjector.create(addInvoiceTitlePresenterProvider);
    this.invoiceRecordPresenterMembersInjector =
        InvoiceRecordPresenter_MembersInjector.create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.invoiceRecordPresenterProvider = InvoiceRecordPresenter_Factory.create(invoiceRecordPresenterMembersInjector);
    // The record adapter uses the same no-op injector and context-only wiring as the list adapter.
    this.invoiceRecordAdapterProvider =
        InvoiceRecordAdapter_Factory.create(MembersInjectors.<InvoiceRecordAdapter>noOp(), contextProvider);
    // The record screen has the full set of presenter, network event and adapter, in the same
    // order as the list screen.
    this.invoiceRecordActivityMembersInjector = InvoiceRecordActivity_MembersInjector
        .create(invoiceRecordPresenterProvider, NetworkChangeEvent_Factory.create(), invoiceRecordAdapterProvider);
    this.invoiceRecordDetailPresenterMembersInjector =
        InvoiceRecordDetailPresenter_MembersInjector
            .create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.invoiceRecordDetailPresenterProvider =
        InvoiceRecordDetailPresenter_Factory.create(invoiceRecordDetailPresenterMembersInjector);
    // The detail screen receives only its presenter.
    this.invoiceRecordDetailActivityMembersInjector =
        InvoiceRecordDetailActivity_MembersInjector.create(invoiceRecordDetailPresenterProvider);
    this.invoiceOrderListPresenterMembersInjector =
        InvoiceOrderListPresenter_MembersInjector
            .create(lifecycleProvider, contextProvider, providerInvoiceServiceProvider);
    this.invoiceOrderListPresenterProvider =
        InvoiceOrderListPresenter_Factory.create(invoiceOrderListPresenterMembersInjector);
    this.invoiceOrderListAdapterProvider =
        InvoiceOrderListAdapter_Factory.create(MembersInjectors.<InvoiceOrderListAdapter>noOp(), contextProvider);
    // The order list screen is the last to be wired. It relies on the order list presenter and
    // adapter providers assigned just above.
    this.invoiceOrderListActivityMembersInjector = InvoiceOrderListActivity_MembersInjector
        .create(invoiceOrderListPresenterProvider, NetworkChangeEvent_Factory.create(), invoiceOrderListAdapterProvider);
  }

  /**
   * Each inject overload hands the activity to the members injector built for that type in
   * initialize. Adding a screen therefore needs a field, its wiring in initialize and a matching
   * overload here and in InvoiceComponent.
   */
  @Override
  public void inject(InvoiceListActivity activity) {
    invoiceListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InvoiceCommitActivity activity) {
    invoiceCommitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InvoiceTitleListActivity activity) {
    invoiceTitleListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddInvoiceTitleActivity activity) {
    addInvoiceTitleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InvoiceRecordActivity activity) {
    invoiceRecordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InvoiceRecordDetailActivity activity) {
    invoiceRecordDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InvoiceOrderListActivity activity) {
    invoiceOrderListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fluent builder: each setter stores one dependency and returns the same builder, and build
   * checks what is still missing.
   */
  public static final class Builder {
    private InvoiceModule invoiceModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A missing InvoiceModule is replaced with a default instance from its no-argument
     * constructor. There is no default for ActivityComponent, so leaving it unset makes build
     * throw.
     */
    public InvoiceComponent build() {
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceModule();
      }
      if (activityComponent == null) {
        // The message names the missing type by its canonical class name, for example
        // "com.renmevik.base.injection.component.ActivityComponent must be set".
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }

    public Builder invoiceModule(InvoiceModule invoiceModule) {
      // Rejects null at once with a NullPointerException instead of deferring the failure to
      // build. A second call replaces the earlier module.
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Same null check as invoiceModule. Calling this is mandatory before build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the activity component's lifecycleProvider() method to the Provider interface, so
   * presenter injectors can take it like any other provider.
   */
  private static class com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_renmevik_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // Asks the activity component again on every get(). If it returns null, this throws a
      // NullPointerException with the given message instead of injecting null into a presenter.
      return Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the activity component's context() method to Provider in the same way, for presenters
   * and adapters.
   */
  private static class com_renmevik_base_injection_component_ActivityComponent_context implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_renmevik_base_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // Same per-call lookup and null rejection as the lifecycle adapter.
      return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
