/*
 * Lets the upgrade presenter pass fetched upgrade details to its view.
 */
package com.renmevik.tingche.subjoin.upgrade.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean

interface UpgradeView : BaseView {
    fun upgrade(msg: UpgradeBean)
}
