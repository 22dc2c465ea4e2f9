/*
 * Lets the user enter a plate number with a custom keyboard, saves it to the search history, and
 * asks the presenter for either payment details or arrears, depending on the mode passed in the
 * intent. The presenter answers through the view callbacks. These open the payment, arrears list
 * or arrears detail screen, or show a toast. History plates are reloaded from VehicleHistoryDao on
 * every onStart into plateBeans, which backs a three-column grid. Tapping a plate puts it back
 * into the input, and the adapter's menu clears the history.
 */
package com.renmevik.park.manager.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.XKeyboardKayLayout1
import com.renmevik.base.widgets.popup.PopWdSelectContent
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ArrearsListBean
import com.renmevik.park.manager.bean.CarBean
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.db.DbParkPlateBean
import com.renmevik.park.manager.db.VehicleHistoryDao
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.presenter.QuickPaymentPresenter
import com.renmevik.park.manager.presenter.view.QuickPaymentView
import com.renmevik.park.manager.ui.adapter.QuickPaymentAdapter
import com.renmevik.park.manager.weight.ParkingEditText
import com.renmevik.utils.GridItemDecoration
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_quick_payment.*
import org.jetbrains.anko.startActivity

class QuickPaymentActivity : BaseMvpActivity<QuickPaymentPresenter>(),QuickPaymentView {

    /**
     * Mode read from the intent in initView; in initEvent only MODEL_PAYMENT requests vehicle
     * details, and any other value requests arrears.
     */
    private var model:Int = 0
    private val adapter: QuickPaymentAdapter by lazy {  QuickPaymentAdapter(this)  }

    private var popWdSelectContent : PopWdSelectContent? = null
    private val carBeans : MutableList<String> = ArrayList()

    /**
     * The same list object is handed to the adapter. It is refilled from the history store on each
     * onStart and emptied by the clear-history menu.
     */
    val plateBeans:MutableList<DbParkPlateBean> = ArrayList()

    companion object {

        const val MODEL_PAYMENT = 0
        const val MODEL_ARREARS = 1

        // Intent extra key under which callers pass MODEL_PAYMENT or MODEL_ARREARS.
        const val MODEL = "type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initRecycler()
        initEvent()
    }

    override fun setLayoutId() = R.layout.activity_quick_payment

    override fun onStart() {
        super.onStart()
        showHistoryDao()
    }

    override fun initInjectComponent() {
        val vehicleComponent = DaggerParkServiceComponent.builder()
            .activityComponent(activityComponent)
            .build()
        vehicleComponent.inject(this)
        // Attaching the view here lets presenter responses reach the callbacks below.
        mPresenter.attachView(this)
    }

    override fun showArrearsCount(size: Int) {
    }

    override fun showVehicleDetail(entity: VehicleOrderEntity) {
        val vehicles = entity.parkingFeeInfo
        when{
            // A serialno takes priority over arrears: with a serialno and nonpaynum 3, the payment
            // screen opens, not the arrears list.
            vehicles?.serialno != null->{//跳转缴费详情界面
                vehicles.status = 1
                RenmeVikApp.mHandler.postDelayed({
                    VehiclePaymentActivity.actionStart(this,vehicles.carno!!)
                },300)
            }
            (entity.noPayInfo?.nonpaynum ?:0)>0 -> {//跳转欠费记录界面
                RenmeVikApp.mHandler.postDelayed({
                    ArrearsListActivity.actionStart(this@QuickPaymentActivity,entity.carno)
                },300)
            }
            else ->{//提示无数据
                myToast(R.string.quick_payment_no_data)
            }
        }
    }

    override fun showVehicleDetailError() {
        myToast(R.string.quick_payment_no_data)
    }

    override fun showArrearsList(bean: ArrearsListBean) {
        //跳转欠费详情
        if (bean.unPaymentDtoOutList.isNotEmpty()){
            startActivity<ArrearsDetailsActivity>(ArrearsDetailsActivity.VALUE to bean)
        }
    }

    override fun showHistoryList(dbParkPlateBean: DbParkPlateBean) {
        myToast("查询成功")
    }

    //显示车牌列表,让用户选择
    override fun showVehicleList(carBeans: List<CarBean>) {
        if (carBeans.isNotEmpty()){
            this.carBeans.clear()
            // Only the carno strings are kept, in the order received, replacing any earlier list.
            this.carBeans.addAll(carBeans.map { it.carno })
            showCarNumList()
        }else{
            Toast.makeText(this,R.string.parking_manager_no_vehicle_list,Toast.LENGTH_SHORT).show()
        }
    }

