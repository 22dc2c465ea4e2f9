/*
 * Shows one invoice record that arrives as a parcelable extra, fills the bound layout from it and
 * lets the user expand a collapsible details section. actionStart packs the record under
 * INVOICE_RECORD, and onCreate calls initView, which runs initData to read that extra into
 * recordBean and populate the views, then initEvent to attach click handlers. The handlers share
 * recordBean and isShowMore: the expand toggle flips isShowMore and the visibility of two groups,
 * while the delete action sends the record id to the presenter. The presenter reports back through
 * getDelInvoiceRecord, and initInjectComponent hands it this activity as its view.
 */
package com.renmevik.invoice.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.renmevik.base.ext.getDrawableExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceRecordBean
import com.renmevik.invoice.databinding.ActivityInvoiceRecordDetailBinding
import com.renmevik.invoice.injection.component.DaggerInvoiceComponent
import com.renmevik.invoice.injection.module.InvoiceModule
import com.renmevik.invoice.presenter.InvoiceRecordDetailPresenter
import com.renmevik.invoice.presenter.view.InvoiceRecordDetailView
import com.renmevik.tingche.subjoin.pdfutils.ui.WatchPdfActivity
import org.jetbrains.anko.startActivity
import java.util.Locale

/**
 * 开票记录详情
 */
class InvoiceRecordDetailActivity : BaseVBMvpActivity<ActivityInvoiceRecordDetailBinding, InvoiceRecordDetailPresenter>(), InvoiceRecordDetailView {

    companion object {

        /**
         * Extra key shared by actionStart and initData; if the two ever differ, initData finds no
         * record and leaves every view untouched.
         */
        const val INVOICE_RECORD = "invoiceRecord"

        /**
         * Anko's startActivity builds the intent with the bean as an extra, and initData reads it
         * back with getParcelableExtra, so InvoiceRecordBean has to be Parcelable.
         */
        fun actionStart(activity: Activity, bean: InvoiceRecordBean) {
            activity.startActivity<InvoiceRecordDetailActivity>(
                INVOICE_RECORD to bean
            )
        }
    }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityInvoiceRecordDetailBinding {
        return ActivityInvoiceRecordDetailBinding.inflate(inflater)
    }

    /**
     * Whether the extra detail groups are expanded; it starts false and only the flShowMore click
     * handler flips it.
     */
    private var isShowMore = false
    /**
     * Set only by initData from the extra; it stays null when the extra is absent, and then the
     * delete and order-list handlers throw on their !! access.
     */
    var recordBean: InvoiceRecordBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Builds the invoice component, injects this activity so mPresenter is populated, then
     * registers the activity as the presenter's view so results can come back.
     */
    override fun initInjectComponent() {
        DaggerInvoiceComponent.builder()
            .activityComponent(activityComponent)
            .invoiceModule(InvoiceModule())
            .build().inject(this)
        mPresenter.setMView(this)
    }


    fun initView() {
        initData()
        initEvent()
    }

