/*
 * Adds view recycling to a ViewPager PagerAdapter. Pages removed in destroyItem go to a RecycleBin
 * by view type, and instantiateItem passes a scrap view from it to the subclass's getView as
 * convertView. The returned view is also the page key, so isViewFromObject compares by equality.
 * notifyDataSetChanged scraps the active views before the pager rebinds.
 */
package com.renmevik.recyclingPager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class RecyclingPagerAdapter :PagerAdapter {

    companion object {
        const val IGNORE_ITEM_VIEW_TYPE: Int = -1
    }

    private var recycleBin: RecycleBin

    constructor(){
        recycleBin = RecycleBin()
        // This runs in the constructor, so the bin has the view type count before any page is
        // instantiated.
        recycleBin.setViewTypeCount(getViewTypeCount())
    }

    abstract fun getView(position: Int, convertView: View?, container: ViewGroup): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewType = getItemViewType(position)
        val view: View
        view =
            if (viewType != IGNORE_ITEM_VIEW_TYPE) getView(position, recycleBin.getScrapView(position, viewType), container) else getView(position, null, container)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        val viewType = getItemViewType(position)
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun notifyDataSetChanged() {
        recycleBin.scrapActiveViews()
        super.notifyDataSetChanged()
    }

    fun getItemViewType(position: Int): Int {
        return 0
    }

    fun getViewTypeCount(): Int {
        return 1
    }
}
