/*
 * Connects the payment screens to what they use. It builds a chain of providers and member
 * injectors, one set per component, and each inject overload hands one activity or fragment to its
 * matching injector. The chain starts from the ActivityComponent's lifecycle provider and context,
 * runs through a PaymentService backed by a repository, and ends in the presenters and list
 * adapters. Instances come only from Builder, which requires an ActivityComponent and falls back
 * to a default PaymentModule. initialize then fills the fields in dependency order. Every
 * presenter injector shares one PaymentService provider, and several presenter and adapter
 * providers each serve two screens.
 */
package com.renmevik.payment.injection.component;

import android.content.Context;

import com.renmevik.base.event.NetworkChangeEvent_Factory;
import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.payment.data.repository.PaymentRepository_Factory;
import com.renmevik.payment.injection.module.PaymentModule;
import com.renmevik.payment.injection.module.PaymentModule_ProviderPaymentServiceFactory;
import com.renmevik.payment.presenter.AddBankPresenter;
import com.renmevik.payment.presenter.AddBankPresenter_Factory;
import com.renmevik.payment.presenter.AddBankPresenter_MembersInjector;
import com.renmevik.payment.presenter.AddDepositPresenter;
import com.renmevik.payment.presenter.AddDepositPresenter_Factory;
import com.renmevik.payment.presenter.AddDepositPresenter_MembersInjector;
import com.renmevik.payment.presenter.BankListPresenter;
import com.renmevik.payment.presenter.BankListPresenter_Factory;
import com.renmevik.payment.presenter.BankListPresenter_MembersInjector;
import com.renmevik.payment.presenter.ConsumptionRecordPresenter;
import com.renmevik.payment.presenter.ConsumptionRecordPresenter_Factory;
import com.renmevik.payment.presenter.ConsumptionRecordPresenter_MembersInjector;
import com.renmevik.payment.presenter.CurrentCouponPresenter;
import com.renmevik.payment.presenter.CurrentCouponPresenter_Factory;
import com.renmevik.payment.presenter.CurrentCouponPresenter_MembersInjector;
import com.renmevik.payment.presenter.DepositRecordPresenter;
import com.renmevik.payment.presenter.DepositRecordPresenter_Factory;
import com.renmevik.payment.presenter.DepositRecordPresenter_MembersInjector;
import com.renmevik.payment.presenter.ExchangeCouponPresenter;
import com.renmevik.payment.presenter.ExchangeCouponPresenter_Factory;
import com.renmevik.payment.presenter.ExchangeCouponPresenter_MembersInjector;
import com.renmevik.payment.presenter.IntegralPresenter;
import com.renmevik.payment.presenter.IntegralPresenter_Factory;
import com.renmevik.payment.presenter.IntegralPresenter_MembersInjector;
import com.renmevik.payment.presenter.MonthlyPaymentPresenter;
import com.renmevik.payment.presenter.MonthlyPaymentPresenter_Factory;
import com.renmevik.payment.presenter.MonthlyPaymentPresenter_MembersInjector;
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter;
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter_Factory;
import com.renmevik.payment.presenter.MonthlyPaymentRecordPresenter_MembersInjector;
import com.renmevik.payment.presenter.MyWalletPresenter;
import com.renmevik.payment.presenter.MyWalletPresenter_Factory;
import com.renmevik.payment.presenter.MyWalletPresenter_MembersInjector;
import com.renmevik.payment.presenter.RechargePresenter;
import com.renmevik.payment.presenter.RechargePresenter_Factory;
import com.renmevik.payment.presenter.RechargePresenter_MembersInjector;
import com.renmevik.payment.presenter.SelectUsableCouponPresenter;
import com.renmevik.payment.presenter.SelectUsableCouponPresenter_Factory;
import com.renmevik.payment.presenter.SelectUsableCouponPresenter_MembersInjector;
import com.renmevik.payment.service.PaymentService;
import com.renmevik.payment.service.impl.PaymentServiceImpl;
import com.renmevik.payment.service.impl.PaymentServiceImpl_Factory;
import com.renmevik.payment.service.impl.PaymentServiceImpl_MembersInjector;
import com.renmevik.payment.ui.activity.AddBankActivity;
import com.renmevik.payment.ui.activity.AddBankActivity_MembersInjector;
import com.renmevik.payment.ui.activity.AddDepositActivity;
import com.renmevik.payment.ui.activity.AddDepositActivity_MembersInjector;
import com.renmevik.payment.ui.activity.BankListActivity;
import com.renmevik.payment.ui.activity.BankListActivity_MembersInjector;
import com.renmevik.payment.ui.activity.ExchangeCouponActivity;
import com.renmevik.payment.ui.activity.ExchangeCouponActivity_MembersInjector;
import com.renmevik.payment.ui.activity.IntegralActivity;
import com.renmevik.payment.ui.activity.IntegralActivity_MembersInjector;
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity;
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity_MembersInjector;
import com.renmevik.payment.ui.activity.MonthlyPaymentRecordActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity;
import com.renmevik.payment.ui.activity.MyWalletActivity_MembersInjector;
import com.renmevik.payment.ui.activity.RechargeActivity;
import com.renmevik.payment.ui.activity.RechargeActivity_MembersInjector;
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity;
import com.renmevik.payment.ui.activity.SelectUsableCouponActivity_MembersInjector;
import com.renmevik.payment.ui.activity.WebMonthlyPaymentActivity;
import com.renmevik.payment.ui.activity.WebMonthlyPaymentActivity_MembersInjector;
import com.renmevik.payment.ui.adapter.BankListAdapter;
import com.renmevik.payment.ui.adapter.BankListAdapter_Factory;
import com.renmevik.payment.ui.adapter.ConsumptionRecordAdapter;
import com.renmevik.payment.ui.adapter.ConsumptionRecordAdapter_Factory;
import com.renmevik.payment.ui.adapter.DepositRecordAdapter;
import com.renmevik.payment.ui.adapter.DepositRecordAdapter_Factory;
import com.renmevik.payment.ui.adapter.ExchangeCouponAdapter;
import com.renmevik.payment.ui.adapter.ExchangeCouponAdapter_Factory;
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter;
import com.renmevik.payment.ui.adapter.MonthlyPaymentRecordAdapter_Factory;
import com.renmevik.payment.ui.adapter.SelectUsableCouponAdapter;
import com.renmevik.payment.ui.adapter.SelectUsableCouponAdapter_Factory;
import com.renmevik.payment.ui.fragment.ConsumptionRecordFragment;
import com.renmevik.payment.ui.fragment.ConsumptionRecordFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.CurrentCouponFragment;
import com.renmevik.payment.ui.fragment.CurrentCouponFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.DepositRecordFragment;
import com.renmevik.payment.ui.fragment.DepositRecordFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.HistoryCouponFragment;
import com.renmevik.payment.ui.fragment.HistoryCouponFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.HistoryMonthlyRecordFragment;
import com.renmevik.payment.ui.fragment.HistoryMonthlyRecordFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.MonthlyPaymentRecordFragment;
import com.renmevik.payment.ui.fragment.MonthlyPaymentRecordFragment_MembersInjector;
import com.renmevik.payment.ui.fragment.RechargeRecordFragment;
import com.renmevik.payment.ui.fragment.RechargeRecordFragment_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned only inside initialize, during construction, and never reassigned. So
 * once the constructor returns, every inject overload reads a fully wired graph. No provider here
 * is wrapped in a caching layer, so this class itself keeps no single shared instance of any
 * presenter, adapter or service.
 */
