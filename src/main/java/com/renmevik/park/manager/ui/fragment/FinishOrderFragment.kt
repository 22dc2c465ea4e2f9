/*
 * Shows a paged list of parking orders fetched from the presenter with a first argument of 1, and
 * opens a payment result screen for orders with status 2. Refresh and load-more both call
 * startParkingRecordListByPage, and the presenter answers through getFinishOrder, which appends to
 * mOrderBeans and hands that whole list to the adapter. A row's menu offers deletion behind a
 * confirm dialog. Deleting successfully, or receiving a ParkingEvaluateEvent on the bus, sets page
 * to 1 and refreshes. The bus subscription lives from onViewCreated to onDestroyView, and
 * initInjectComponent must run before anything uses mPresenter.
 */
package com.renmevik.park.manager.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.fragment.BaseRecyclerFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.event.ParkingEvaluateEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.FinishOrderPresenter
import com.renmevik.park.manager.presenter.view.FinishOrderView
import com.renmevik.park.manager.ui.activity.VehiclePaymentResultActivity
import com.renmevik.park.manager.ui.adapter.FinishOrderAdapter
import com.renmevik.park.manager.utils.itemDecoration.ParkingOrderDecoration
import com.renmevik.park.manager.weight.dialog.ShowOrderMenu
import com.renmevik.rxbus.Bus

class FinishOrderFragment : BaseRecyclerFragment<FinishOrderPresenter>(), FinishOrderView {

    /**
     * Set in setupRecyclerView and null before that, so results that arrive earlier are stored but
     * not shown.
     */
    private var adapter: FinishOrderAdapter? = null
    /**
     * Created on the first menu click and reused after that. Its listener is replaced on every
     * click, so delete acts on the bean of the row that was just clicked.
     */
    var orderMenu: ShowOrderMenu? = null
    /**
     * Collects rows across pages and is cleared only by onRefreshListener.
     */
    private val mOrderBeans by lazy {
        ArrayList<ParkingOrderBean>()
    }

    override fun setLayoutId(): Int {
        return R.layout.layout_refresh_view
    }

    override fun setupRecyclerView() {
        recyclerView.apply {
            // The 16dp spacing and 30dp bottom pass through dip2Px and are truncated to whole
            // pixels by toInt().
            val space = AndroidUtils.dip2Px(this@FinishOrderFragment.context!!, 16f).toInt()
            val bottom = AndroidUtils.dip2Px(this@FinishOrderFragment.context!!, 30f).toInt()
            this.addItemDecoration(ParkingOrderDecoration(space, bottom))
            // Inside apply, a plain adapter means recyclerView.adapter. The qualified name is
            // needed to set the fragment's own field, and also sets the view's adapter.
            this@FinishOrderFragment.adapter = FinishOrderAdapter(this@FinishOrderFragment.context!!).also {
                this.adapter = it
            }

            setHasFixedSize(true)

            this@FinishOrderFragment.adapter!!.setOnMenuClickListener(object : FinishOrderAdapter.OnMenuClickListener {
                override fun menuClick(view: View, bean: ParkingOrderBean) {

                    if (orderMenu == null)
                        orderMenu = ShowOrderMenu(this@FinishOrderFragment.context!!)
                    orderMenu?.setOnMenuClickListener(object : ShowOrderMenu.OnMenuClickListener {
                        override fun deleteClick() {
                            // The delete request is sent only when the confirm button is pressed,
                            // and cancel has no listener. If serialno is null, the !! throws.
                            DialogUtils.instance.showActionDialog(
                                this@FinishOrderFragment.context!!,
                                this@FinishOrderFragment.context!!.getStringExt(R.string.order_delete_title),
                                this@FinishOrderFragment.context!!.getStringExt(R.string.order_delete_msg),
                                this@FinishOrderFragment.context!!.getStringExt(R.string.cancel),
                                this@FinishOrderFragment.context!!.getStringExt(R.string.right),
                                DialogInterface.OnClickListener { _, _ ->
                                    mPresenter.deleteItemParkingRecord(bean.serialno!!)
                                },
                                null
                            )
                        }

                        override fun invoiceClick() {
                        }

                    })

                    orderMenu?.showPopWdByLocation(view)
                }

            })

            // Taps on rows with any status other than 2 are ignored.
            this@FinishOrderFragment.adapter!!.setOnItemClickListener { item, _ ->
                if (item.status == 2) {
                    VehiclePaymentResultActivity.actionStart(activity!!, item.serialno!!)
                }
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }


    private fun initEvent() {
        // Sets page to 1 before refreshing, because onRefreshListener does not reset the page
        // itself.
        Bus.bus.ofType(ParkingEvaluateEvent::class.java).subscribe {
            page = 1
            onRefreshListener()
        }.registerInBus(this)
    }

    override fun dataSetSize() = mOrderBeans.size

    override fun onRefreshListener() {
        // Clearing here means the next getFinishOrder fills an empty list, so the result replaces
        // the old rows instead of being appended to them.
        mOrderBeans.clear()
        mPresenter.startParkingRecordListByPage(1, page, pageSize)
    }

    override fun onLoadingListener() {
        // Sends the same request as refresh but keeps the loaded rows, so the new page is
        // appended. The page number is not advanced here.
        mPresenter.startParkingRecordListByPage(1, page, pageSize)
    }

    override fun getFinishOrder(result: BaseEntity<ParkingOrderBean>) {
        // If content is null, the list and adapter stay unchanged and showSuccess is not called.
        result.content?.let { content ->
            mOrderBeans.addAll(content)
            adapter?.setData(mOrderBeans)
            showSuccess(content)
        }
    }

    override fun showArrearageDetail(arrearsBean: ArrearsListBean) {

    }

    override fun showParkingDetail(t: VehicleOrderEntity) {

    }

    /**
     * Only success is reported and reloads the list from page 1; false shows nothing.
     */
    override fun deleteRecord(t: Boolean) {
        if (t) {
            // Sets page to 1 before refreshing, because onRefreshListener does not reset the page.
            Toast.makeText(requireActivity(), "删除记录成功", Toast.LENGTH_SHORT).show()
            page = 1
            onRefreshListener()
        }
    }

    override fun initInjectComponent() {
        // Builds the component that fills mPresenter, then attaches this fragment as the
        // presenter's view so that callbacks such as getFinishOrder reach it.
        DaggerParkServiceComponent.builder()
            .parkManagerModule(ParkManagerModule())
            .activityComponent(activityComponent)
            .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the subscription that initEvent registered under this fragment, so events
        // arriving after the view is gone trigger no refresh.
        Bus.unregister(this)
    }

}
