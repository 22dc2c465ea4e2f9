/*
 * Dagger component that fills the @Inject fields of the park-manager activities and two order
 * fragments. Its bindings come from ParkManagerModule, UploadModule and PayModule, plus whatever
 * ActivityComponent exposes, and it is tied to ParkServiceComponentScope. Each screen calls its
 * matching inject overload so that fields such as presenters are set before use. A screen with no
 * overload here cannot be injected by this component.
 */
package com.renmevik.park.manager.injection.component

import com.renmevik.base.injection.ParkServiceComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.ui.activity.ArrearsDetailsActivity
import com.renmevik.park.manager.ui.activity.ArrearsListActivity
import com.renmevik.park.manager.ui.activity.AuthVehicleActivity
import com.renmevik.park.manager.ui.activity.BindVehicleActivity
import com.renmevik.park.manager.ui.activity.MyParkingListActivity
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.park.manager.ui.activity.ParkingComplaintActivity
import com.renmevik.park.manager.ui.activity.ParkingComplaintDetailActivity
import com.renmevik.park.manager.ui.activity.ParkingComplaintListActivity
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity
import com.renmevik.park.manager.ui.activity.ParkingEvaluateListActivity
import com.renmevik.park.manager.ui.activity.ParkingReportActivity
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity
import com.renmevik.park.manager.ui.activity.QuickPaymentActivity
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity
import com.renmevik.park.manager.ui.activity.VehiclePaymentResultActivity
import com.renmevik.park.manager.ui.fragment.FinishOrderFragment
import com.renmevik.park.manager.ui.fragment.UnFinishOrderFragment
import com.renmevik.pay.injection.module.PayModule
import com.renmevik.tingche.subjoin.injection.module.UploadModule

import dagger.Component

/**
 * Only the bindings that ActivityComponent exposes through its provision methods reach this graph.
 * Bindings annotated with ParkServiceComponentScope are created once per instance of this
 * component.
 */
@ParkServiceComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(ParkManagerModule::class, UploadModule::class, PayModule::class))
interface ParkServiceComponent {

    /**
     * Dagger picks member injection by the declared parameter type. A subclass passed here gets
     * only the fields of this exact class and its supertypes, so each new screen needs its own
     * overload.
     */
    fun inject(activity: ArrearsDetailsActivity)
    fun inject(activity: ArrearsListActivity)

    fun inject(activity: AuthVehicleActivity)
    fun inject(activity: BindVehicleActivity)
    fun inject(activity: MyParkingListActivity)

    fun inject(activity: MyVehicleActivity)

    fun inject(activity: ParkingComplaintActivity)

    fun inject(activity: ParkingComplaintDetailActivity)

    fun inject(activity: ParkingComplaintListActivity)

    fun inject(activity: ParkingEvaluateActivity)

    fun inject(activity: ParkingEvaluateListActivity)
    fun inject(activity: ParkingReportActivity)

    fun inject(activity: ParkingReportListActivity)
    fun inject(activity: QuickPaymentActivity)

    fun inject(activity: VehiclePaymentActivity)
    fun inject(activity: VehiclePaymentResultActivity)
    fun inject(fragment: FinishOrderFragment)
    fun inject(fragment: UnFinishOrderFragment)

}
