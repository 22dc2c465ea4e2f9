/*
 * Dagger component that injects UpgradeInfo, combining SubjoinModule bindings with those
 * AppComponent exposes, under UtilsComponentScope.
 */
package com.renmevik.tingche.subjoin.injection.component

import com.renmevik.base.injection.UtilsComponentScope
import com.renmevik.base.injection.component.AppComponent
import com.renmevik.tingche.subjoin.injection.module.SubjoinModule
import com.renmevik.tingche.subjoin.upgrade.UpgradeInfo

import dagger.Component

@UtilsComponentScope
@Component(dependencies = [AppComponent::class], modules = [SubjoinModule::class])
interface SubjoinComponent {

    fun inject(upgradeInfo: UpgradeInfo)

}
