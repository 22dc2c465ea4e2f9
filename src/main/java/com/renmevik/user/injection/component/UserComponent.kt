/*
 * Declares the Dagger component that fills @Inject members for the user screens: two login
 * fragments and fourteen activities, each with its own inject overload. It draws on bindings
 * exposed by ActivityComponent and adds UserModule, which supplies UserService, plus UploadModule.
 */
package com.renmevik.user.injection.component

import com.renmevik.base.injection.UserComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.tingche.subjoin.injection.module.UploadModule
import com.renmevik.user.injection.module.UserModule
import com.renmevik.user.ui.activity.ChangePhoneActivity
import com.renmevik.user.ui.activity.CloneAccountActivity
import com.renmevik.user.ui.activity.ForgetActivity
import com.renmevik.user.ui.activity.LoginActivity
import com.renmevik.user.ui.activity.LoginPhoneActivity
import com.renmevik.user.ui.activity.ModifyAutographActivity
import com.renmevik.user.ui.activity.MyInfoActivity
import com.renmevik.user.ui.activity.PersonPerfectInformationActivity
import com.renmevik.user.ui.activity.RegisterActivity
import com.renmevik.user.ui.activity.ResetPasswordActivity
import com.renmevik.user.ui.activity.SettingPaymentActivity
import com.renmevik.user.ui.activity.UpdatePayPasswordActivity
import com.renmevik.user.ui.activity.VerificationPayPhoneNumActivity
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity
import com.renmevik.user.ui.fragment.LoginFragment
import com.renmevik.user.ui.fragment.LoginPhoneFragment

import dagger.Component

/**
 * Bindings carrying the same scope annotation are shared for the lifetime of one component
 * instance, and only what ActivityComponent exposes as provision methods is visible from the
 * dependency.
 */
@UserComponentScope
@Component(dependencies = [(ActivityComponent::class)], modules = [(UserModule::class),(UploadModule::class)])
interface UserComponent {
    /**
     * Dagger selects an overload by the argument's static type. A screen missing from this list
     * cannot be injected here, and a subclass passed in gets only the declared type's fields
     * filled.
     */
    fun inject(fragment: LoginFragment)

    fun inject(fragment: LoginPhoneFragment)

    fun inject(activity: ModifyAutographActivity)

    fun inject(activity: MyInfoActivity)

    fun inject(activity: LoginPhoneActivity)

    fun inject(activity: ForgetActivity)

    fun inject(activity: RegisterActivity)

    fun inject(activity: LoginActivity)

    fun inject(activity: SettingPaymentActivity)

    fun inject(activity:UpdatePayPasswordActivity)

    fun inject(activity:VerificationPhoneNumActivity)

    fun inject(activity:VerificationPayPhoneNumActivity)

    fun inject(activity:ChangePhoneActivity)

    fun inject(activity:PersonPerfectInformationActivity)

    fun inject(activity:ResetPasswordActivity)

    fun inject(activity: CloneAccountActivity)
}
