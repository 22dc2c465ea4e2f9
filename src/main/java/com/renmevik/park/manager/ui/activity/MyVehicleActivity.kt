/*
 * Lists the vehicles bound to the user and lets the user unbind one. A refresh resets paging,
 * clears the local list and asks the presenter for vehicles, and getCarListResult appends them and
 * hands the list to the adapter. Deleting asks for confirmation through a dialog and then asks the
 * presenter to unbind by car number. On success a BindVehicleEvent is posted on Bus, and this
 * activity listens for that event, so every such event causes a fresh reload. The bus subscription
 * lasts until onDestroy.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseRecyclerActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.event.BindVehicleEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.MyVehiclePresenter
import com.renmevik.park.manager.presenter.view.MyVehicleView
import com.renmevik.park.manager.ui.adapter.MyVehicleAdapter
import com.renmevik.rxbus.Bus
import com.renmevik.utils.RecyclerBottomDecoration

import kotlinx.android.synthetic.main.activity_my_vehicle.*

import org.jetbrains.anko.startActivity

/**
 * 我的车辆列表
 */
class MyVehicleActivity : BaseRecyclerActivity<MyVehiclePresenter>(), MyVehicleView {
    /**
     * The adapter receives this same list through setData, and each refresh clears it before the
     * reload.
     */
    private val bindCarBeans = mutableListOf<BindCarBean>()
    private lateinit var adapter: MyVehicleAdapter
    override fun setLayoutId(): Int {
        return R.layout.activity_my_vehicle
    }
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .activityComponent(activityComponent)
                .parkManagerModule(ParkManagerModule())
                .build()
                .inject(this)
        // The presenter gets its view by direct assignment, which works only once injection has
        // set mPresenter.
        mPresenter.mView=this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // Each BindVehicleEvent triggers a full refresh, including the one this activity posts
        // after an unbind. registerInBus ties the subscription to this activity so that
        // Bus.unregister in onDestroy can end it.
        Bus.bus.ofType(BindVehicleEvent::class.java)
                .subscribe{onRefreshListener()}.registerInBus(this)
        btnCommit.onClick {
            startActivity<BindVehicleActivity>()
        }
    }

    override fun onLoadingListener() {
    }
    override fun onRefreshListener() {
       // Paging goes back to the first page so the reload starts from the top.
       page=DEFALULT_FIRST_PAGE
        // Clearing first matters because getCarListResult appends. Without it, a refresh of 3 cars
        // would show 6 rows.
        bindCarBeans.clear()
        mPresenter.startCarListResult()
    }

    override fun setupRecyclerView() {
        // The adapter is created here rather than injected, and it is lateinit. setupRecyclerView
        // must therefore run before any car list result arrives.
        adapter= MyVehicleAdapter(this)
        recyclerView.addItemDecoration(RecyclerBottomDecoration(0,AndroidUtils.dip2Px(this,10f).toInt()))
        recyclerView.adapter=adapter
        adapter.setOnItemDeleteClickListener(object :MyVehicleAdapter.OnItemDeleteClickListener{
            override fun onDeleteData(bean: BindCarBean) {
                DialogUtils.instance.showActionDialog(this@MyVehicleActivity,resources.getString(R.string.vehicle_delete_title),null,resources.getString(R.string.cancel), resources.getString(R.string.right),
                        object :DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                              // The car number of the tapped row is asserted non-null with !!
                              // before it is passed to the presenter.
                              mPresenter.startUnBindCarResult(bean.carno!!)
                            }
                        })
            }
        })
    }

    override fun dataSetSize(): Int {
        return bindCarBeans.size
    }

    override fun getBindCarDetail() {

    }

    override fun getUnBindCarResult(isResult: Boolean) {
        myToast("解绑成功")
        // Posting this event brings the list back through the subscription in initData, so the
        // unbound car disappears after the reload.
        Bus.send(BindVehicleEvent())
    }

    override fun getCarListResult(result: List<BindCarBean>) {
        // An empty result leaves the adapter's data as it was, but showSuccess still receives it.
        if (result.isNotEmpty()){
            bindCarBeans.addAll(result)
            adapter.setData(bindCarBeans)
        }
        showSuccess(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the bus subscription registered for this activity in initData.
        Bus.unregister(this)
    }

    companion object {
        fun actionStart(context: Context){
            context.startActivity<MyVehicleActivity>()
        }
    }
}