    //显示多个车牌
    private fun showCarNumList() {
        // The popup is created once and reused; later calls only replace its data and show it
        // again.
        if (popWdSelectContent == null){
            popWdSelectContent = PopWdSelectContent(this)
            popWdSelectContent?.setOnContentItemClickListener { text, index ->

            }
        }
        popWdSelectContent?.setContentData(this.carBeans)
        popWdSelectContent?.show()
    }

    //显示查询记录列表
    private fun showHistoryDao() {
        VehicleHistoryDao.instance.findAll {
            // An empty history leaves the previous list and the current input untouched.
            if (it.isNotEmpty()) {
                plateBeans.clear()
                plateBeans.addAll(it)
                adapter.setData(plateBeans)
                // Prefills the input with the first plate returned by the history store.
                parkingContent.setContent(it[0].plateNumber)
            }
        }
        // Requested on every onStart, whether or not any history was found.
        mPresenter.requestUnFinishOrder()
    }

    private fun initRecycler() {
        recyclerView.layoutManager = GridLayoutManager(this,3)
        recyclerView.adapter = adapter
        // Three columns with 8dp spacing converted to pixels.
        recyclerView.addItemDecoration(GridItemDecoration(3,AndroidUtils.dip2Px(this,8f).toInt()))

        // Tapping a history plate replaces the input with that plate.
        adapter.setOnItemClickListener { plateBean, position ->
            parkingContent.setContent(plateBean.plateNumber)
        }

        adapter.setOnMenuClickListener(object : QuickPaymentAdapter.OnMenuClickListener{
            override fun onMenuClick() {
                //清理历史
                DialogUtils.instance.showActionDialog(this@QuickPaymentActivity,
                    getStringExt(R.string.quick_delete_history_title),null,
                    getStringExt(R.string.cancel),
                    getStringExt(R.string.right),
                    DialogInterface.OnClickListener { dialog, which ->
                        plateBeans.clear()
                        // Clears both the stored history and the grid; the Cancel button is given
                        // a null listener.
                        VehicleHistoryDao.instance.deleteAll()
                        adapter.setData(plateBeans)
                    },null)
            }
        })
    }

    private fun initView() {
        // Defaults to MODEL_PAYMENT when the extra is missing.
        model = intent.getIntExtra(MODEL,MODEL_PAYMENT)

        xKeyboard.setOnInputChangeFinishListener {
            parkingContent.appendContent(it)
        }

        xKeyboard.setInputChangeListener(object :XKeyboardKayLayout1.OnInputChangeListener{
            override fun onInsertEvent(content: String) {
                parkingContent.appendContent(content)
            }

            override fun onDeleteEvent() {
                parkingContent.deleteContent()
            }

        })

        // Toggles the input's content visibility once at setup.
        parkingContent.toggleContentVisibility()
        parkingContent.setOnContentChangedListener(object : ParkingEditText.OnPasswordChangedListener{
            override fun startInput(position: Int): Boolean {
                // Shows the keyboard with a flag that is false only for the first input position.
                xKeyboard.showKeyboard(position !=0)
                return false
            }

            override fun onTextChanged(psw: String) {
            }

            override fun onInputFinish(psw: String) {
                // Hides the keyboard once the input reports it is finished.
                xKeyboard.hideKeyboard()
            }
        })
    }

    private fun initEvent() {
        commit.onClick {
            // On empty input, shows a toast and returns before anything is saved or requested.
            if (!parkingContent.isNotEmpty()){
                myToast(R.string.parking_service_input_license_number)
                return@onClick
            }
            val parkingCarNo = parkingContent.getContent()
            // The plate is saved to the history before the request, so it stays saved even if the
            // lookup finds nothing.
            VehicleHistoryDao.instance.save(parkingCarNo)

            if (model== MODEL_PAYMENT){//停车缴费,请求车牌信息
                mPresenter.requestVehicleDetail(parkingContent.getContent())
            }else {//欠费缴纳,请求欠费信息
                mPresenter.requestVehicleArrearsList(parkingContent.getContent())
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun onStop() {
        super.onStop()
        // Hides the custom keyboard whenever the screen stops being visible.
        xKeyboard.hideKeyboard()
    }
}
