/*
 * Shows one invoice record that arrives in the launching intent, and wires up the page's buttons.
 * actionStart puts the bean under INVOICE_RECORD. onCreate then runs initData, which fills the
 * views from that bean, and then initEvent, which attaches the click handlers. The header's right
 * view gets a HeaderRightClickListener built on this activity, and the presenter reports the
 * result of a delete through getDelInvoiceRecord. The isShowMore flag is shared by initData and
 * the expand toggle, so both apply the same visibility rules to the extra groups.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.renmevik.base.ext.getDrawableExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceRecordBean
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.InvoiceRecordDetailPresenter
import com.renmevik.payment.presenter.view.InvoiceRecordDetailView
import com.renmevik.tingche.subjoin.pdfutils.ui.WatchPdfActivity

import java.util.Locale

import kotlinx.android.synthetic.main.activity_invoice_record_detail.*
import org.jetbrains.anko.startActivity

/**
 * Description :发票记录详情
 */
class InvoiceRecordDetailActivity : BaseMvpActivity<InvoiceRecordDetailPresenter>(), InvoiceRecordDetailView {
    override fun setLayoutId(): Int {
        return R.layout.activity_invoice_record_detail
    }

    /**
     * Injection fills mPresenter, so mView can only be set after inject; the presenter then calls
     * back into this activity, for example through getDelInvoiceRecord.
     */
    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
                .activityComponent(activityComponent)
                .paymentModule(PaymentModule())
                .build()
                .inject(this)

        mPresenter.mView = this
    }

    /**
     * Whether the extra groups are expanded; it starts false, so the first initData pass collapses
     * them.
     */
    private var isShowMore = false
    /**
     * Stays null until initData reads it from the intent; the delete listener and the search-order
     * click read its id from here.
     */
    var recordBean: InvoiceRecordBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    fun initView() {

        initData()

        initEvent()
    }

    private fun initData() {

        recordBean = intent.getParcelableExtra(INVOICE_RECORD)
        recordBean?.let {

            // Title type 0 shows the tax id and bank group with invoice_type_1; any other value
            // hides that group and uses invoice_type_2.
            if (it.titletype == 0) {
                gbInvoiceType.visibility = View.VISIBLE
                et_duty.text = it.taxid
                et_open_bank.text = it.bank
                et_bank.text = it.acount
                tvInvoiceType.text = this.getStringExt(R.string.invoice_type_1)
            }else{
                gbInvoiceType.visibility = View.GONE
                tvInvoiceType.text = this.getStringExt(R.string.invoice_type_2)
            }

            et_title.text = it.title
            et_phone.text = it.phonenum
            et_address.text = it.address
            tvInvoiceCode.text = "暂定"
            // The amount is formatted through the yuan_3 string resource pattern using the default
            // locale.
            tvPrice.text = String.format(Locale.getDefault(),getStringExt(R.string.yuan_3),it.amount)
            tvOpenInvoiceDate.text = it.createtime
            et_explain.text = it.note
            et_email.text = it.email
            etMyPhone.text = "暂定"
            tvSearchOrder.text = String.format(Locale.getDefault(),getStringExt(R.string.invoice_explain),it.ordernum)

            // Statuses 1 and 2 both hide the invoice detail frame and show state text 1; status 3
            // shows the frame with state text 2; any other value leaves both as the layout set
            // them.
            when(it.status){
                1 -> {
                    flInvoiceDetail.visibility = View.GONE
                    state.text = this.getStringExt(R.string.invoice_open_state_1)
                }
                2 -> {
                    flInvoiceDetail.visibility = View.GONE
                    state.text = this.getStringExt(R.string.invoice_open_state_1)
                }
                3 -> {
                    state.text = this.getStringExt(R.string.invoice_open_state_2)
                    flInvoiceDetail.visibility = View.VISIBLE
                }
                else ->{}
            }
        }

        // gbShowMoreType becomes visible only when the page is expanded and the title type is 0,
        // the same rule the toggle in initEvent applies.
        if (!isShowMore) {
            gbShowMore.visibility = View.GONE
            gbShowMoreType.visibility = View.GONE
        }else{
            gbShowMore.visibility = View.VISIBLE

            recordBean?.let {
                if (it.titletype == 0)
                    gbShowMoreType.visibility = View.VISIBLE
            }
        }

    }

    private fun initEvent() {

        // Each tap flips isShowMore and swaps the label and end drawable between show_more with
        // invoice_unfold and show_more_1 with invoice_packup.
        flShowMore.onClick {
            if (!isShowMore) {
                gbShowMore.visibility = View.VISIBLE
                isShowMore = true

                recordBean?.let {
                    if (it.titletype == 0)
                        gbShowMoreType.visibility = View.VISIBLE
                }

                showMore.text = getStringExt(R.string.show_more_1)
                showMore.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawableExt(R.drawable.invoice_packup),null)
            } else {
                gbShowMore.visibility = View.GONE
                isShowMore = false
                gbShowMoreType.visibility = View.GONE

                showMore.text = getStringExt(R.string.show_more)
                showMore.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawableExt(R.drawable.invoice_unfold),null)
            }
        }


        headBar.setRightViewClickListener(HeaderRightClickListener(this))

        //搜索订单
        tvSearchOrder.onClick {
            // Opens the order list for this record's id.
            InvoiceOrderListActivity.actionStart(this@InvoiceRecordDetailActivity,recordBean!!.id)
        }

        //查看发票
        tvSearchInvoice.onClick {
            WatchPdfActivity.actionStart(this@InvoiceRecordDetailActivity,"http://www.ycps.tp.edu.tw/mediafile/1934/news/154/2013-12/wasdwasd.pdf")
        }
        //下载发票
        tvDownload.onClick {
            // Wraps a VIEW intent for this uri in a chooser, so the user picks which app opens it.
            val uri: Uri = Uri.parse("http://img.mp.itc.cn/upload/20170412/61548a02ff9348aca7e44f05e6857c34_th.jpeg")
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = uri
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
    }



    /**
     * Only a true result shows a toast; false is ignored and the page stays as it is.
     */
    override fun getDelInvoiceRecord(result: Boolean) {
        if (result) {
            myToast("删除成功")
        }
    }

    companion object {

        const val INVOICE_RECORD = "invoiceRecord"

        /**
         * The bean travels as an intent extra under INVOICE_RECORD, and initData reads it back
         * with getParcelableExtra.
         */
        fun actionStart(activity: Activity, bean: InvoiceRecordBean){
            activity.startActivity<InvoiceRecordDetailActivity>(
                    INVOICE_RECORD to bean
            )
        }

    }
}
