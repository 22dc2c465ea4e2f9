/*
 * Bottom-aligned dialog that lets the user pick one string from a ContentPick wheel and confirm
 * it. The wheel's selection callback stores the current item in itemTitle and itemPosition. The
 * confirm button passes those values to the registered listener and dismisses the dialog, while
 * cancel only dismisses it.
 */
package com.renmevik.base.widgets.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.ext.onClick
import com.renmevik.datepicker.view.ContentPick

class PopWdSelectContent(context: Activity) : BaseDialog(context), View.OnClickListener,
    ContentPick.OnContentSelectedListener {

    /**
     * Lookups use safe calls, so if the view is absent the data and listener calls on it are
     * skipped.
     */
    private var content: ContentPick? = null
    private var onItemClickListener: OnContentItemClickListener? = null
    private var itemTitle: String? = null
    /**
     * itemTitle and itemPosition hold the current wheel selection, which is set by setContentData
     * and updated by onMonthSelected.
     */
    private var itemPosition = 0

    override fun initLayoutId(): Int {
        return R.layout.popw_alert_select_content
    }

    override fun topView(): View {
        return mMenuView.findViewById<View>(R.id.pop_layout)
    }

    override fun initView() {
        val left = mMenuView.findViewById<TextView>(R.id.cancel)
        val right = mMenuView.findViewById<TextView>(R.id.right)
        content = mMenuView.findViewById(R.id.content)
        left?.onClick(this)
        right?.onClick(this)
        content?.setOnMonthSelectedListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.cancel -> {
                //取消弹出框
                dismiss()
            }
            // The last stored selection is reported even if the wheel was never moved. If no data
            // was ever set, the listener gets a null title and position 0.
            R.id.right -> {
                onItemClickListener?.onItemClick(itemTitle, itemPosition)
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * The first item is preselected, so confirming at once reports data[0] at position 0. An empty
     * list leaves the previous selection unchanged.
     */
    fun setContentData(data: MutableList<String>) {
        content?.updateDate(data)
        if (data.isNotEmpty()) {
            itemTitle = data[0]
            itemPosition = 0
        }
    }

    fun setOnContentItemClickListener(onItemClickListener: OnContentItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
    /**
     * Wraps the lambda in an OnContentItemClickListener, replacing any listener registered before.
     */
    fun setOnContentItemClickListener(method:(String?, Int) ->Unit) {
        this.onItemClickListener =object :OnContentItemClickListener{
            override fun onItemClick(content: String?, position: Int) {
             method(content,position)
            }

        }
    }
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    /**
     * Called through setOnMonthSelectedListener each time the wheel settles on an item.
     */
    override fun onMonthSelected(content: String, position: Int) {
        itemTitle = content
        itemPosition = position
    }

    interface OnContentItemClickListener {
        fun onItemClick(content: String?, position: Int)
    }

}