@SuppressWarnings("unchecked")
public final class DaggerPaymentComponent implements PaymentComponent {
    /**
     * Provider for the concrete service. It is built from paymentServiceImplMembersInjector, which
     * carries the repository factory, so both must exist before PaymentModule's factory can wrap
     * it.
     */
    private Provider<PaymentServiceImpl> paymentServiceImplProvider;

    private MembersInjector<PaymentServiceImpl> paymentServiceImplMembersInjector;

    /**
     * The PaymentService binding handed to every presenter injector. It comes from PaymentModule's
     * factory, fed with the module from the builder and the concrete service provider.
     */
    private Provider<PaymentService> providerPaymentServiceProvider;

    private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

    /**
     * This wrapper and contextProvider query the ActivityComponent on each get() rather than once
     * at construction. A presenter therefore receives whatever the activity component returns at
     * injection time.
     */
    private Provider<LifecycleProvider<?>> lifecycleProvider;

    private Provider<Context> contextProvider;

    private Provider<MyWalletPresenter> myWalletPresenterProvider;

    private MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

    private Provider<IntegralPresenter> integralPresenterProvider;

    private MembersInjector<IntegralActivity> integralActivityMembersInjector;

    private MembersInjector<IntegralPresenter> integralPresenterMembersInjector;

