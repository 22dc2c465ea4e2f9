package com.renmevik.base.common

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.renmevik.base.R
import com.renmevik.base.utils.Config
import com.renmevik.base.widgets.SmartAutoHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * App 初始化
 */
class InitializeApp (val application: Application){

    /**
     * Runs once per instance, from the constructor; Config is set up before the refresh defaults
     * and ARouter.
     */
    init {
        initApplication()
    }

    private fun initApplication() {
        Config.init(application)
        initService(application)

        //初始化Arouter
        if (RenmeVikApp.isDebug) { // These two lines must be written before init, otherwise these configurations will be invalid in the init process
            ARouter.openDebug()    // 开启调试模式
            ARouter.openLog()     // 打印日志
        }
        // ARouter is initialised on every build; only the debug and log switches depend on
        // RenmeVikApp.isDebug().
        RouteIndex.install(application)
        ARouter.init(application) // As early as possible, it is recommended to initialize in the Application
    }

    /**
     * 初始化扩展库应用框架
     */
    private fun initService(mContext: Context) {

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorBackground, R.color.common_gray_2)//全局设置主题颜色
            // The creator runs each time a SmartRefreshLayout needs a default header, so every
            // layout gets its own SmartAutoHeader.
            SmartAutoHeader(context)
        }

        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorBackground, R.color.common_gray_2)//全局设置主题颜色
            ClassicsFooter(context).apply {
                setTextSizeTitle(13f)

                setDrawableSize(16f)
                setDrawableProgressSize(16f)

                // Finish duration is in milliseconds.
                setFinishDuration(200)
                setAccentColorId(R.color.common_gray_2)

                setDrawableMarginRight(6f)
            }

        }
    }


}
