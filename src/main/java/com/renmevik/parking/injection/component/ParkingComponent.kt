/*
 * Declares the Dagger component that injects the park screens and fragments. It takes shared
 * bindings from ActivityComponent and adds those from ParkModule, UploadModule and
 * ParkManagerModule. Each target class needs its own inject overload here, or Dagger will not fill
 * its @Inject members.
 */
package com.renmevik.parking.injection.component

import com.renmevik.base.injection.ParkComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.ui.activity.HomeActivity
import com.renmevik.parking.ui.activity.InputMainSearchActivity
import com.renmevik.parking.ui.activity.MainActivity
import com.renmevik.parking.ui.activity.ParkingCollectActivity
import com.renmevik.parking.ui.activity.ParkingContentActivity
import com.renmevik.parking.ui.activity.ParkingListActivity
import com.renmevik.parking.ui.activity.QRCodeActivity
import com.renmevik.parking.ui.activity.StartupActivity
import com.renmevik.parking.ui.activity.UserActivity
import com.renmevik.parking.ui.activity.UserInfoActivity
import com.renmevik.parking.ui.fragment.ParkingAdvertFragment
import com.renmevik.parking.ui.fragment.ParkingContentFragment
import com.renmevik.parking.ui.fragment.ParkingContentFragment2
import com.renmevik.tingche.subjoin.injection.module.UploadModule
import dagger.Component

/**
 * Bindings marked with this scope live as long as one built instance of this component.
 */
@ParkComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [ParkModule::class, UploadModule::class, ParkManagerModule::class])
interface  ParkingComponent {
    fun inject(activity: UserActivity)
    fun inject(activity: MainActivity)
    fun inject(activity: ParkingContentActivity)
    fun inject(activity: InputMainSearchActivity)
    fun inject(activity: ParkingCollectActivity)
    fun inject(activity: ParkingListActivity)
    fun inject(activity: UserInfoActivity)
    fun inject(activity: StartupActivity)
    fun inject(activity: HomeActivity)
    fun inject(activity: QRCodeActivity)
    fun inject(fragment: ParkingContentFragment)
    /**
     * Dagger chooses the overload by the argument's declared type, so the parameter name fragment2
     * changes nothing.
     */
    fun inject(fragment2: ParkingContentFragment2)
    fun inject(fragment: ParkingAdvertFragment)
}
