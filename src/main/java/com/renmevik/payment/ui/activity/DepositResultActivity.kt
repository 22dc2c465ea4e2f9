/*
 * Shows the outcome of one withdrawal record: the amount, the fee, the target bank with the card's
 * last four digits, and a status label. actionStart packs the record into the intent under
 * DEPOSIT_BEAN, and setupViews reads it back from that same key to fill the binding views. If no
 * record arrives, every view keeps its layout default.
 */
package com.renmevik.payment.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.payment.R
import com.renmevik.payment.databinding.ActivityDepositResultBinding
import com.renmevik.payment.entity.bean.DepositRecordBean
import org.jetbrains.anko.startActivity
import java.util.Locale

/**
 *des 提现结果activity
 **/
class DepositResultActivity : BaseVBActivity<ActivityDepositResultBinding>() {

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityDepositResultBinding {
        return ActivityDepositResultBinding.inflate(inflater)
    }

    override fun setupViews() {
        val depositBean = intent.getParcelableExtra<DepositRecordBean>(DEPOSIT_BEAN)

        if (depositBean != null) {
                // Amount and fee each go through a string resource that serves as a format
                // pattern, formatted with the device locale.
                binding!!.tvPrice.text = String.format(Locale.getDefault(), getStringExt(R.string.yuan_3),depositBean.amount)
            binding!!.tvServiceCharge.text = String.format(Locale.getDefault(), getStringExt(R.string.deposit_detail_lab_2),depositBean.poundage)
            // Keeps only the final four characters of cardno; for a 16-character number the range
            // is 12 until 16. cardno must hold at least four characters at this point.
            val numberList = depositBean.cardno.substring(depositBean.cardno.length - 4, depositBean.cardno.length)
            binding!!.tvIntoBank.text = String.format(Locale.getDefault(), resources.getString(R.string.deposit_payment_lab3), depositBean.bankname, numberList)
            // Statuses 1 and 2 show showOutTime with red text, 3 hides it with gray text, and 4
            // hides it with red text. Any other value leaves showOutTime and the state view as the
            // layout set them.
            when (depositBean.status) {
                1 -> {
                    binding!!.showOutTime.visibility = View.VISIBLE
                    binding!!.tvState.text = getString(R.string.deposit_status_1)
                    binding!!.tvState.setTextColor(getColorExt(R.color.common_text_red))
                }
                2 -> {
                    binding!!.showOutTime.visibility = View.VISIBLE
                    binding!!.tvState.text = getString(R.string.deposit_status_2)
                    binding!!.tvState.setTextColor(getColorExt(R.color.common_text_red))
                }
                3 -> {
                    binding!!.showOutTime.visibility = View.GONE
                    binding!!.tvState.text = getString(R.string.deposit_status_3)
                    binding!!.tvState.setTextColor(getColorExt(R.color.common_gray_2))
                }
                4 -> {
                    binding!!.showOutTime.visibility = View.GONE
                    binding!!.tvState.text = getString(R.string.deposit_status_4)
                    binding!!.tvState.setTextColor(getColorExt(R.color.common_text_red))
                }
            }
        }
    }


    companion object {
        private const val DEPOSIT_BEAN ="depositBean"

        /**
         * 打开提现结果 页面
         * @param bean
         */
         fun actionStart(activity: Activity,bean: DepositRecordBean){
            activity.startActivity<DepositResultActivity>(DEPOSIT_BEAN to bean)
        }
    }
}
