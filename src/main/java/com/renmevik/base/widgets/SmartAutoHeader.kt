/*
 * Implements a refresh header for the smart refresh layout library. A progress icon turns with the
 * pull distance, spins while refreshing, and is then replaced by a success or failure label.
 * onMoving stores the drag angle in initOffset, onStartAnimator starts an endless 0–359 animation
 * whose updates add to that angle, and onFinish stops it and shows the label. The update listener
 * is attached in onStartAnimator and removed in onFinish, so each refresh registers it again.
 */
package com.renmevik.base.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.ext.getStringExt
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class SmartAutoHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader, ValueAnimator.AnimatorUpdateListener {
    private lateinit var valueAnimator: ValueAnimator
    private lateinit var mProgressView: ImageView
    private lateinit var tvRefreshLab: TextView

    /**
     * The rotation angle reached during the drag. It is shared with onAnimationUpdate so the
     * spinning starts from that angle.
     */
    private var initOffset: Float = 0f;

    init {
        val view: View = View.inflate(context, R.layout.session_header_bar, this)
        mProgressView = view.findViewById(R.id.progress)
        tvRefreshLab = view.findViewById(R.id.tvRefreshLab)
        // One turn every 600 ms at constant speed, restarting without end until onFinish cancels
        // it.
        valueAnimator = ValueAnimator
            .ofInt(0, 359)
            .setDuration(600)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
    }


    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (valueAnimator.isRunning) {
            valueAnimator.removeAllListeners()
            valueAnimator.removeAllUpdateListeners()
            valueAnimator.cancel();
        }
        mProgressView.visibility = GONE
        tvRefreshLab.visibility = VISIBLE
        if (success) {
            tvRefreshLab.text = context.getStringExt(R.string.refresh_success)
        } else {
            tvRefreshLab.text = context.getStringExt(R.string.refresh_fail)
        }
        // delay in milliseconds before the header view disappears
        return 250
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val degree = animation.animatedValue as Int
        // Continues from the dragged angle: with initOffset 90 and an animated value of 30, the
        // icon sits at 120 degrees.
        mProgressView.rotation = initOffset + degree
    }


    override fun getView(): View {
        return this
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}


    override fun setPrimaryColors(vararg colors: Int) {}

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}


    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The guard stops a second call from adding the listener twice while the icon is spinning.
        if (!valueAnimator.isRunning) {
            valueAnimator.addUpdateListener(this)
            valueAnimator.start();
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // A new pull swaps the label left by onFinish back to the progress icon.
            RefreshState.PullDownToRefresh -> {
                mProgressView.visibility = VISIBLE
                tvRefreshLab.visibility = GONE

            }
            else -> {}
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Turns the pixel offset into an angle, so 450 px gives 90 degrees.
        initOffset = offset % 360f
        mProgressView.rotation = initOffset
    }
}
