/*
 * Loads a view animation from a resource id by delegating straight to AnimationUtils.
 */
package com.renmevik.base.anim

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * 从资源加载补间动画
 */
object OptAnimationLoader {

    fun loadAnimation(context: Context, id: Int): Animation = AnimationUtils.loadAnimation(context, id)
}
