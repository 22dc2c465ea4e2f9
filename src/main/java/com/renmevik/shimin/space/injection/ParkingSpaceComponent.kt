/*
 * Dagger component for the parking-space screens, scoped to ParkingSpaceScope and built on an
 * ActivityComponent whose exposed bindings it reuses alongside ParkingSpaceModule; each inject
 * call fills the target's @Inject fields, such as its presenter.
 */
package com.renmevik.shimin.space.injection

import com.renmevik.base.injection.ParkingSpaceScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.shimin.space.injection.module.ParkingSpaceModule
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity
import com.renmevik.shimin.space.ui.activity.SpaceSuccessActivity
import com.renmevik.shimin.space.ui.fragment.ParkingSpaceOrderFragment

import dagger.Component

/**
 *
 * 描述：车位团模块提供
 */
@ParkingSpaceScope
@Component(dependencies = [ActivityComponent::class],
    modules = [ParkingSpaceModule::class])
interface ParkingSpaceComponent {

    fun inject(activity: ParkingSpaceActivity)

    fun inject(activity: SpaceSuccessActivity)

    fun inject(activity: ParkingSpaceOrderFragment)
}
