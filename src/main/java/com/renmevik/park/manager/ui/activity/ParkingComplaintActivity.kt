/*
 * Runs a parking complaint form in which the user picks a parking lot, picks a complaint type,
 * writes text and attaches an image, then submits. Submitting takes two steps. The commit handler
 * checks the inputs and asks the presenter to upload the images. The presenter then calls
 * uploadImage, which builds a ComplaintReq and calls addComplaint, and addComplaintResult ends the
 * screen. The selected lot, the type, the image paths and the cached lot list are kept in fields
 * shared by these callbacks.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DefaultTextWatcher
import com.renmevik.base.widgets.popup.PopWdSelectContent
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.data.protocol.ComplaintReq
import com.renmevik.park.manager.event.ComplaintEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter
import com.renmevik.park.manager.presenter.view.ParkingComplaintListView
import com.renmevik.park.manager.ui.adapter.ParkingGridAdapter
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.utils.GridItemDecoration

import java.io.File

import kotlinx.android.synthetic.main.activity_parking_complaint.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * @Description：投诉建议
 */
class ParkingComplaintActivity : BaseMvpActivity<ParkingComplaintListPresenter>(),
    PopWdSelectHead.OnCallBackImagePath, ParkingComplaintListView {

    /**
     * Starts the screen with no extras, since nothing is read from the intent.
     */
    companion object {
        fun actionStart(context: Context) {
            context.startActivity<ParkingComplaintActivity>()
        }
    }
    /**
     * The lot chosen in the parking popup stays null until a pick is made; commit refuses while it
     * is null, and uploadImage dereferences it with !!.
     */
    private var bean: ParkingBean? = null
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .build()
            .inject(this)
        // The presenter delivers its results through the view interface methods below, so it must
        // be attached to this activity.
        mPresenter.attachView(this)
    }

    override fun setLayoutId() = R.layout.activity_parking_complaint

    override fun getCancelComplaintResult(t: Boolean) {}
    override fun getParkingComplaintListResult(t: BaseEntity<ComplaintBean>) {   }

    override fun setupViews() {
        initView()
    }

    private fun initEvent() {
        commit.onClick {
            // The checks run in order (lot, type, content, image), and the first one that fails
            // shows its toast and stops the submission.
            if (bean==null) {
                toast(this.getStringExt(R.string.input_parking_msg))
                return@onClick
            }
            if (complaintType==-1) {
                toast(this.getStringExt(R.string.input_complaint_type))
                return@onClick
            }
            if (TextUtils.isEmpty(etContent.text)) {
                toast(this.getStringExt(R.string.input_complaint_content))
                return@onClick
            }
            if (images.isEmpty()) {
                toast(this.getStringExt(R.string.parking_manager_choice_a_picture))
                return@onClick
            }
            // Each local path is paired with the form field name "imgs" for the upload.
            val files = ArrayList<Pair<String, File>>()
            for (i in images.indices) {
                files.add(Pair("imgs", File(images[i])))
            }
            // Only uploads here; the complaint itself is sent from uploadImage once the presenter
            // returns the uploaded URLs.
            mPresenter.uploadImage(files)
        }
        adapter.setOnItemAddImageListener(object : ParkingGridAdapter.OnItemAddImageListener {
            override fun addImage() {
                // Gives the free slots, e.g. maxImage 1 with no image yet gives 1, so the picker
                // allows one selection.
                val leftCount = adapter.maxImage - images.size
                // The picker is built once and reused, while the remaining count is refreshed on
                // every open.
                if (popupPicture == null) {
                    popupPicture =
                        PopWdSelectHead(this@ParkingComplaintActivity)
                            .setCompress(true)
                            .setEnableCrop(false)
                            .setSelectionMode(2)
                            .setRotateEnable(false)
                    popupPicture?.setOnCallBackImagePath(this@ParkingComplaintActivity)
                }
                popupPicture?.setMaxSelectNum(leftCount)
                popupPicture?.show()
            }

            override fun delImage(url: String, position: Int) {
                // Removes by value, so the first entry equal to url goes, whatever the position.
                images.remove(url)
                adapter.setData(images)
            }
        })
        etContent.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Formats the current length against 200, with a null Editable counted as 0.
                tvAutoNum.text = this@ParkingComplaintActivity.getStringExt(R.string.complaint_auto_num,
                    s?.length?:0,200)
            }
        })
        tvComplaintType.onClick {
            if (popSelectContent == null) {
                popSelectContent = PopWdSelectContent(this@ParkingComplaintActivity)
                popSelectContent?.setContentData(complaintTypes)
                popSelectContent?.setOnContentItemClickListener { data, position ->
                    complaintType = position+1
                    tvComplaintType.text = data
                }
            }
            popSelectContent?.show()
        }

        tvParkingName.onClick {
            // The first tap fetches the lots from the presenter, and later taps reuse the cached
            // list.
            if (parkingData.isNotEmpty()) {
                showParkingPop()
            } else {
                mPresenter.getParkingInfo()
            }
        }
    }

    override fun addComplaintResult(t: Boolean) {
        toast(this.getStringExt(R.string.add_complaint_success))
        // Posts a ComplaintEvent on the bus before closing, so subscribers can react to the new
        // complaint.
        Bus.send(ComplaintEvent())
        finish()
    }

    /**
     * 显示数据
     */
    override fun showParkingInfo(t: List<ParkingBean>) {
        // An empty result keeps any earlier cache and only shows a toast.
        if (t.isNotEmpty()) {
            parkingData.clear()
            parkingData.addAll(t)
            showParkingPop()
        } else {
            toast(this.getStringExt(R.string.no_complaint_parking))
        }
    }

    private fun showParkingPop() {
        // Names are mapped in the same order as parkingData, so a popup position indexes
        // parkingData directly.
        val dataName = parkingData.map { it.parkname }.toMutableList()
        if (popParkingContent == null) {
            popParkingContent = PopWdSelectContent(this@ParkingComplaintActivity)
            // This listener is set only once, but it reads parkingData when clicked, so a
            // refreshed list still maps correctly.
            popParkingContent?.setOnContentItemClickListener { data, position ->
              bean =  parkingData[position]
                tvParkingName.text = data
            }
        }
        // Content is reset on each show so the popup reflects the latest list.
        popParkingContent?.setContentData(dataName)
        popParkingContent?.show()
    }


    /**
     * 图片上传成功后提交投诉
     */
    override fun uploadImage(t: List<UploadImageBean>) {
        val sb = StringBuilder()
        t.forEach {
            // Joins URLs with a trailing comma, e.g. "a" and "b" give "a,b,", and the substring
            // below cuts it to "a,b".
            sb.append(it.src).append(",")
        }
        // Relies on commit having checked that a lot was chosen before the upload began.
        val parkid = bean!!.parkid!!
        val parkname = bean!!.parkname!!
        val complaintType = this.complaintType
        val complaintContent = etContent.text.toString()
        val pictureUrl = sb.substring(0,sb.length-1)
        val userId = com.renmevik.provider.ext.getUserId()
        val req = ComplaintReq(parkid,parkname,complaintType,complaintContent,pictureUrl,userId)
        mPresenter.addComplaint(req)
    }

    private var popParkingContent: PopWdSelectContent?= null
    internal var popSelectContent: PopWdSelectContent?= null
    private var popupPicture: PopWdSelectHead?=null
    /**
     * Holds -1 until a type is chosen, and otherwise the 1-based position from the type popup.
     */
    internal var complaintType = -1
    /**
     * Holds the local file paths from the picker, which the grid adapter shows and the upload
     * reads.
     */
    private val images = ArrayList<String>()
    internal var complaintTypes = ArrayList<String>()
    /**
     * Cache of lots from the last non-empty getParkingInfo result, used by the parking popup.
     */
    private var parkingData = ArrayList<ParkingBean>()
    private fun initData() {
        complaintTypes.add("收费定价")
        complaintTypes.add("车场规划")
        complaintTypes.add("车场管理秩序")
        complaintTypes.add("工作人员")
        complaintTypes.add("其他")
    }

    lateinit var adapter : ParkingGridAdapter
    fun initView() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(GridItemDecoration(3,AndroidUtils.dip2Px(this,10F).toInt()))
        // The adapter must exist before initEvent runs, because initEvent registers the add and
        // delete listener on it right away.
        adapter = ParkingGridAdapter(this, recyclerView)
        recyclerView.adapter = adapter
        //设置最大的图片数量
        adapter.maxImage = 1
        initData()
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the picker popup, which returns the chosen paths through
        // onImagePath.
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImagePath(imagePath: MutableList<String>) {
        // Appends the new paths and then hands the whole list to the grid to redraw.
        images.addAll(imagePath)
        adapter.setData(images)
    }
}
