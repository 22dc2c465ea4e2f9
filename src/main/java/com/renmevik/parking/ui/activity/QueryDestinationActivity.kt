/*
 * Lets the user choose a start and an end place, shows up to three saved routes, and opens route
 * planning for the chosen pair. Tapping either text field opens SearchDestinationActivity with
 * CURRENT_TYPE or TARGET_TYPE. The picked place comes back as a QueryPlaceEvent on Bus and is
 * stored in the field's bean. The swap button moves the two fields past each other and flips
 * isCurrentView, so later results land in the bean that matches where each field now sits.
 * routeToLine saves the pair and starts RouteDividerActivity.
 */
package com.renmevik.parking.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.registerInBus
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.DateUtils
import com.renmevik.parking.R
import com.renmevik.parking.bean.RoutePlanBean
import com.renmevik.parking.db.DBQueryAddressBean
import com.renmevik.parking.db.DBRouteDividerBean
import com.renmevik.parking.db.dao.RouteDividerDao
import com.renmevik.parking.event.QueryPlaceEvent
import com.renmevik.parking.ui.adapter.QueryDestinationAdapter
import com.renmevik.rxbus.Bus

import kotlinx.android.synthetic.main.activity_query_destination.*

import org.jetbrains.anko.startActivity

/**
 * @desc   : 查询预测
 */
@Route(path = "/destination/QueryDestinationActivity")
class QueryDestinationActivity : BaseActivity(), View.OnClickListener {

