/*
 * Drives a recharge screen where the user picks a preset amount from a three-column grid or types
 * one, then submits it with the chosen pay type and model. The grid adapter and the amount field's
 * text watcher both update the shared prices list. A grid tap writes the amount and marks one
 * preset, while any edit unmarks all of them. The button hands the amount to the presenter, whose
 * reply comes back through getRechargeResult to the payment view.
 */
package com.renmevik.payment.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DefaultTextWatcher
import com.renmevik.payment.databinding.ActivityRechargeBinding
import com.renmevik.payment.entity.bean.Prices
import com.renmevik.payment.injection.component.DaggerPaymentComponent
import com.renmevik.payment.injection.module.PaymentModule
import com.renmevik.payment.presenter.RechargePresenter
import com.renmevik.payment.presenter.view.RechargeView
import com.renmevik.payment.ui.adapter.RechargeGridAdapter
import com.renmevik.utils.GridItemDecoration

class RechargeActivity : BaseVBMvpActivity<ActivityRechargeBinding, RechargePresenter>(),RechargeView{

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityRechargeBinding {
        return ActivityRechargeBinding.inflate(inflater)
    }

    override fun initInjectComponent() {
        DaggerPaymentComponent.builder()
            .activityComponent(activityComponent)
            .paymentModule(PaymentModule())
            .build()
            .inject(this)
        // Runs after inject, which fills mPresenter, so the presenter has this screen to report
        // back to.
        mPresenter.mView = this
    }


    /**
     * Shared by the grid and the text watcher; each entry's select flag decides which preset shows
     * as chosen.
     */
    private lateinit var prices: MutableList<Prices>

    private lateinit var adapter: RechargeGridAdapter

    private fun initData() {
        prices = ArrayList()
        initPriceData()
        adapter.setData(prices)
        // Taps on the preset already selected are ignored. For an unselected one, every entry's
        // flag is recomputed so only the tapped entry stays selected, then the list goes back to
        // the adapter to redraw.
        adapter.setOnItemClickListener { t, _ ->
            if (!t.select) {
                // The amount goes in first: the text watcher clears the grid's selection on each edit.
                setEditCharSequence(t)
                for (prices in this.prices) {
                    prices.select = t == prices
                }
                adapter.setData(prices)
            }
        }
    }

    private fun initPriceData() {
        // Builds six presets, 10, 20, 50, 100, 200 and 500, with only the first marked selected.
        for (i in 0..5) {
            var prices: Prices
            when (i) {
                0 -> {
                    prices = Prices("10", true)
                }
                1 -> {
                    prices = Prices("20")
                }
                2 -> {
                    prices = Prices("50")
                }
                3 -> {
                    prices = Prices("100")
                }
                4 -> {
                    prices = Prices("200")
                }
                else -> {
                    prices = Prices("500")
                }
            }
            this.prices.add(prices)
            // Shows the first preset's amount with the cursor at the end.
            binding!!.priceEt.setText(this.prices[0].price)
            binding!!.priceEt.setSelection(this.prices[0].price.length)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val layoutManager = GridLayoutManager(this, 3)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addItemDecoration(
            GridItemDecoration(
                3,
                AndroidUtils.dip2Px(this, 14f).toInt(),
                AndroidUtils.dip2Px(this, 10f).toInt()
            )
        )
        adapter = RechargeGridAdapter(this)
        binding!!.recyclerView.adapter = adapter
        // initData must come before initEvent: if the watcher were attached first, writing the
        // default amount would clear the first preset's selection.
        initData()
        initEvent()
    }


    private fun initEvent() {

        binding!!.rechargeBtn.onClick {
            // An empty field stops here with a short toast and sends no request.
            if (binding!!.priceEt.text.isNullOrEmpty()) {
                Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // The amount goes as the typed text, along with the pay type and model currently set
            // on the payment view.
            mPresenter.paymentRecharge(binding!!.priceEt.text.toString(),binding!!.paymentView.payType,binding!!.paymentView.getPayModel())
        }
        binding!!.priceEt.addTextChangedListener(object : DefaultTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each setText below fires this watcher again with the corrected text, so the
                // nested call finishes the work, including clearing the grid.
                var text = s
                if (s != null) {
                    if (s.contains(".")) {
                        // Keeps at most two decimals: "12.345" has its dot at index 2 and three
                        // digits after it, so it is cut to the first five characters, "12.34".
                        if (s.length - 1 - s.toString().indexOf(".") > 2) {
                            text = s.toString().subSequence(
                                0,
                                s.toString().indexOf(".") + 3
                            )
                            binding!!.priceEt.setText(text)
                            binding!!.priceEt.setSelection(text.length)
                        }
                    }
                }
                if (text != null) {
                    // A lone dot, typed first, becomes "0." with the cursor after it.
                    if (text.toString().trim() == ".") {
                        text = "0$text"
                        binding!!.priceEt.setText(text)
                        binding!!.priceEt.setSelection(text.length)
                    }
                }
                if (text != null) {
                    // A leading zero followed by anything but a dot is reduced to "0", so typing
                    // "05" leaves "0". The early return skips the clearing below, which the
                    // re-entered call for "0" performs.
                    if (text.startsWith("0") && s.toString().trim().length > 1) {
                        if (s.toString().substring(1, 2) != ".") {
                            binding!!.priceEt.setText(text.subSequence(0, 1))
                            binding!!.priceEt.setSelection(1)
                            return
                        }
                    }
                }
                // Any edit unmarks every preset, so a typed amount never shows a preset as chosen.
                if (s != null){
                    for (prices in prices) {
                        prices.select = false
                    }
                    adapter.setData(prices)
                }
            }
        })
    }

    private fun setEditCharSequence(prices: Prices) {
        binding!!.priceEt.setText(prices.price)
        binding!!.priceEt.setSelection(prices.price.length)
    }

    override fun getRechargeResult(result: String) {
        // Hands the presenter's result string to the payment view's payment call.
        binding!!.paymentView.payment(result)
    }
}
