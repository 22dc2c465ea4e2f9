/*
 * Collects an address and two groups of images for a parking space, then opens
 * ReleaseParkingActivity when commit is tapped. Two three-column grids each have their own
 * ParkingGridAdapter and backing list: the first holds up to 3 images and the second up to 6. Both
 * grids share one image-picker popup, and the `type` field records which grid asked for images so
 * that onImagePath adds the results to the right list. onCreate must run initRecycler before the
 * other setup steps, because the listeners and the picker use the adapters it creates.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.citypick.CityPickerPop
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.park.manager.R
import com.renmevik.park.manager.ui.adapter.ParkingGridAdapter
import com.renmevik.utils.GridItemDecoration

import java.util.Locale

import kotlinx.android.synthetic.main.activity_bind_space.*
import org.jetbrains.anko.startActivity

class BindSpaceActivity:BaseActivity(), PopWdSelectHead.OnCallBackImagePath, View.OnClickListener {


    override fun setLayoutId(): Int = R.layout.activity_bind_space

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecycler()
        initData()
        initEvent()
    }

    private var cityPickerPop: CityPickerPop? = null
    //本地图片
    private val mParkingSpaceDatas by lazy { mutableListOf<String>() }
    //关联车位图片
    private val mParkingSpaceRelatedDatas by lazy { mutableListOf<String>() }
    private lateinit var adapter: ParkingGridAdapter
    private lateinit var otherAdapter: ParkingGridAdapter
    /**
     * 0 selects the first grid (mParkingSpaceDatas, adapter) and 1 selects the second
     * (mParkingSpaceRelatedDatas, otherAdapter). It is set before the picker opens, and both the
     * selection limit and onImagePath read it.
     */
    private var type = 0
    private var mProvince =""
    private var mCity =""
    private var mDistrict = ""
    private fun initRecycler() {
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(GridItemDecoration(3, AndroidUtils.dip2Px(this, 10f).toInt()))
        adapter = ParkingGridAdapter(this, recyclerView)
        recyclerView.adapter = adapter
        adapter.maxImage = 3
        adapter.setOnItemAddImageListener(object :ParkingGridAdapter.OnItemAddImageListener{
            override fun addImage() {
                type = 0
                showSelectPic()
            }

            override fun delImage(url: String, position: Int) {
                type = 0
                // The adapter's position is used as the list index, so the list and the adapter
                // must keep the same order. The changed list is then passed back to the adapter.
                mParkingSpaceDatas.removeAt(position)
                adapter.setData(mParkingSpaceDatas)
            }

        })

        otherRecycler.layoutManager = GridLayoutManager(this, 3)
        otherRecycler.setHasFixedSize(true)
        otherRecycler.addItemDecoration(GridItemDecoration(3, AndroidUtils.dip2Px(this, 10f).toInt()))
        otherAdapter = ParkingGridAdapter(this, recyclerView)
        otherRecycler.adapter = otherAdapter
        otherAdapter.maxImage = 6
        otherAdapter.setOnItemAddImageListener(object :ParkingGridAdapter.OnItemAddImageListener{
            override fun addImage() {
                type = 1
                showSelectPic()
            }

            override fun delImage(url: String, position: Int) {
                type = 1
                mParkingSpaceRelatedDatas.removeAt(position)
                otherAdapter.setData(mParkingSpaceRelatedDatas)
            }

        })
    }

    private fun initData(){
        // The address fields are filled only when the app has a location. Otherwise they keep
        // their initial values until the city picker sets them.
        RenmeVikApp.instance.getLocation()?.let {
            mProvince = it.province
            mCity = it.city
            mDistrict = it.district
            address.text = String.format(Locale.getDefault(),getStringExt(R.string.choice_address),mProvince,mCity,mDistrict)
        }
    }
    private fun initEvent(){
        address.onClick(this)
        plateNo.onClick(this)
        commit.onClick(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.address ->{
                // The city picker is built once and reused. Its listener updates the three fields
                // and the address label together.
                if (cityPickerPop ==null) {
                    cityPickerPop = CityPickerPop(this)
                    cityPickerPop?.setOnCityChooseListener(object : CityPickerPop.OnCityChooseListener {
                        override fun onCityChoose(province: String, city: String, district: String) {
                            mProvince = province
                            mCity = city
                            mDistrict = district
                            address.text = String.format(Locale.getDefault(),getStringExt(R.string.choice_address),mProvince,mCity,mDistrict)
                        }
                    })
                }
                // Each time the picker opens, it is set to the current province, city and
                // district.
                cityPickerPop!!.setSelectedDate(mProvince,mCity,mDistrict,false)
                cityPickerPop!!.show()
            }
            R.id.plateNo ->{

            }
            R.id.commit ->{
                startActivity<ReleaseParkingActivity>()
            }
        }
    }



    private var popupPicture: PopWdSelectHead? = null
    /**
     * 选择图片
     */
    private fun showSelectPic() {
        // The limit is the number of free slots in the requesting grid. For example, if the first
        // grid holds 1 image, the limit is 3 - 1 = 2. If the second grid holds 4 images, the limit
        // is 6 - 4 = 2.
        val max = if (type ==0)adapter.maxImage-mParkingSpaceDatas.size else otherAdapter.maxImage-mParkingSpaceRelatedDatas.size
        // The popup is configured only once, but its limit is reset on every call because the
        // requesting grid may have changed.
        if (popupPicture==null) {
            popupPicture = PopWdSelectHead(this@BindSpaceActivity)
                    .setCompress(true)
                    .setEnableCrop(false)
                    .setSelectionMode(2)
                    .setRotateEnable(false)
            popupPicture?.setOnCallBackImagePath(this@BindSpaceActivity)
        }
        popupPicture?.setMaxSelectNum(max)
        popupPicture?.show()
    }

    /**
     * The chosen paths are appended to whichever list `type` named when the picker was opened.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        if (type==0) {
            mParkingSpaceDatas.addAll(imagePath)
            adapter.setData(mParkingSpaceDatas)
        }else{
            mParkingSpaceRelatedDatas.addAll(imagePath)
            otherAdapter.setData(mParkingSpaceRelatedDatas)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are passed on to the popup so it can deliver the chosen paths through
        // onImagePath.
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }
}
