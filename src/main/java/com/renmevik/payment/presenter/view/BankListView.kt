/*
 * Extends BaseView with callbacks receiving a fetched BankCardBean list and a Boolean deletion
 * result.
 */
package com.renmevik.payment.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.payment.entity.bean.BankCardBean

interface BankListView:BaseView {

    fun getBankList(result:List<BankCardBean>)

    fun deleteBank(result:Boolean)
}
