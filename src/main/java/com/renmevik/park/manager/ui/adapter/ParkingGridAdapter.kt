/*
 * Shows a list of image URLs as square grid cells, optionally followed by one placeholder cell
 * that asks the listener to add an image. getItemCount adds the placeholder only while the list is
 * shorter than maxImage. onBindViewHolder tells image cells from the placeholder by comparing the
 * position with the list size. Tapping an image measures the on-screen rectangles of the cells
 * through the RecyclerView's GridLayoutManager and opens a full-screen preview at that index.
 * Delete buttons appear only while isEditor is true, and they report the URL and position to the
 * listener.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.entity.UserViewInfo
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.GlideUtils
import com.renmevik.base.utils.PreImageLoader
import com.renmevik.park.manager.R
import com.renmevik.shimin.previewpicture.GPreviewBuilder
import javax.inject.Inject

/**
 * 描述:添加媒体内容适配器
 */

class ParkingGridAdapter @Inject constructor(context: Context, val recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<String, ParkingGridAdapter.ViewHolder>(context) {
    /**
     * Item count cap: below it one placeholder cell is appended, and at or above it none is.
     */
    var maxImage = 3

    //用于判断，当前条目是否能被删除
    private var isEditor = true
    /**
     * While this is null, delete and placeholder taps do nothing.
     */
    private var addImageListener: OnItemAddImageListener? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.layout_content_item_iv, viewGroup, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each cell is made square, with a side equal to the screen width minus 112dp, divided by
         * three. If the screen is 1080px and dip2Px gives 336px, each side is (1080 - 336) / 3 =
         * 248px.
         */
        init {
            val params = itemView.findViewById<CardView>(R.id.card2).layoutParams as RecyclerView.LayoutParams
            val itemNum = 3
            val width = AndroidUtils.dip2Px(mContext, 112f)
            val height = ((AndroidUtils.getDisplayW(mContext) - width) / itemNum).toInt()
            params.height = height
            params.width = height
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, p1: Int) {
        super.onBindViewHolder(holder, p1)
        val dataSources = dataList.size
        val position = holder.adapterPosition
        //当前position小于集合大小,则加载数据
        if (p1 < dataSources) {
            val url = dataList[position]
            GlideUtils.loadImage(mContext, url, holder.itemView.findViewById(R.id.mediaView))
            if (isEditor) {
                holder.itemView.findViewById<ImageView>(R.id.delete_img).visibility = View.VISIBLE
                onClick(holder.itemView.findViewById<ImageView>(R.id.delete_img)) {
                    if (addImageListener != null) {
                        addImageListener!!.delImage(url, position)
                    }
                }

            } else {
                // Read-only mode hides deletion, but the image click listener below is still
                // attached.
                holder.itemView.isEnabled = false
                holder.itemView.findViewById<ImageView>(R.id.delete_img).visibility = View.GONE
            }
            onClick(holder.itemView.findViewById<ImageView>(R.id.mediaView)) {
                watchBigImage(position)

            }
        } else { //加载占位图片
            //隐藏删除按钮
            holder.itemView.findViewById<ImageView>(R.id.delete_img).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.mediaView)
                .setImageResource(R.drawable.icon_place_holder_img)
            //占位图片默认能为可点击状态,点击回调
            onClick(holder.itemView.findViewById<ImageView>(R.id.mediaView)) {
                addImageListener?.addImage()

            }
        }

    }

    /**
     * 点击图片查看
     */
    private fun watchBigImage(position: Int) {
        // Every URL gets an entry with an empty Rect, so the preview index matches the data index;
        // computeBoundsBackward then fills in the rects it can measure.
        val userViewInfos: MutableList<UserViewInfo> = ArrayList()
        for (img in dataList) {
            val info = UserViewInfo(img, Rect(), "用户", "")
            userViewInfos.add(info)
        }
        computeBoundsBackward(userViewInfos)
        // The context is cast to BaseActivity, so this adapter must be built with one.
        GPreviewBuilder.from(mContext as BaseActivity)
            .loadPicLoading(PreImageLoader())
            .setData(userViewInfos)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .start() //启动
    }

    private fun computeBoundsBackward(urlItems: List<UserViewInfo>) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // Only positions from the first visible one to the end are measured. A position whose view
        // is off screen gets an empty Rect, and earlier positions keep the empty Rect set in
        // watchBigImage.
        for (i in layoutManager.findFirstVisibleItemPosition() until urlItems.size) {
            val itemView = layoutManager.findViewByPosition(i)
            val bounds = Rect()
            itemView?.findViewById<ImageView>(R.id.mediaView)?.getGlobalVisibleRect(bounds)
            urlItems[i].mBounds = bounds
        }
    }

    /**
     * 动态条目 数据长度小于maxImage时列表条目为该数据长度+1(占位图片)长度
     */
    override fun getItemCount(): Int {
        val size = dataList.size
        // With maxImage 3, two images give three items, the last of them a placeholder; three
        // images give three items and no placeholder.
        return if (size < maxImage) {
            size + 1
        } else {
            size
        }
    }

    /**
     * Turns off deletion and caps the count at the current list size, so no placeholder shows
     * unless the list later shrinks below that size.
     */
    fun enableEditor() {
        isEditor = false
        maxImage = dataList.size
    }




    fun setOnItemAddImageListener(listener: OnItemAddImageListener) {
        addImageListener = listener
    }

    /**
     * img+按钮的接口
     */
    interface OnItemAddImageListener {
        /**
         * 添加图片
         */
        fun addImage()

        /**
         * 删除图片
         * @param url 图片地址
         * @param position 位置
         */
        fun delImage(url: String, position: Int)
    }
}
