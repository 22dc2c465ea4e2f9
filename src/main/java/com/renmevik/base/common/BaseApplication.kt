/*
 * Initializes the app once per process. onCreate installs MultiDex, sets up LitePal, stores the
 * application as a static context, builds the Dagger component and runs InitializeApp. After that
 * it starts the older screens' application object. Other classes read BaseApplication.mContext
 * statically, so they work only after init has run.
 */
package com.renmevik.base.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.renmevik.base.R
import com.renmevik.base.injection.component.AppComponent
import com.renmevik.base.injection.component.DaggerAppComponent
import com.renmevik.base.injection.module.AppModule
import com.renmevik.base.widgets.SmartAutoHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import org.litepal.LitePal

@SuppressLint("Registered")
class BaseApplication : Application() {
    lateinit var appComponent: AppComponent

    private lateinit var application: Application

    companion object {
        /**
         * Set in init; since it is lateinit, reading it earlier throws.
         */
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        init(this)
        // The older screens (com.drareNix.tingche): their activity stack, AppContext and AppHandler.
        com.drareNix.tingche.application.SampleApplicationLike(this, 0, false, 0L, 0L, null).onCreate()
    }

    /**
     * LitePal is initialized before mContext is stored, and the injection component is built
     * before InitializeApp runs.
     */
    fun init(context: Application) {
        LitePal.initialize(context)
        mContext = context
        application = context
        //依赖注入
        initInjection()
        InitializeApp(context)
    }

    private fun initInjection() {
        // AppModule receives this application instance, not the context argument given to init.
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
    }

    /**
     * Registers global SmartRefreshLayout header and footer factories. Every refresh layout
     * created after this call gets a SmartAutoHeader and a ClassicsFooter with the shared colors.
     */
    private fun initService(mContext: Context) {
        InitializeService.start(mContext)
        //刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorBackground, R.color.common_gray_2) //全局设置主题颜色

            SmartAutoHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorBackground, R.color.common_gray_2) //全局设置主题颜色
            ClassicsFooter(context)
                    .setTextSizeTitle(13F)
                    .setDrawableSize(16F)
                    .setDrawableProgressSize(16F)
                    .setFinishDuration(200)
                    .setAccentColorId(R.color.common_gray_2)
                    .setDrawableMarginRight(6F) //指定为经典Footer
        }

    }
}
