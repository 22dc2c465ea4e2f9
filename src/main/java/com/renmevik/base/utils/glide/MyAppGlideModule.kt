/*
 * Declares the app's Glide module and turns off manifest scanning for older Glide modules.
 */
package com.renmevik.base.utils.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 应用的 Glide 配置入口，GlideApp 由它生成
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean = false
}