    /**
     * These values travel to SearchDestinationActivity and return as QueryPlaceEvent.type, which
     * tells which text field the result belongs to.
     */
    companion object {
        private const val CURRENT_TYPE = 1
        private const val TARGET_TYPE = 2
        fun actionStart(activity: Activity) {
            activity.startActivity<QueryDestinationActivity>()
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_query_destination

    /**
     * Always holds the start of the route and targetPoiItem always holds the end, whichever view
     * is shown at the top.
     */
    private var currentPoiItem: DBQueryAddressBean? = null

    private var targetPoiItem: DBQueryAddressBean? = null

    /**
     * True while currentLoad sits in the start position. Each swap flips it.
     */
    private var isCurrentView = true

    private lateinit var adapter: QueryDestinationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    override fun onStart() {
        super.onStart()
        getDataForDb()
    }

    private fun initView() {
        // Starts with a "my location" entry that has empty coordinates. routeToLine finds it by
        // the "myLocationId" id and fills in the device position just before it is used.
        currentPoiItem = DBQueryAddressBean("myLocationId", getStringExt(R.string.parking_my_location_lab), "", "", "", DateUtils.getCurTime())
        currentLoad.text = currentPoiItem?.placeName
        adapter = QueryDestinationAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun initEvent() {
        changeView.onClick { changeForStart() }
        currentLoad.onClick(this)
        targetLoad.onClick(this)
        // Both ends must be set before a route is planned. A missing start is reported before a
        // missing end.
        headerBar.setRightViewClickListener {
            if (currentPoiItem == null) {
                myToast(R.string.parking_destination_current_point_no)
            } else if (targetPoiItem == null) {
                myToast(R.string.parking_destination_target_point_no)
            } else {
                routeToLine()
            }
        }
        // The subscription is tied to this activity and released by Bus.unregister in onDestroy.
        // Without that, events would keep writing to the views after the activity is gone.
        Bus.bus.ofType(QueryPlaceEvent::class.java).subscribe {
            var placeName = it.message.placeName
            if (TextUtils.isEmpty(placeName)) {
                placeName = it.message.address
            }
            // Any type other than TARGET_TYPE updates the currentLoad field; the bean follows the
            // field's current position.
            if (it.type == TARGET_TYPE) {
                targetLoad.text = placeName
                // The text follows the view that was tapped, but the bean follows its position.
                // After one swap, a result from targetLoad, which now sits on top, becomes the
                // start.
                if (isCurrentView) targetPoiItem = it.message else currentPoiItem = it.message
            } else {
                currentLoad.text = placeName
                if (isCurrentView) currentPoiItem = it.message else targetPoiItem = it.message
            }
        }.registerInBus(this@QueryDestinationActivity)
        // A saved route is refreshed in storage and both of its ends are taken over before
        // planning starts right away.
        adapter.setOnItemClickListener { item, _ ->
            RouteDividerDao.getInstance().saveOrUpdate(item)
            currentPoiItem = item.currentAddress
            targetPoiItem = item.targetAddress
            routeToLine()
        }
    }

    /**
     * 路线规划视图跳转
     */
    private fun routeToLine() {
        if (currentPoiItem != null && targetPoiItem != null) {
            // Either end may be the "my location" entry, so both are checked and filled from the
            // app's current position.
            if (currentPoiItem?.poiId == "myLocationId") {
                currentPoiItem?.lat = RenmeVikApp.instance.currentLat?.latitude.toString()
                currentPoiItem?.lng = RenmeVikApp.instance.currentLat?.longitude.toString()
            }
            if (targetPoiItem?.poiId == "myLocationId") {
                targetPoiItem?.lat = RenmeVikApp.instance.currentLat?.latitude.toString()
                targetPoiItem?.lng = RenmeVikApp.instance.currentLat?.longitude.toString()
            }
            // Storing the pair here is what puts it in the three-route history that onStart
            // reloads.
            RouteDividerDao.getInstance().save(currentPoiItem!!, targetPoiItem!!)
            this@QueryDestinationActivity.startActivity<RouteDividerActivity>(
                    "currentLat" to currentPoiItem?.lat, "currentLng" to currentPoiItem?.lng, "targetLat" to targetPoiItem?.lat, "targetLng" to targetPoiItem?.lng, "placeName" to targetPoiItem!!.placeName, "address" to targetPoiItem!!.address
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renmevik.tingche.R.id.changeView -> changeForStart()
            com.renmevik.tingche.R.id.currentLoad -> SearchDestinationActivity.actionStart(this, currentLoad, CURRENT_TYPE)
            com.renmevik.tingche.R.id.targetLoad -> SearchDestinationActivity.actionStart(this, targetLoad, TARGET_TYPE)
        }
    }

    /**
     * 切换
     */
    private fun changeForStart() {
        // The two fields trade y positions and the arrow turns a further half turn. The target
        // values are read before anything moves.
        val set = AnimatorSet()
        val animators = arrayOf<Animator>(
                ObjectAnimator.ofFloat(currentLoad, "y", targetLoad.y),
                ObjectAnimator.ofFloat(targetLoad, "y", currentLoad.y),
                ObjectAnimator.ofFloat(changeView, "rotation", changeView.rotation + 180)
        )
        set.playTogether(*animators)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // The beans are swapped only when the move ends. The button stays disabled until then,
            // so a second tap cannot swap them twice.
            override fun onAnimationEnd(animation: Animator) {
                changeView.isEnabled = true
                val temp = currentPoiItem
                currentPoiItem = targetPoiItem
                targetPoiItem = temp
                if (isCurrentView) {
                    // isCurrentView was already flipped at the start, so true means targetLoad is
                    // back at the bottom and asks for an end point.
                    targetLoad.hint = getStringExt(R.string.parking_input_end_point)
                } else {
                    targetLoad.hint = getStringExt(R.string.parking_input_start_point)
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // The flag flips at the start, not the end, so it already shows the new layout while
            // the fields are moving.
            override fun onAnimationStart(animation: Animator) {
                changeView.isEnabled = false
                isCurrentView = !isCurrentView
            }

        })
        set.duration = 300
        set.start()
    }

    /**
     * 数据库获取
     */
    private val mData = mutableListOf<DBRouteDividerBean>()
    /**
     * Runs on every onStart. If the query finds nothing, mData stays cleared and the adapter is
     * given an empty list, which removes any stale rows.
     */
    private fun getDataForDb() {
        mData.clear()
        RouteDividerDao.getInstance().findAllByLimit(3) { event ->
            if (event.isNotEmpty()) {
                mData.clear()
                mData.addAll(event)
            }
            adapter.setData(mData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the QueryPlaceEvent subscription that initEvent registered for this
        // activity.
        Bus.unregister(this)
    }
}
