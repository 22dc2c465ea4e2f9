/*
 * Connects the user-account screens (activities and fragments) to their presenters through a
 * Dagger component. A Builder collects two modules and a required ActivityComponent. The private
 * constructor then runs initialize once, which builds the providers and members injectors in
 * dependency order: the activity's lifecycle provider and context first, then the user and upload
 * services, then one presenter provider per screen, and finally the screen injectors. Each inject
 * method hands its target to the members injector prebuilt for that type. Some presenter providers
 * are shared, so several screens draw from the same presenter binding.
 */
package com.renmevik.user.injection.component;

import android.content.Context;

import com.renmevik.base.injection.component.ActivityComponent;
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository_Factory;
import com.renmevik.tingche.subjoin.injection.module.UploadModule;
import com.renmevik.tingche.subjoin.injection.module.UploadModule_ProvidesUploadServiceFactory;
import com.renmevik.tingche.subjoin.service.UploadService;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_Factory;
import com.renmevik.tingche.subjoin.service.impl.UploadServiceImpl_MembersInjector;
import com.renmevik.user.data.repository.UserRepository_Factory;
import com.renmevik.user.injection.module.UserModule;
import com.renmevik.user.injection.module.UserModule_ProvidesUserServiceFactory;
import com.renmevik.user.presenter.ChangePhonePresenter;
import com.renmevik.user.presenter.ChangePhonePresenter_Factory;
import com.renmevik.user.presenter.ChangePhonePresenter_MembersInjector;
import com.renmevik.user.presenter.CloneAccountPresenter;
import com.renmevik.user.presenter.CloneAccountPresenter_Factory;
import com.renmevik.user.presenter.CloneAccountPresenter_MembersInjector;
import com.renmevik.user.presenter.ForgetPresenter;
import com.renmevik.user.presenter.ForgetPresenter_Factory;
import com.renmevik.user.presenter.ForgetPresenter_MembersInjector;
import com.renmevik.user.presenter.LoginPhonePresenter;
import com.renmevik.user.presenter.LoginPhonePresenter_Factory;
import com.renmevik.user.presenter.LoginPhonePresenter_MembersInjector;
import com.renmevik.user.presenter.LoginPresenter;
import com.renmevik.user.presenter.LoginPresenter_Factory;
import com.renmevik.user.presenter.LoginPresenter_MembersInjector;
import com.renmevik.user.presenter.ModifyAutographPresenter;
import com.renmevik.user.presenter.ModifyAutographPresenter_Factory;
import com.renmevik.user.presenter.ModifyAutographPresenter_MembersInjector;
import com.renmevik.user.presenter.MyInfoPresenter;
import com.renmevik.user.presenter.MyInfoPresenter_Factory;
import com.renmevik.user.presenter.MyInfoPresenter_MembersInjector;
import com.renmevik.user.presenter.PersonPerfectInformationPresenter;
import com.renmevik.user.presenter.PersonPerfectInformationPresenter_Factory;
import com.renmevik.user.presenter.PersonPerfectInformationPresenter_MembersInjector;
import com.renmevik.user.presenter.RegisterPresenter;
import com.renmevik.user.presenter.RegisterPresenter_Factory;
import com.renmevik.user.presenter.RegisterPresenter_MembersInjector;
import com.renmevik.user.presenter.ResetPasswordPresenter;
import com.renmevik.user.presenter.ResetPasswordPresenter_Factory;
import com.renmevik.user.presenter.ResetPasswordPresenter_MembersInjector;
import com.renmevik.user.presenter.SettingPaymentPresenter;
import com.renmevik.user.presenter.SettingPaymentPresenter_Factory;
import com.renmevik.user.presenter.SettingPaymentPresenter_MembersInjector;
import com.renmevik.user.presenter.UpdatePayPasswordPresenter;
import com.renmevik.user.presenter.UpdatePayPasswordPresenter_Factory;
import com.renmevik.user.presenter.UpdatePayPasswordPresenter_MembersInjector;
import com.renmevik.user.service.UserService;
import com.renmevik.user.service.impl.UserServiceImpl;
import com.renmevik.user.service.impl.UserServiceImpl_Factory;
import com.renmevik.user.service.impl.UserServiceImpl_MembersInjector;
import com.renmevik.user.ui.activity.ChangePhoneActivity;
import com.renmevik.user.ui.activity.ChangePhoneActivity_MembersInjector;
import com.renmevik.user.ui.activity.CloneAccountActivity;
import com.renmevik.user.ui.activity.CloneAccountActivity_MembersInjector;
import com.renmevik.user.ui.activity.ForgetActivity;
import com.renmevik.user.ui.activity.ForgetActivity_MembersInjector;
import com.renmevik.user.ui.activity.LoginActivity;
import com.renmevik.user.ui.activity.LoginActivity_MembersInjector;
import com.renmevik.user.ui.activity.LoginPhoneActivity;
import com.renmevik.user.ui.activity.LoginPhoneActivity_MembersInjector;
import com.renmevik.user.ui.activity.ModifyAutographActivity;
import com.renmevik.user.ui.activity.ModifyAutographActivity_MembersInjector;
import com.renmevik.user.ui.activity.MyInfoActivity;
import com.renmevik.user.ui.activity.MyInfoActivity_MembersInjector;
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity;
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity_MembersInjector;
import com.renmevik.user.ui.activity.RegisterActivity;
import com.renmevik.user.ui.activity.RegisterActivity_MembersInjector;
import com.renmevik.user.ui.activity.ResetPasswordActivity;
import com.renmevik.user.ui.activity.ResetPasswordActivity_MembersInjector;
import com.renmevik.user.ui.activity.SettingPaymentActivity;
import com.renmevik.user.ui.activity.SettingPaymentActivity_MembersInjector;
import com.renmevik.user.ui.activity.UpdatePayPasswordActivity;
import com.renmevik.user.ui.activity.UpdatePayPasswordActivity_MembersInjector;
import com.renmevik.user.ui.activity.VerificationPayPhoneNumActivity;
import com.renmevik.user.ui.activity.VerificationPayPhoneNumActivity_MembersInjector;
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity;
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity_MembersInjector;
import com.renmevik.user.ui.fragment.LoginFragment;
import com.renmevik.user.ui.fragment.LoginFragment_MembersInjector;
import com.renmevik.user.ui.fragment.LoginPhoneFragment;
import com.renmevik.user.ui.fragment.LoginPhoneFragment_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned in initialize and read afterwards only by the inject methods. None
 * is final, so it is the constructor's single call to initialize that fixes their values for the
 * life of the component.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  /**
   * Reads the lifecycle provider from the ActivityComponent each time get is called, rather than
   * capturing a value when the component is built.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Reads the Context from the ActivityComponent on every get, like lifecycleProvider. Every
   * presenter injector built in initialize receives it.
   */
  private Provider<Context> contextProvider;

  /**
   * Its only input here is the user repository factory, so the user service chain does not touch
   * the activity's lifecycle or context.
   */
  private MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  private Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * This is the UserService binding that presenters receive. It passes through UserModule's
   * provides method, which is handed userServiceImplProvider. Every presenter injector below reads
   * this field, not userServiceImplProvider directly.
   */
  private Provider<UserService> providesUserServiceProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * Shared by the LoginActivity and LoginFragment injectors.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;

  /**
   * Shared by the LoginPhoneActivity and LoginPhoneFragment injectors.
   */
  private Provider<LoginPhonePresenter> loginPhonePresenterProvider;

  private MembersInjector<LoginPhoneActivity> loginPhoneActivityMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ModifyAutographPresenter> modifyAutographPresenterMembersInjector;

  private Provider<ModifyAutographPresenter> modifyAutographPresenterProvider;

  private MembersInjector<ModifyAutographActivity> modifyAutographActivityMembersInjector;

  private MembersInjector<SettingPaymentPresenter> settingPaymentPresenterMembersInjector;

  private Provider<SettingPaymentPresenter> settingPaymentPresenterProvider;

  private MembersInjector<SettingPaymentActivity> settingPaymentActivityMembersInjector;

  private MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

  private Provider<UploadServiceImpl> uploadServiceImplProvider;

  /**
   * The UploadService binding, routed through UploadModule. The PersonPerfectInformation and
   * MyInfo presenter injectors read it.
   */
  private Provider<UploadService> providesUploadServiceProvider;

  private MembersInjector<PersonPerfectInformationPresenter>
      personPerfectInformationPresenterMembersInjector;

  private Provider<PersonPerfectInformationPresenter> personPerfectInformationPresenterProvider;

  private MembersInjector<PersonPerfectInformationActivity>
      personPerfectInformationActivityMembersInjector;

  private MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;

  private Provider<ForgetPresenter> forgetPresenterProvider;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  private MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private MembersInjector<MyInfoActivity> myInfoActivityMembersInjector;

  private MembersInjector<ResetPasswordPresenter> resetPasswordPresenterMembersInjector;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector;

  /**
   * Shared by three activity injectors: ChangePhone, VerificationPayPhoneNum and
   * VerificationPhoneNum. Neither verification screen has a presenter binding of its own.
   */
  private Provider<ChangePhonePresenter> changePhonePresenterProvider;

  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private MembersInjector<VerificationPayPhoneNumActivity>
      verificationPayPhoneNumActivityMembersInjector;

  private MembersInjector<VerificationPhoneNumActivity> verificationPhoneNumActivityMembersInjector;

  private MembersInjector<UpdatePayPasswordPresenter> updatePayPasswordPresenterMembersInjector;

  private Provider<UpdatePayPasswordPresenter> updatePayPasswordPresenterProvider;

  private MembersInjector<UpdatePayPasswordActivity> updatePayPasswordActivityMembersInjector;

  private MembersInjector<CloneAccountPresenter> cloneAccountPresenterMembersInjector;

  private Provider<CloneAccountPresenter> cloneAccountPresenterProvider;

  private MembersInjector<CloneAccountActivity> cloneAccountActivityMembersInjector;

  /**
   * Fragment injectors reuse presenter providers that were built for the matching activities.
   */
  private MembersInjector<LoginPhoneFragment> loginPhoneFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which makes sure activityComponent is set and both
   * modules are non-null before initialize reads them.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating a component; the caller must set activityComponent before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields passed to it, so
   * a field read before its own assignment would hand null to that create call. The builder's
   * fields are read only in this method, and the component keeps no reference to the builder
   * afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps activityComponent so the lifecycle provider is fetched when get is called, not now. A
    // null returned by the component therefore surfaces when a provider is used, not during build.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider =
        new ActivityComponentContextProvider(builder.activityComponent);

    // The user service chain is built bottom up: the repository factory goes into the impl's
    // members injector, that injector into the impl factory, and the impl provider into the
    // module's provides factory.
    this.userServiceImplMembersInjector =
        UserServiceImpl_MembersInjector.create(UserRepository_Factory.create());

    this.userServiceImplProvider = UserServiceImpl_Factory.create(userServiceImplMembersInjector);

    // builder.userModule is either the caller's module or the default that build created, never
    // null at this point.
    this.providesUserServiceProvider =
        UserModule_ProvidesUserServiceFactory.create(
            builder.userModule, userServiceImplProvider);

    // Takes lifecycle, context and user service, in that order. The same three arguments repeat
    // for most presenter injectors below.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    // The presenter factory is given the members injector, not the individual dependency
    // providers.
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);

    // The activity injector takes only the presenter provider; the lifecycle, context and service
    // are fed into the presenter's injector instead.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.loginPhonePresenterMembersInjector =
        LoginPhonePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.loginPhonePresenterProvider =
        LoginPhonePresenter_Factory.create(loginPhonePresenterMembersInjector);

    this.loginPhoneActivityMembersInjector =
        LoginPhoneActivity_MembersInjector.create(loginPhonePresenterProvider);

    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(registerPresenterMembersInjector);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.modifyAutographPresenterMembersInjector =
        ModifyAutographPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.modifyAutographPresenterProvider =
        ModifyAutographPresenter_Factory.create(modifyAutographPresenterMembersInjector);

    this.modifyAutographActivityMembersInjector =
        ModifyAutographActivity_MembersInjector.create(modifyAutographPresenterProvider);

    this.settingPaymentPresenterMembersInjector =
        SettingPaymentPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.settingPaymentPresenterProvider =
        SettingPaymentPresenter_Factory.create(settingPaymentPresenterMembersInjector);

    this.settingPaymentActivityMembersInjector =
        SettingPaymentActivity_MembersInjector.create(settingPaymentPresenterProvider);

    // Mirrors the user service chain, using the subjoin repository factory and then uploadModule
    // from the builder.
    this.uploadServiceImplMembersInjector =
        UploadServiceImpl_MembersInjector.create(SubjoinRepository_Factory.create());

    this.uploadServiceImplProvider =
        UploadServiceImpl_Factory.create(uploadServiceImplMembersInjector);

    // Must be assigned before the PersonPerfectInformation and MyInfo presenter injectors, which
    // receive this field.
    this.providesUploadServiceProvider =
        UploadModule_ProvidesUploadServiceFactory.create(
            builder.uploadModule, uploadServiceImplProvider);

    // One of two presenter injectors that take both services; here the user service comes before
    // the upload service.
    this.personPerfectInformationPresenterMembersInjector =
        PersonPerfectInformationPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providesUserServiceProvider,
            providesUploadServiceProvider);

    this.personPerfectInformationPresenterProvider =
        PersonPerfectInformationPresenter_Factory.create(
            personPerfectInformationPresenterMembersInjector);

    this.personPerfectInformationActivityMembersInjector =
        PersonPerfectInformationActivity_MembersInjector.create(
            personPerfectInformationPresenterProvider);

    this.forgetPresenterMembersInjector =
        ForgetPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.forgetPresenterProvider = ForgetPresenter_Factory.create(forgetPresenterMembersInjector);

    this.forgetActivityMembersInjector =
        ForgetActivity_MembersInjector.create(forgetPresenterProvider);

    // Also takes both services, but with upload before user. The argument order has to match the
    // parameter order of this injector's own create method, which differs from
    // PersonPerfectInformation's.
    this.myInfoPresenterMembersInjector =
        MyInfoPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            providesUploadServiceProvider,
            providesUserServiceProvider);

    this.myInfoPresenterProvider = MyInfoPresenter_Factory.create(myInfoPresenterMembersInjector);

    this.myInfoActivityMembersInjector =
        MyInfoActivity_MembersInjector.create(myInfoPresenterProvider);

    this.resetPasswordPresenterMembersInjector =
        ResetPasswordPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordPresenterMembersInjector);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(resetPasswordPresenterProvider);

    this.changePhonePresenterMembersInjector =
        ChangePhonePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.changePhonePresenterProvider =
        ChangePhonePresenter_Factory.create(changePhonePresenterMembersInjector);

    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(changePhonePresenterProvider);

    // The pay-number verification screen is injected from changePhonePresenterProvider, so it
    // receives a ChangePhonePresenter binding.
    this.verificationPayPhoneNumActivityMembersInjector =
        VerificationPayPhoneNumActivity_MembersInjector.create(changePhonePresenterProvider);

    // Likewise draws from changePhonePresenterProvider; both verification injectors must stay
    // after that provider's assignment.
    this.verificationPhoneNumActivityMembersInjector =
        VerificationPhoneNumActivity_MembersInjector.create(changePhonePresenterProvider);

    this.updatePayPasswordPresenterMembersInjector =
        UpdatePayPasswordPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.updatePayPasswordPresenterProvider =
        UpdatePayPasswordPresenter_Factory.create(updatePayPasswordPresenterMembersInjector);

    this.updatePayPasswordActivityMembersInjector =
        UpdatePayPasswordActivity_MembersInjector.create(updatePayPasswordPresenterProvider);

    this.cloneAccountPresenterMembersInjector =
        CloneAccountPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesUserServiceProvider);

    this.cloneAccountPresenterProvider =
        CloneAccountPresenter_Factory.create(cloneAccountPresenterMembersInjector);

    this.cloneAccountActivityMembersInjector =
        CloneAccountActivity_MembersInjector.create(cloneAccountPresenterProvider);

    // Placed last because they read loginPhonePresenterProvider and loginPresenterProvider, which
    // are assigned earlier in this method.
    this.loginPhoneFragmentMembersInjector =
        LoginPhoneFragment_MembersInjector.create(loginPhonePresenterProvider);

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Delegates to the injector built in initialize. The presenter it sets comes from
   * loginPresenterProvider, the same binding used by inject(LoginFragment).
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(LoginPhoneActivity loginPhoneActivity) {
    loginPhoneActivityMembersInjector.injectMembers(loginPhoneActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ModifyAutographActivity modifyAutographActivity) {
    modifyAutographActivityMembersInjector.injectMembers(modifyAutographActivity);
  }

  @Override
  public void inject(SettingPaymentActivity settingPaymentActivity) {
    settingPaymentActivityMembersInjector.injectMembers(settingPaymentActivity);
  }

  /**
   * The PersonPerfectInformation presenter pulls from both the user and upload service bindings.
   */
  @Override
  public void inject(PersonPerfectInformationActivity personPerfectInformationActivity) {
    personPerfectInformationActivityMembersInjector.injectMembers(personPerfectInformationActivity);
  }

  @Override
  public void inject(ForgetActivity forgetActivity) {
    forgetActivityMembersInjector.injectMembers(forgetActivity);
  }

  @Override
  public void inject(MyInfoActivity myInfoActivity) {
    myInfoActivityMembersInjector.injectMembers(myInfoActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
  }

  @Override
  public void inject(ChangePhoneActivity changePhoneActivity) {
    changePhoneActivityMembersInjector.injectMembers(changePhoneActivity);
  }

  /**
   * Fills this activity from the ChangePhone presenter binding, just like
   * inject(ChangePhoneActivity).
   */
  @Override
  public void inject(VerificationPayPhoneNumActivity verificationPayPhoneNumActivity) {
    verificationPayPhoneNumActivityMembersInjector.injectMembers(verificationPayPhoneNumActivity);
  }

  @Override
  public void inject(VerificationPhoneNumActivity verificationPhoneNumActivity) {
    verificationPhoneNumActivityMembersInjector.injectMembers(verificationPhoneNumActivity);
  }

  @Override
  public void inject(UpdatePayPasswordActivity updatePayPasswordActivity) {
    updatePayPasswordActivityMembersInjector.injectMembers(updatePayPasswordActivity);
  }

  @Override
  public void inject(CloneAccountActivity cloneAccountActivity) {
    cloneAccountActivityMembersInjector.injectMembers(cloneAccountActivity);
  }

  /**
   * Shares loginPhonePresenterProvider with inject(LoginPhoneActivity).
   */
  @Override
  public void inject(LoginPhoneFragment loginPhoneFragment) {
    loginPhoneFragmentMembersInjector.injectMembers(loginPhoneFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * Collects the inputs for one component. Each setter rejects null at once through checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private UserModule userModule;

    private UploadModule uploadModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Example: builder().activityComponent(ac).build() creates a fresh UserModule and
     * UploadModule, while leaving out activityComponent throws IllegalStateException naming the
     * ActivityComponent class. Calling build twice on one builder gives two components that share
     * the same module instances and activity component, since the defaults are stored back into
     * the builder's fields.
     */
    public UserComponent build() {
      // A module is created with its no-argument constructor only when the caller has not supplied
      // one.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      // Gets no default because it is the only source of the lifecycle provider and context that
      // every presenter injector needs.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A null argument fails here with an exception instead of being replaced by a default in
     * build. A later call overwrites an earlier module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    /**
     * Required input: build throws if this was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent to the Provider interface. It stores the component and asks it again
   * on every get, so the value follows whatever the component returns at that moment.
   */
  private static class ActivityComponentLifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * A null from lifecycleProvider() is rejected by checkNotNull with this message, so a
     * presenter injector never receives null from this provider.
     */
    @Override
    public LifecycleProvider<?> get() {
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ActivityComponentLifecycleProvider, but for the activity Context.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Calls activityComponent.context() on every get. A null result is rejected with the same
     * message used for the lifecycle provider.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
