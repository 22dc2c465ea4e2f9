/*
 * Dagger component that fills the @Inject members of the seven invoice activities. It takes
 * bindings from InvoiceModule and from the ActivityComponent it depends on. An ActivityComponent
 * must be supplied when the component is built. Objects scoped with InvoiceComponentScope are
 * shared only within one built instance. Each activity must call its inject overload before
 * touching injected members.
 */
package com.renmevik.invoice.injection.component

import com.renmevik.base.injection.InvoiceComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.ui.activity.AddInvoiceTitleActivity
import com.renmevik.invoice.ui.activity.InvoiceCommitActivity
import com.renmevik.invoice.ui.activity.InvoiceListActivity
import com.renmevik.invoice.ui.activity.InvoiceOrderListActivity
import com.renmevik.invoice.ui.activity.InvoiceRecordActivity
import com.renmevik.invoice.ui.activity.InvoiceRecordDetailActivity
import com.renmevik.invoice.ui.activity.InvoiceTitleListActivity

import dagger.Component

@InvoiceComponentScope
@Component(dependencies = [(ActivityComponent::class)],
        modules = [(InvoiceModule::class)])
interface InvoiceComponent {
    /**
     * Dagger resolves these overloads by static type, so any new activity needs its own inject
     * method here.
     */
    fun inject(activity: InvoiceTitleListActivity)
    fun inject(activity: AddInvoiceTitleActivity)
    fun inject(activity: InvoiceListActivity)
    fun inject(activity: InvoiceCommitActivity)
    fun inject(activity: InvoiceRecordActivity)
    fun inject(activity: InvoiceRecordDetailActivity)
    fun inject(activity: InvoiceOrderListActivity)
}