    private fun initData() {

        // If the intent or the extra is null, the whole block is skipped and every bound view
        // keeps its layout default.
        intent?.getParcelableExtra<InvoiceRecordBean>(INVOICE_RECORD)?.run {

            recordBean = this

            binding!!.apply {
                //抬头类型为0时显示纳税人识别号和开户行信息
                if (this@run.titletype == 0) {
                    gbInvoiceType.visibility = View.VISIBLE
                    etDuty.text = this@run.taxid
                    etOpenBank.text = this@run.bank
                    etBank.text = this@run.acount
                    tvInvoiceType.text = getStringExt(R.string.invoice_type_1)
                } else {
                    gbInvoiceType.visibility = View.GONE
                    tvInvoiceType.text = getStringExt(R.string.invoice_type_2)
                }

                etTitle.text = this@run.title
                etPhone.text = this@run.phonenum
                etAddress.text = this@run.address
                tvInvoiceCode.text = "暂定"
                // Fills the yuan_3 format string with the amount, using the device's default
                // locale.
                tvPrice.text = String.format(Locale.getDefault(), getStringExt(R.string.yuan_3), this@run.amount)
                tvOpenInvoiceDate.text = this@run.createtime
                etExplain.text = this@run.note
                etEmail.text = this@run.email
                etMyPhone.text = "暂定"
                tvSearchOrder.text =
                    String.format(Locale.getDefault(), getStringExt(R.string.invoice_explain), this@run.ordernum)

                // Statuses 1 and 2 both hide flInvoiceDetail and show the first state text, and
                // only 3 reveals it; any other value leaves both at their layout defaults.
                when (this@run.status) {
                    1 -> {
                        flInvoiceDetail.visibility = View.GONE
                        state.text = getStringExt(R.string.invoice_open_state_1)
                    }
                    2 -> {
                        flInvoiceDetail.visibility = View.GONE
                        state.text = getStringExt(R.string.invoice_open_state_1)
                    }
                    3 -> {
                        flInvoiceDetail.visibility = View.VISIBLE
                        state.text = getStringExt(R.string.invoice_open_state_2)
                    }
                }
            }
        }

        // initView runs once from onCreate while isShowMore is still false, so both groups start
        // hidden whatever the title type; the else branch mirrors the expanded state set by the
        // click handler.
        if (!isShowMore) {
            binding!!.apply {
                gbShowMore.visibility = View.GONE
                gbShowMoreType.visibility = View.GONE
            }
        } else {
            binding!!.apply {
                gbShowMore.visibility = View.VISIBLE
                recordBean?.run {
                    if (titletype == 0) {
                        gbShowMoreType.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initEvent() {

        // Each click swaps between expanded and collapsed, updating the flag, the group
        // visibility, the label text and the arrow drawable together.
        binding!!.flShowMore.onClick {
            if (!isShowMore) {
                binding!!.gbShowMore.visibility = View.VISIBLE
                isShowMore = true
                recordBean?.run {
                    // The type-specific group appears only for title type 0, matching
                    // gbInvoiceType in initData; collapsing hides it unconditionally.
                    if (titletype == 0) {
                        binding!!.gbShowMoreType.visibility = View.VISIBLE
                    }
                }
                binding!!.apply {
                    showMore.text = getStringExt(R.string.show_more_1)
                    binding!!.showMore.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getDrawableExt(R.drawable.invoice_packup), null
                    )
                }
            } else {
                binding!!.gbShowMore.visibility = View.GONE
                isShowMore = false
                binding!!.gbShowMoreType.visibility = View.GONE
                binding!!.apply {
                    showMore.text = getStringExt(R.string.show_more)
                    binding!!.showMore.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, getDrawableExt(R.drawable.invoice_unfold), null
                    )
                }
            }
        }

        // Shows a confirmation dialog whose listener calls startDelInvoiceRecord with the current
        // record's id.
        binding!!.headBar.setRightViewClickListener {
            DialogUtils.getInstance().showActionDialog(
                this@InvoiceRecordDetailActivity,
                getStringExt(R.string.delete_invoice_title_lab),
                null,
                getStringExt(R.string.cancel),
                getStringExt(R.string.right),
                DialogInterface.OnClickListener { _, _ ->
                    run {
                        mPresenter.startDelInvoiceRecord(recordBean!!.id)
                    }
                },
                null
            )
        }

        binding!!.tvSearchOrder.onClick {
            // Opens the order list for the same record id shown here.
            InvoiceOrderListActivity.actionStart(this@InvoiceRecordDetailActivity, recordBean!!.id)
        }

        binding!!.tvSearchInvoice.onClick {
            WatchPdfActivity.actionStart(this, "http://www.ycps.tp.edu.tw/mediafile/1934/news/154/2013-12/wasdwasd.pdf")
        }

        binding!!.tvDownload.onClick {
            val uri = Uri.parse("http://img.mp.itc.cn/upload/20170412/61548a02ff9348aca7e44f05e6857c34_th.jpeg")
            // Wraps an ACTION_VIEW intent in a chooser so the user picks which app opens the uri.
            startActivity(Intent().apply {
                action = Intent.ACTION_VIEW;
                data = uri
            }.run {
                Intent.createChooser(this, "请选择浏览器")
            })
        }
    }

    /**
     * Only a successful result shows a toast; false produces no message and the activity stays
     * open.
     */
    override fun getDelInvoiceRecord(result: Boolean) {
        if (result) {
            myToast("删除成功")
        }
    }
}