    private Provider<ExchangeCouponPresenter> exchangeCouponPresenterProvider;

    private MembersInjector<ExchangeCouponActivity> exchangeCouponActivityMembersInjector;

    private MembersInjector<ExchangeCouponPresenter> exchangeCouponPresenterMembersInjector;

    private Provider<RechargePresenter> rechargePresenterProvider;

    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

    private MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

    private Provider<AddDepositPresenter> addDepositPresenterProvider;

    private MembersInjector<AddDepositActivity> addDepositActivityMembersInjector;

    private MembersInjector<AddDepositPresenter> addDepositPresenterMembersInjector;

    private Provider<SelectUsableCouponPresenter> selectUsableCouponPresenterProvider;

    private MembersInjector<SelectUsableCouponActivity> selectUsableCouponActivityMembersInjector;

    private MembersInjector<SelectUsableCouponPresenter> selectUsableCouponPresenterMembersInjector;

    private Provider<MonthlyPaymentPresenter> monthlyPaymentPresenterProvider;

    private MembersInjector<MonthlyPaymentActivity> monthlyPaymentActivityMembersInjector;

    private MembersInjector<MonthlyPaymentPresenter> monthlyPaymentPresenterMembersInjector;

    private Provider<BankListPresenter> bankListPresenterProvider;

    private MembersInjector<BankListActivity> bankListActivityMembersInjector;

    private MembersInjector<BankListPresenter> bankListPresenterMembersInjector;

    private MembersInjector<AddBankActivity> addBankActivityMembersInjector;

    private Provider<AddBankPresenter> addBankPresenterProvider;

    private MembersInjector<AddBankPresenter> addBankPresenterMembersInjector;

    /**
     * No presenter provider of its own exists for this screen; it is fed from
     * monthlyPaymentPresenterProvider.
     */
    private MembersInjector<WebMonthlyPaymentActivity> webMonthlyPaymentActivityMembersInjector;

    /**
     * This fragment and HistoryCouponFragment both draw their presenter from
     * currentCouponPresenterProvider.
     */
    private MembersInjector<CurrentCouponFragment> currentCouponFragmentMembersInjector;

    private Provider<CurrentCouponPresenter> currentCouponPresenterProvider;

    private MembersInjector<CurrentCouponPresenter> currentCouponPresenterMembersInjector;

    private MembersInjector<HistoryCouponFragment> historyCouponFragmentMembersInjector;

    /**
     * Fed from consumptionRecordPresenterProvider, the same presenter provider
     * ConsumptionRecordFragment uses, but without an adapter.
     */
    private MembersInjector<RechargeRecordFragment> rechargeRecordFragmentMembersInjector;

    private Provider<ConsumptionRecordPresenter> consumptionRecordPresenterProvider;

    private MembersInjector<ConsumptionRecordPresenter> consumptionRecordPresenterMembersInjector;

    private Provider<ConsumptionRecordAdapter> consumptionRecordAdapterProvider;

    private MembersInjector<ConsumptionRecordFragment> consumptionRecordFragmentMembersInjector;

    private Provider<DepositRecordPresenter> depositRecordPresenterProvider;

    private MembersInjector<DepositRecordPresenter> depositRecordPresenterMembersInjector;

    private Provider<DepositRecordAdapter> depositRecordAdapterProvider;

    private MembersInjector<DepositRecordFragment> depositRecordFragmentMembersInjector;

    private Provider<MonthlyPaymentRecordPresenter> monthlyPaymentRecordPresenterProvider;

    private MembersInjector<MonthlyPaymentRecordPresenter> monthlyPaymentRecordPresenterMembersInjector;

    private Provider<MonthlyPaymentRecordAdapter> monthlyPaymentRecordAdapterProvider;

    private MembersInjector<MonthlyPaymentRecordFragment> monthlyPaymentRecordFragmentMembersInjector;

    /**
     * Shares both the presenter provider and the adapter provider of MonthlyPaymentRecordFragment.
     */
    private MembersInjector<HistoryMonthlyRecordFragment> historyMonthlyRecordFragmentMembersInjector;

    /**
     * The adapter providers here are created with a no-op members injector and the context
     * provider. Adapters therefore get only the context through construction and no field
     * injection.
     */
    private Provider<BankListAdapter> bankListAdapterProvider;

