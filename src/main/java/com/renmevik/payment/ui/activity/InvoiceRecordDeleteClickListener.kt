/*
 * Confirms deleting an invoice record by passing the current record's id to the presenter's delete
 * call.
 */
package com.renmevik.payment.ui.activity

import android.content.DialogInterface

/**
 * Description : 删除开票记录
 */
internal class InvoiceRecordDeleteClickListener(private val owner: HeaderRightClickListener) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
         owner.activity.mPresenter.startDelInvoiceRecord(owner.activity.recordBean!!.id)
    }

}
