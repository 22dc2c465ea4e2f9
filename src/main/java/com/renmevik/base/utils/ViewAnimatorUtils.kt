/*
 * Fades or slides a view in or out with ObjectAnimator and switches its visibility around the
 * animation. Showing methods set VISIBLE when the animation starts, and hiding methods set GONE
 * when it ends. Each method builds one animator with a single target value, so the start value is
 * read from the view's current property. It then attaches a MyDefaultAnimatorListener subclass
 * that overrides only the callback it needs, and starts the animator at once.
 */
package com.renmevik.base.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object ViewAnimatorUtils {


    /**
     * Animates alpha from its current value to 0 over 200 ms. The view keeps alpha 0 after it
     * becomes GONE, so showing it again needs alphaForVisible or another alpha reset.
     */
    fun alphaForGone(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f)
        animator.duration = 200
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })
        animator.start()
    }

    fun alphaForVisible(view:View,duration:Long = 200){
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1f)
        animator.duration = duration
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    fun transformForVisible(view:View,translation: Float,duration:Long = 200){
        // Jumps the view to the offset first, so with translation 300 it slides from 300 px below
        // its layout position back to 0.
        view.translationY = translation
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f)
        animator.duration = duration
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    fun transformForGone(view:View, translation: Float,duration:Long = 200,method:()->Unit) {
        // Starts from the resting position and slides out to translation, then hides the view and
        // runs method once the animation ends.
        view.translationY = 0f
        val animator = ObjectAnimator.ofFloat(view, "translationY", translation)
        animator.duration = duration
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                method()
            }

        })
        animator.start()
    }

    fun animForGone(view: View,propertyName: String) {
        val animator = ObjectAnimator.ofFloat(view, propertyName, 0f)
        animator.duration = 200
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })
        animator.start()
    }

    /**
     * Animates to 1, so it suits properties whose shown value is 1, such as alpha or scaleX.
     */
    fun animForVisible(view:View,propertyName: String,duration:Long = 200){
        val animator = ObjectAnimator.ofFloat(view, propertyName, 1f)
        animator.duration = duration
        animator.addListener(object:MyDefaultAnimatorListener(){
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    /**
     * Gives every callback an empty body, so the anonymous listeners above override only the one
     * they use.
     */
    open class MyDefaultAnimatorListener: Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
        }
        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    }


}