    private Provider<ExchangeCouponAdapter> exchangeCouponAdapterProvider;

    private Provider<SelectUsableCouponAdapter> selectUsableCouponAdapterProvider;

    /**
     * Private, so Builder.build is the only path in, and it has already checked that
     * activityComponent is set.
     */
    private DaggerPaymentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starts a fresh Builder with no module and no activity component; activityComponent must be
     * supplied before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters throughout: each create call reads fields assigned earlier in this method.
     * Moving a line above the assignment of a field it reads would pass null into that factory,
     * and the failure would show up only at injection time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These two wrappers come first because every presenter injector below takes them as its
        // first two arguments.
        this.lifecycleProvider = new LifecycleProviderProvider(builder.activityComponent);
        this.contextProvider = new ContextProvider(builder.activityComponent);
        // The repository factory goes into the service injector. The service provider must follow,
        // because its factory takes this injector.
        this.paymentServiceImplMembersInjector =
                PaymentServiceImpl_MembersInjector.create(PaymentRepository_Factory.create());
        this.paymentServiceImplProvider = PaymentServiceImpl_Factory.create(paymentServiceImplMembersInjector);
        // Converts the concrete service provider into the PaymentService provider through the
        // module. This must precede every presenter injector, since each one receives it.
        this.providerPaymentServiceProvider =
                PaymentModule_ProviderPaymentServiceFactory.create(builder.paymentModule, paymentServiceImplProvider);
        // Pattern repeated for each screen: presenter members injector (lifecycle, context,
        // service), then presenter factory from that injector, then the screen's injector from the
        // presenter provider. For example, a MyWalletActivity injection resolves
        // myWalletPresenterProvider, which builds a presenter and fills it through
        // myWalletPresenterMembersInjector.
        this.myWalletPresenterMembersInjector =
                MyWalletPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.myWalletPresenterProvider = MyWalletPresenter_Factory.create(myWalletPresenterMembersInjector);
        this.myWalletActivityMembersInjector =
                MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
        this.integralPresenterMembersInjector =
                IntegralPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.integralPresenterProvider = IntegralPresenter_Factory.create(integralPresenterMembersInjector);
        // Besides its presenter, IntegralActivity's injector receives a NetworkChangeEvent
        // factory. A fresh factory object is created by each such create call rather than stored
        // in a field.
        this.integralActivityMembersInjector =
                IntegralActivity_MembersInjector.create(
                        integralPresenterProvider, NetworkChangeEvent_Factory.create());
        this.exchangeCouponPresenterMembersInjector =
                ExchangeCouponPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.exchangeCouponPresenterProvider =
                ExchangeCouponPresenter_Factory.create(exchangeCouponPresenterMembersInjector);
        // The adapter provider must be ready before the activity injector below, which takes it as
        // its third argument.
        this.exchangeCouponAdapterProvider =
                ExchangeCouponAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        // Three dependencies: presenter, network change event, adapter. The same shape recurs for
        // the select-coupon, bank list and record screens.
        this.exchangeCouponActivityMembersInjector =
                ExchangeCouponActivity_MembersInjector.create(
                        exchangeCouponPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        exchangeCouponAdapterProvider);
        this.rechargePresenterMembersInjector =
                RechargePresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.rechargePresenterProvider = RechargePresenter_Factory.create(rechargePresenterMembersInjector);
        // Recharge takes only its presenter provider, with no network event or adapter.
        this.rechargeActivityMembersInjector =
                RechargeActivity_MembersInjector.create(rechargePresenterProvider);
        this.addDepositPresenterMembersInjector =
                AddDepositPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.addDepositPresenterProvider = AddDepositPresenter_Factory.create(addDepositPresenterMembersInjector);
        // Same one-argument shape as the recharge screen, for the deposit screen.
        this.addDepositActivityMembersInjector =
                AddDepositActivity_MembersInjector.create(addDepositPresenterProvider);
        this.selectUsableCouponPresenterMembersInjector =
                SelectUsableCouponPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.selectUsableCouponPresenterProvider =
                SelectUsableCouponPresenter_Factory.create(selectUsableCouponPresenterMembersInjector);
        // Same no-op injector plus context as the other adapters.
        this.selectUsableCouponAdapterProvider =
                SelectUsableCouponAdapter_Factory.create(
                        MembersInjectors.noOp(), contextProvider);
        this.selectUsableCouponActivityMembersInjector =
                SelectUsableCouponActivity_MembersInjector.create(
                        selectUsableCouponPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        selectUsableCouponAdapterProvider);
        this.monthlyPaymentPresenterMembersInjector =
                MonthlyPaymentPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        // Must be assigned before webMonthlyPaymentActivityMembersInjector, which reuses this
        // provider.
        this.monthlyPaymentPresenterProvider =
                MonthlyPaymentPresenter_Factory.create(monthlyPaymentPresenterMembersInjector);
        this.monthlyPaymentActivityMembersInjector =
                MonthlyPaymentActivity_MembersInjector.create(monthlyPaymentPresenterProvider);
        this.bankListPresenterMembersInjector =
                BankListPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.bankListPresenterProvider = BankListPresenter_Factory.create(bankListPresenterMembersInjector);
        // Bank list adapter is built here so the activity injector below can take it.
        this.bankListAdapterProvider =
                BankListAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        this.bankListActivityMembersInjector =
                BankListActivity_MembersInjector.create(
                        bankListPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        bankListAdapterProvider);
        this.addBankPresenterMembersInjector =
                AddBankPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.addBankPresenterProvider = AddBankPresenter_Factory.create(addBankPresenterMembersInjector);
        // Add-bank screen, like recharge, receives only its presenter provider.
        this.addBankActivityMembersInjector =
                AddBankActivity_MembersInjector.create(addBankPresenterProvider);
        // Reuses the monthly payment presenter provider rather than a dedicated one, so this web
        // screen and MonthlyPaymentActivity are filled with the same presenter type.
        this.webMonthlyPaymentActivityMembersInjector =
                WebMonthlyPaymentActivity_MembersInjector.create(monthlyPaymentPresenterProvider);
        this.currentCouponPresenterMembersInjector =
                CurrentCouponPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        // Serves both coupon fragments below; it must be set before either injector is created.
        this.currentCouponPresenterProvider =
                CurrentCouponPresenter_Factory.create(currentCouponPresenterMembersInjector);
        this.currentCouponFragmentMembersInjector =
                CurrentCouponFragment_MembersInjector.create(
                        currentCouponPresenterProvider, NetworkChangeEvent_Factory.create());
        // The history fragment gets currentCouponPresenterProvider, not a presenter provider of
        // its own.
        this.historyCouponFragmentMembersInjector =
                HistoryCouponFragment_MembersInjector.create(
                        currentCouponPresenterProvider, NetworkChangeEvent_Factory.create());
        this.consumptionRecordPresenterMembersInjector =
                ConsumptionRecordPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.consumptionRecordPresenterProvider =
                ConsumptionRecordPresenter_Factory.create(consumptionRecordPresenterMembersInjector);
        // Takes consumptionRecordPresenterProvider and a network event factory only. This injector
        // is created before the consumption adapter provider because it does not use it.
        this.rechargeRecordFragmentMembersInjector =
                RechargeRecordFragment_MembersInjector.create(
                        consumptionRecordPresenterProvider, NetworkChangeEvent_Factory.create());
        // Assigned before consumptionRecordFragmentMembersInjector, which takes it as the third
        // argument.
        this.consumptionRecordAdapterProvider =
                ConsumptionRecordAdapter_Factory.create(
                        MembersInjectors.noOp(), contextProvider);
        this.consumptionRecordFragmentMembersInjector =
                ConsumptionRecordFragment_MembersInjector.create(
                        consumptionRecordPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        consumptionRecordAdapterProvider);
        this.depositRecordPresenterMembersInjector =
                DepositRecordPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.depositRecordPresenterProvider =
                DepositRecordPresenter_Factory.create(depositRecordPresenterMembersInjector);
        // Deposit record adapter must precede its fragment injector for the same reason.
        this.depositRecordAdapterProvider =
                DepositRecordAdapter_Factory.create(MembersInjectors.noOp(), contextProvider);
        this.depositRecordFragmentMembersInjector =
                DepositRecordFragment_MembersInjector.create(
                        depositRecordPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        depositRecordAdapterProvider);
        this.monthlyPaymentRecordPresenterMembersInjector =
                MonthlyPaymentRecordPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, providerPaymentServiceProvider);
        this.monthlyPaymentRecordPresenterProvider =
                MonthlyPaymentRecordPresenter_Factory.create(monthlyPaymentRecordPresenterMembersInjector);
        // One adapter provider shared by both monthly record fragments below.
        this.monthlyPaymentRecordAdapterProvider =
                MonthlyPaymentRecordAdapter_Factory.create(
                        MembersInjectors.noOp(), contextProvider);
        this.monthlyPaymentRecordFragmentMembersInjector =
                MonthlyPaymentRecordFragment_MembersInjector.create(
                        monthlyPaymentRecordPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        monthlyPaymentRecordAdapterProvider);
        // Reuses the presenter and adapter providers of MonthlyPaymentRecordFragment, so both
        // fragments are wired identically.
        this.historyMonthlyRecordFragmentMembersInjector =
                HistoryMonthlyRecordFragment_MembersInjector.create(
                        monthlyPaymentRecordPresenterProvider,
                        NetworkChangeEvent_Factory.create(),
                        monthlyPaymentRecordAdapterProvider);
    }

    @Override
    public void inject(MyWalletActivity activity) {
        // Each inject overload forwards its argument to a single injector field. Since the fields
        // are set during construction, these are ready as soon as build returns.
        myWalletActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(IntegralActivity activity) {
        // Fills the presenter and the network change event through IntegralActivity's injector.
        integralActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExchangeCouponActivity activity) {
        exchangeCouponActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RechargeActivity activity) {
        rechargeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddDepositActivity activity) {
        addDepositActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectUsableCouponActivity activity) {
        // Fills presenter, network change event and adapter.
        selectUsableCouponActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MonthlyPaymentActivity activity) {
        monthlyPaymentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MonthlyPaymentRecordActivity activity) {
        // This activity has no injector field. The no-op injector leaves it untouched, so it
        // receives nothing from this component.
        MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void inject(BankListActivity activity) {
        bankListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddBankActivity activity) {
        addBankActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebMonthlyPaymentActivity activity) {
        // Yields a presenter of the same kind MonthlyPaymentActivity gets, via the shared monthly
        // payment presenter provider.
        webMonthlyPaymentActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CurrentCouponFragment fragment) {
        currentCouponFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HistoryCouponFragment fragment) {
        // Same presenter provider as CurrentCouponFragment, so both coupon fragments receive a
        // CurrentCouponPresenter.
        historyCouponFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RechargeRecordFragment fragment) {
        // Receives a ConsumptionRecordPresenter and a network event, but no adapter.
        rechargeRecordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ConsumptionRecordFragment fragment) {
        consumptionRecordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DepositRecordFragment fragment) {
        depositRecordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MonthlyPaymentRecordFragment fragment) {
        // This fragment and HistoryMonthlyRecordFragment are wired from the same two providers.
        monthlyPaymentRecordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HistoryMonthlyRecordFragment fragment) {
        historyMonthlyRecordFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two inputs for a component. The setters reject null on the spot, so build only
     * needs to handle a field that was never set.
     */
    public static final class Builder {
        private PaymentModule paymentModule;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Each call constructs a new component with its own provider graph. Components built from
         * the same Builder share only the module and activity component objects.
         */
        public PaymentComponent build() {
            // A missing module is replaced with a default instance. It is stored on the builder,
            // so later builds from this builder reuse it.
            if (paymentModule == null) {
                this.paymentModule = new PaymentModule();
            }
            // The activity component has no default: every lifecycle and context lookup depends on
            // it. Building without it fails here with IllegalStateException rather than later
            // during injection.
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPaymentComponent(this);
        }

        public Builder paymentModule(PaymentModule paymentModule) {
            // A null argument throws NullPointerException at once and leaves any previously set
            // module in place.
            this.paymentModule = Preconditions.checkNotNull(paymentModule);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            // Same null rejection as paymentModule; the last non-null value set wins.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts the activity component's lifecycleProvider() method to a Provider. It keeps the
     * component reference and asks it again on every get().
     */
    private static class LifecycleProviderProvider implements Provider<LifecycleProvider<?>> {
        private final ActivityComponent activityComponent;

        LifecycleProviderProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider<?> get() {
            // A null from the activity component throws NullPointerException with this message. So
            // a presenter injection fails at that point instead of storing null.
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the activity component's context() method to a Provider, deferring the call to each
     * get() in the same way as LifecycleProviderProvider.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ActivityComponent activityComponent;

        ContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            // A null context throws NullPointerException here. This affects every presenter and
            // adapter that takes the context provider.
            return Preconditions.checkNotNull(
                    activityComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
