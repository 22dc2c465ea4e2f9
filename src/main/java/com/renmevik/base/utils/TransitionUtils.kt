/*
 * Provides a TransitionListener adapter whose five callbacks do nothing, so a subclass overrides
 * only the transition events it needs, for example just onTransitionEnd.
 */
package com.renmevik.base.utils

import android.transition.Transition

/**
 * 转场动画工具
 */
object TransitionUtils {

    /**
     * Transition.TransitionListener 的空实现，按需重写
     */
    open class TransitionListenerAdapter : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }
}
