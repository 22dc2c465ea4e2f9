/*
 * SmartRefreshLayout with fixed header and footer sizes and drag behaviour set in init, plus
 * helpers that end a refresh or a load-more.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BaseSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :SmartRefreshLayout(context, attrs){
    init {
        setHeaderHeight(60.0f)
        setFooterHeight(40.0f)

        // A header or footer can be dragged to twice its height, and a pull of exactly its height
        // triggers it.
        setHeaderMaxDragRate(2.0f)
        setFooterMaxDragRate(2.0f)
        setHeaderTriggerRate(1.0f)
        setFooterTriggerRate(1.0f)

        // The content moves half as far as the finger.
        setDragRate(.5f)
        setReboundDuration(300)
        // Load-more stays off while the content does not fill the view.
        setEnableLoadMoreWhenContentNotFull(false)
        setEnableAutoLoadMore(true)
        setEnableFooterFollowWhenNoMoreData(true)
    }

    fun refreshSuccess(model:Int,isSuccess : Boolean){
        // Only model 1 ends a refresh; any other value ends a load-more.
        if (model == 1){//refresh
            finishRefresh(isSuccess)
        }else{//loadmore
            finishLoadMore(isSuccess)
        }
    }

    fun finishAllRefresh(){
        // Ends both the refresh and the load-more as failed.
        finishRefresh(false)
        finishLoadMore(false)
    }

}
