package com.drareNix.tingche.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout whose only additions are the defaults applied at construction and the
 * type-based switch below.
 */
public class BaseSmartRefreshLayout extends SmartRefreshLayout {
    public BaseSmartRefreshLayout(Context context) {
        super(context);
        setupDefaults(context);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults(context);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDefaults(context);
    }
    // 统一设置默认刷新参数并注册空监听
    private void setupDefaults(Context context){
        d(60f);
        c(40f);
        f(2.0f);
        g(2.0f);
        h(1f);
        i(1f);
        e(0.5f);

        b(200);
        e(false);
        d(true);
        f(true);
        h();
        // All callbacks are empty, so this registration by itself reacts to no header, footer or
        // state change.
        a(new com.scwang.smartrefresh.layout.b.c() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.f refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void b(com.scwang.smartrefresh.layout.a.f refreshHeader, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void a(com.scwang.smartrefresh.layout.a.f refreshHeader, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void a(com.scwang.smartrefresh.layout.a.f refreshHeader, boolean isSuccess) {

            }

            @Override
            public void a(com.scwang.smartrefresh.layout.a.g refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void b(com.scwang.smartrefresh.layout.a.g refreshFooter, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void a(com.scwang.smartrefresh.layout.a.g refreshFooter, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void a(com.scwang.smartrefresh.layout.a.g refreshFooter, boolean isSuccess) {

            }

            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {

            }

            @Override
            public void a_(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {

            }
        });
    }

    /**
     *
     * @param type 类型，1 与其他值分别对应不同的开关
     * @param enabled 是否启用
     */
    public void setEnabledByType(int type,boolean enabled){
        // Only type 1 selects the first switch; every other value, including 0 and negatives, goes
        // to the second.
        if(type == 1) i(enabled);
        else  j(enabled);
    }


}
