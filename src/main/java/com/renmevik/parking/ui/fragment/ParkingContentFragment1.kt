/*
 * Renders a parking-lot detail view and switches its layout between two styles. initView, run from
 * onViewCreated, clones the starting constraints of parkingStyle into defaultSet.
 * initStyleParkingDetail later either reconnects a few rows into a horizontal arrangement or
 * restores that snapshot. initStyleHead looks up the header views once and then changes their
 * backgrounds and title visibility. Because of the snapshot, initView must run before
 * initStyleParkingDetail(false).
 */
package com.renmevik.parking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBFragment
import com.renmevik.base.widgets.IconfontTextView
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingContent1Binding
import com.renmevik.parking.model.MapPark

class ParkingContentFragment1:BaseVBFragment<ActivityParkingContent1Binding>() {
    /**
     *车场详情
     */
    private var mapPark:MapPark?=null
    /**
     * Inflates with attachToParent false; the container only supplies layout params, and the base
     * class attaches the view.
     */
    override fun bindViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            ActivityParkingContent1Binding {
        return ActivityParkingContent1Binding.inflate(inflater,container,false)
    }
    override fun setLayoutId() : Int{
        return R.layout.activity_parking_content1
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first, since it fills the lateinit defaultSet that
        // initStyleParkingDetail(false) reads.
        initView()
        initEvent()
    }
    /**
     * 车场样式布局的初始约束
     */
    private lateinit var defaultSet : ConstraintSet
     private fun initView() {
        defaultSet = ConstraintSet()
        // The clone copies the constraints exactly as inflated, giving the baseline that the
        // non-changed style restores.
        defaultSet.clone(binding!!.parkingStyle)
    }
    private fun initEvent() {
        binding!!.detail.onClick(){
        }
    }
    /**
     * 停车页面 头部样式
     */
    private var iconBack:IconfontTextView?=null
    private var titleTextView:TextView?=null
    private var rightTextIv:TextView?=null
    private fun initStyleHead(change:Boolean){
        // All three views are assigned together, so a null iconBack stands for all three being
        // unset and the lookups run only once.
        if (iconBack == null){
            iconBack = view?.findViewById<View>(R.id.iconBack) as IconfontTextView
            titleTextView = view?.findViewById<View>(R.id.titleTextView) as TextView
            rightTextIv = view?.findViewById<View>(R.id.rightTextIv) as TextView
        }
        // Both branches use white text. True adds oval backgrounds and hides the title with
        // INVISIBLE, which keeps its space; false removes the backgrounds and shows the title.
        if (change){
            iconBack?.setTextColor(getColorExt(context!!,R.color.common_text_white))
            rightTextIv?.setTextColor(getColorExt(context!!,R.color.common_text_white))
            rightTextIv?.setBackgroundResource(R.drawable.main_detail_ova_bg)
            iconBack?.setBackgroundResource(R.drawable.main_detail_ova_bg)
            titleTextView?.visibility = View.INVISIBLE
        }else{
            iconBack?.setTextColor(getColorExt(context!!,R.color.common_text_white))
            rightTextIv?.setTextColor(getColorExt(context!!,R.color.common_text_white))
            rightTextIv?.background = null
            iconBack?.background = null
            titleTextView?.visibility = View.VISIBLE
        }
    }
    /**
     *车场样式的行显示
     */
    private fun initStyleParkingDetail(isChange:Boolean) {
        // Only direct children that are LinearLayouts flip: vertical when isChange is false,
        // horizontal when true.
        for (i in 0 until binding!!.parkingStyle.childCount) {
            val child: View = binding!!.parkingStyle.getChildAt(i)
            if (child is LinearLayout) {
                (child as LinearLayout).orientation = if (!isChange) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            }
        }
        if (isChange){
            // Cloning the current state means only the connections below change and every other
            // constraint stays as it is.
            var set = ConstraintSet();
            set.clone(binding!!.parkingStyle);
            /**
             * 4 去 7 右
             * 5 去 6 左  3
             */
            set.connect(R.id.linearLayout4,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END)
            // Together with the previous connect, this pins linearLayout4 to the parent's end, and
            // linearLayout5 to the parent's start just below linearLayout3.
            set.connect(R.id.linearLayout5,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
            set.connect(R.id.linearLayout5,ConstraintSet.TOP,R.id.linearLayout3,ConstraintSet.BOTTOM)
            set.applyTo(binding!!.parkingStyle)
            binding!!.groupParking.visibility = View.VISIBLE
        }else{
            // Reapplying the snapshot undoes those reconnections and hides groupParking again.
            defaultSet.applyTo(binding!!.parkingStyle)
            binding!!.groupParking.visibility = View.GONE
        }
    }
    private var isMoveMap = false
    private var moveTo = 0f
}
