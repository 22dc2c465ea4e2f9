/*
 * Shared animation helpers: lazily cached system interpolators and a scale-in Animation, a pop-in
 * effect, an int property animator that drives a ViewWrapper, a listener wrapper and linear
 * interpolation. The cached fields live in this object for the whole process. Each is loaded on
 * its first call, and the same instance is returned afterwards, whatever context later calls pass.
 */
package com.renmevik.base.utils.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import com.renmevik.base.R
import com.renmevik.base.anim.OptAnimationLoader

object AnimationUtils {
    private var animation: Animation? = null
    private var fastOutLinearIn: Interpolator? = null
    var fastOutSlowIn: Interpolator? = null
    private var linearOutSlowIn: Interpolator? = null

    /**
     * The animation is loaded only on the first call, using that call's context; every later view
     * shares the same Animation instance.
     */
    fun startAnimationForScale(mView: View, context: Context) {
        if (animation == null) {
            animation =
                OptAnimationLoader.loadAnimation(context, R.anim.model_scale_in)
        }
        mView.startAnimation(animation)
    }

    /**
     * Returns the cached fast_out_slow_in interpolator, loading it on first use; the other two
     * getters follow the same pattern.
     */
    fun getFastOutSlowInInterpolator(context: Context): Interpolator? {
        if (fastOutSlowIn == null) {
            fastOutSlowIn = android.view.animation.AnimationUtils.loadInterpolator(
                context,
                android.R.interpolator.fast_out_slow_in
            )
        }
        return fastOutSlowIn
    }

    fun getFastOutLinearInInterpolator(context: Context): Interpolator? {
        if (fastOutLinearIn == null) {
            fastOutLinearIn = android.view.animation.AnimationUtils.loadInterpolator(
                context,
                android.R.interpolator.fast_out_linear_in
            )
        }
        return fastOutLinearIn
    }

    fun getLinearOutSlowInInterpolator(context: Context): Interpolator? {
        if (linearOutSlowIn == null) {
            linearOutSlowIn = android.view.animation.AnimationUtils.loadInterpolator(
                context,
                android.R.interpolator.linear_out_slow_in
            )
        }
        return linearOutSlowIn
    }

    /**
     * Does nothing for a null view. Otherwise it snaps the view to alpha 0 and scale 0, then grows
     * it back after startDelay ms with the overshoot interpolator, so it briefly passes full size
     * before settling.
     */
    fun popAnim(context: Context, v: View?, startDelay: Int, duration: Int) {
        if (v != null) {
            v.setAlpha(0f)
            v.setScaleX(0f)
            v.setScaleY(0f)
            val animator = v.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setStartDelay(startDelay.toLong()).setDuration(duration.toLong())
            animator.setInterpolator(
                android.view.animation.AnimationUtils.loadInterpolator(
                    context, android.R.interpolator.overshoot
                )
            )
        }
    }

    fun popViewProper(view: View, po: String, value: Int) {
        // ObjectAnimator resolves po to the wrapper's getter and setter, so "width" drives
        // setWidth. Because only the end value is given, the start value comes from getWidth.
        val objectAnimator = ObjectAnimator.ofInt(ViewWrapper(view), po, value).setDuration(300)
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only an end value of 0 hides the view. For example, animating height to 0
                // collapses the view and then hides it, while any other value leaves it VISIBLE.
                if (value == 0) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        objectAnimator.start()
    }

    /**
     * Forwards each callback to mListener but always passes mAnimator rather than the animator
     * that fired, so the listener sees the wrapped animator.
     */
    class AnimatorListenerWrapper(
        private val mAnimator: Animator,
        private val mListener: Animator.AnimatorListener
    ) : Animator.AnimatorListener {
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
    /**
     * Linear interpolate between a and b with parameter t.
     */
    fun lerp(a: Float, b: Float, t: Float): Float {
        // With a=10, b=20 and t=0.25, this gives 10 + 10*0.25 = 12.5; a t outside 0..1
        // extrapolates past a or b.
        return a + (b - a) * t
    }
}
