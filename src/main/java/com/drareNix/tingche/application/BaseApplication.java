/*
 * Configures app-wide defaults and startup services as the Tinker application delegate that the
 * host application loads by class name. A static block registers the default pull-to-refresh
 * header and footer factories once, when the class is loaded, before any layout asks for them. At
 * attach time MultiDex and Tinker are installed after the parent's own attach step. onCreate then
 * starts InitializeService and sets up Umeng analytics, and onTerminate shuts down Beta. Calls
 * that need a real Application go through getApplication(), since this delegate is not one.
 */
package com.drareNix.tingche.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.drareNix.tingche.service.InitializeService;
import com.drareNix.tingche.utils.AppConfig;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

public class BaseApplication extends SampleApplicationLike {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Sets the layout's primary colors from resources: the background color first,
                // then the gray that is also used below as the header's accent.
                layout.setPrimaryColorsId(R.color.app_backgroud, R.color.text_common_gray);

                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setTextSizeTitle(14F);
                classicsHeader.setTextSizeTime(12F);
                classicsHeader.setDrawableArrowSize(18F);
                classicsHeader.setDrawableProgressSize(18F);
                // The finish duration is kept short, at 100 milliseconds, so the header retracts
                // quickly once a refresh completes.
                classicsHeader.setFinishDuration(100);
                classicsHeader.setAccentColor(context.getResources().getColor(R.color.text_common_gray));
                classicsHeader.setDrawableMarginRight(8F);

                return classicsHeader;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableArrowSize(16F);
                classicsFooter.setTextSizeTitle(14F);
                classicsFooter.setDrawableMarginRight(8F);
                // The footer uses a smaller arrow (16) than the header (18), but the same title
                // size, icon margin and finish duration.
                classicsFooter.setFinishDuration(100);
                return classicsFooter;
            }
        });
    }

    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 初始化友盟统计
     */
    private void initCommonet() {
        com.umeng.commonsdk.UMConfigure.init(getApplication(), 1, null);//友盟统计
        //设置app渠道号
        com.umeng.commonsdk.UMConfigure.sChannel = AppConfig.channel;
        com.umeng.commonsdk.UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setScenarioType(getApplication(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One try block covers both steps, so if InitializeService.start throws, Umeng setup is
        // skipped and the error is only printed.
        try {
            InitializeService.start(getApplication());
            initCommonet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    @Override
    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback){
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
}
