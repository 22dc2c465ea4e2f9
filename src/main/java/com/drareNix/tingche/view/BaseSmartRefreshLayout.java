/*
 * Refresh layout that gives each instance the same defaults: every constructor calls
 * setupDefaults, which sets header and footer sizes, drag and trigger rates, rebound time and
 * scroll flags, starts a refresh, and registers a listener whose callbacks are all empty.
 * setEnabledByType ends either the refresh or the load-more, depending on a type code.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class BaseSmartRefreshLayout extends SmartRefreshLayout {
    public BaseSmartRefreshLayout(Context context) {
        super(context);
        // Setup runs after super, so these values replace any that the super constructor set from
        // XML attributes.
        setupDefaults(context);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults(context);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setupDefaults(context);
    }
    // 统一设置默认刷新参数并注册空监听
    private void setupDefaults(Context context){
        setHeaderHeight(60f);
        setFooterHeight(40f);
        // A max drag rate of 2 lets the 60 header be pulled to 120, and a trigger rate of 1 means
        // the release must reach the full 60 to trigger.
        setHeaderMaxDragRate(2.0f);
        setFooterMaxDragRate(2.0f);
        setHeaderTriggerRate(1f);
        setFooterTriggerRate(1f);
        // Content moves half as far as the finger, so a 100 px drag moves it 50 px.
        setDragRate(0.5f);

        setReboundDuration(200);
        setEnableOverScrollDrag(false);
        setEnableAutoLoadMore(true);
        setEnableScrollContentWhenLoaded(true);
        // Starts a refresh on every instance as part of construction.
        autoRefresh();
        // No callback below does anything, so refresh and load-more events lead to no work through
        // this listener.
        setOnMultiListener(new com.scwang.smart.refresh.layout.listener.OnMultiListener() {
            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter refreshHeader, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter refreshHeader, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter refreshHeader, boolean isSuccess) {

            }

            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader refreshFooter, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader refreshFooter, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader refreshFooter, boolean isSuccess) {

            }

            @Override
            public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     *
     * @param type 类型，1 与其他值分别对应不同的开关
     * @param enabled 是否启用
     */
    public void setEnabledByType(int type,boolean enabled){
        // Type 1 finishes the refresh and any other value finishes load-more; enabled is passed as
        // the success flag, so (1, false) ends the refresh as failed.
        if(type == 1) finishRefresh(enabled);
        else  finishLoadMore(enabled);
    }


}
