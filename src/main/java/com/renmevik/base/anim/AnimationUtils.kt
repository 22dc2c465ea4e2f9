/*
 * Keeps shared animation helpers in one singleton: a cached scale-in view animation, three lazily
 * loaded platform interpolators, a pop-in effect, linear interpolation and a listener wrapper.
 * Each cached field is filled on first use with whichever context is passed then. Later calls
 * return that same instance whatever context they pass.
 */
package com.renmevik.base.anim

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import com.renmevik.base.R

object AnimationUtils {
    /**
     * One Animation instance is shared by every view passed to startAnimationForScale.
     * cancelAnimation cancels and drops it, so the next start reloads the resource.
     */
    private var animation: Animation? = null
    var fastOutSlowIn:Interpolator?=null
    private var fastOutLinearIn:Interpolator?=null
    private var linearOutSlowIn:Interpolator?=null
    fun startAnimationForScale(mView: View, context: Context) {
        if (animation == null) {
            animation = OptAnimationLoader.loadAnimation(context, R.anim.model_scale_in)
        }
        mView.startAnimation(animation)
    }

    fun cancelAnimation() {
        if (animation != null) {
            animation?.cancel()
            animation = null
        }
    }
     fun getFastOutSlowInInterpolator(context: Context): Interpolator? {
         if(fastOutSlowIn==null){
             fastOutSlowIn = android.view.animation.AnimationUtils.loadInterpolator(
                 context, android.R.interpolator.fast_out_slow_in)
         }
         return fastOutSlowIn
     }
     fun getFastOutLinearInInterpolator(context: Context): Interpolator? {
         if(fastOutLinearIn==null){
             fastOutLinearIn = android.view.animation.AnimationUtils.loadInterpolator(
                 context, android.R.interpolator.fast_out_linear_in)
         }
         return fastOutLinearIn
     }
    fun getLinearOutSlowInInterpolator(context: Context): Interpolator? {
        if(linearOutSlowIn==null){
            linearOutSlowIn = android.view.animation.AnimationUtils.loadInterpolator(
                context, android.R.interpolator.linear_out_slow_in)
        }
        return linearOutSlowIn
    }
    /**
     * Resets alpha and scale to zero, then animates all three to 1; a null view is ignored. The
     * overshoot interpolator is loaded on every call rather than cached, and the view property
     * animator starts by itself after the delay.
     */
    fun popAnim(context: Context, v: View?, startDelay: Int, duration: Int) {
        if (v != null) {
            v.alpha = 0f
            v.scaleX = 0f
            v.scaleY = 0f
            val animator = v.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(startDelay.toLong()).setDuration(duration.toLong())
            animator.interpolator = android.view.animation.AnimationUtils.loadInterpolator(
                context, android.R.interpolator.overshoot)
        }
    }

    /**
     * At t=0 this gives a and at t=1 it gives b; for example lerp(2f, 10f, 0.25f) = 2 + 8 × 0.25 =
     * 4. Values of t outside 0..1 extrapolate.
     */
    fun lerp(a: Float, b: Float, t: Float): Float {
        return a + (b - a) * t
    }

    /**
     * Forwards each callback to mListener but passes mAnimator instead of the animator that fired,
     * so the listener always sees the wrapped animator.
     */
    class AnimatorListenerWrapper(private val mAnimator: Animator, private val mListener: Animator.AnimatorListener) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
           mListener.onAnimationStart(mAnimator)
        }

        override fun onAnimationEnd(animation: Animator) {
           mListener.onAnimationEnd(mAnimator)
        }

        override fun onAnimationCancel(animation: Animator) {
           mListener.onAnimationCancel(mAnimator)
        }

        override fun onAnimationRepeat(animation: Animator) {
          mListener.onAnimationRepeat(mAnimator)
        }


    }
}
