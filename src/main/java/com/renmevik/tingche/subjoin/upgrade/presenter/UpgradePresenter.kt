/*
 * Fetches upgrade info from SubjoinService and passes the outcome to the attached view: a received
 * UpgradeBean goes to upgrade, an error goes to showError. mView is read when each callback runs,
 * so a view cleared in the meantime drops the result.
 */
package com.renmevik.tingche.subjoin.upgrade.presenter

import com.renmevik.base.ext.executeNoCompose
import com.renmevik.base.presenter.MvPresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.tingche.subjoin.service.SubjoinService
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean
import com.renmevik.tingche.subjoin.upgrade.presenter.view.UpgradeView
import javax.inject.Inject

class UpgradePresenter @Inject constructor() : MvPresenter<UpgradeView>(){

    @Inject
    lateinit var service: SubjoinService

    fun checkVersionUpgrade() {
        executeNoCompose(service.checkUpgradeInfo(), object : BaseObserver<UpgradeBean>(mView) {
            override fun onNext(t: UpgradeBean) {
                this@UpgradePresenter.mView?.upgrade(t)
            }

            override fun onError(e: Throwable) {
                // An error without a message reaches showError as an empty string.
                this@UpgradePresenter.mView?.showError(e.message ?: "")
            }
        })
    }
}
