/*
 * TabLayout subclass whose tabs use a custom item layout, and which shows selection through the
 * text view's isSelected flag. getCustomView must be called after the tabs exist. It fills each
 * tab's custom view and then registers the listener that moves the flag between tabs.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.renmevik.base.R
import org.jetbrains.anko.find

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :TabLayout(context, attrs, defStyleAttr){

    private fun initEvent() {
        this.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab?) {
            }

            // Clears the flag on the tab that is leaving selection; reselecting a tab needs no
            // change.
            override fun onTabUnselected(tab: Tab?) {
                tab?.customView?.find<TextView>(R.id.tab_text).apply {
                    this?.isSelected = false
                }
            }

            override fun onTabSelected(tab: Tab?) {
                tab?.customView?.find<TextView>(R.id.tab_text).apply {
                    this?.isSelected = true
                }
            }
        })
    }

    /**
     * Titles map to tabs by index, and a title with no matching tab is skipped because getTabAt
     * returns null. Each call adds one more listener through initEvent.
     */
    public fun getCustomView(titles:MutableList<String>) {
        for(i in titles.indices) {
            val tab = this.getTabAt(i)
            tab?.setCustomView(R.layout.layout_custom_tab_item)
            val textItem = if(tab != null) {
                if(tab.customView != null) {
                    tab.customView!!.find<TextView>(R.id.tab_text)
                } else {
                    null
                }
            } else {
                null
            }

            val viewVisible = if(tab != null) {
                if(tab.customView != null) {
                    tab.customView!!.find<View>(R.id.lines)
                } else {
                    null
                }
            } else {
                null
            }
            //设置第一个默认选中
            if(i == 0 && textItem != null) {
                // This is set by hand because the listener is added only after the loop, so no
                // selection callback reaches the first tab here.
                textItem.isSelected = true
            }
            // Only the last tab hides its lines view; with three titles, only index 2 is set to
            // GONE.
            if(i == titles.size - 1 && viewVisible != null) {
                viewVisible.visibility = View.GONE
            }
            textItem?.text = titles[i]
        }
        initEvent()
    }
}
