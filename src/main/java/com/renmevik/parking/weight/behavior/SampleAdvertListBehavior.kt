/*
 * Moves a scrolling child of a CoordinatorLayout vertically between three resting tops: 0
 * (closed), a list offset derived from the parent height minus the top of the view tagged "header"
 * (opened), and the full parent height (concealed). Vertical nested scrolls from a RecyclerView or
 * NestedScrollView shift the child only while that list sits at its first item or at scroll 0.
 * When the scroll stops, the child snaps to the closed or opened top through the drag helper, and
 * SettleRunnable drives each animation frame. After that, the resting top is recorded as a state
 * and reported to the listener. layoutChild must run first, because it captures the parent, the
 * child, the starting height and the drag helper that every later method reads.
 */
package com.renmevik.parking.weight.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.logDebug
import com.renmevik.base.utils.sliding.ViewDragHelper
import com.renmevik.base.widgets.behavior.source.ViewOffsetBehavior
import java.lang.ref.WeakReference

class SampleAdvertListBehavior @JvmOverloads constructor(
    context: Context? = null,
    val attrs: AttributeSet? = null
) :
    ViewOffsetBehavior<View>() {


    private var mViewDragHelper: ViewDragHelper? = null
    /**
     * Top of the tagged header view within its own parent, reread on every layout; a larger value
     * shortens the list offset.
     */
    private var offsetHead: Int = 0
    private var mChild: WeakReference<View>? = null
    private var mParent: WeakReference<CoordinatorLayout>? = null
    /**
     * Starts at 0, which is STATE_OPENED, so the first layout places the child at the list offset.
     */
    private var mCurState //关联的状态
            = 0
    /**
     * Parent height captured only on the first layout; it is both the concealed top and the base
     * of the list offset, and is not refreshed if the parent later resizes.
     */
    private var startLocation = 0
    /**
     * Only the sign of this value matters; it picks which snap threshold onStopNestedScroll uses.
     */
    private var mLastNestedScrollDy = 0
    /**
     * Set when an upward scroll pins the child at the closed top; while it is set, canScroll keeps
     * the child consuming scroll there.
     */
    private var upReach = false
    /**
     * Set when the list scrolls back to its top from a later position within one gesture; it stops
     * canScroll from letting a downward scroll pull the child down.
     */
    private var downReach = false
    /**
     * -1 means no position has been seen yet in this gesture, so the first reading cannot set
     * downReach.
     */
    private var lastPosition = -1
    /**
     * Ensures onStopNestedScroll only snaps after at least one pre-scroll has actually happened.
     */
    private var mNestedScrolled = false

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        super.layoutChild(parent, child, layoutDirection)
        if (mParent == null) {
            mParent = WeakReference(parent)
            startLocation = mParent!!.get()!!.height
        }
        if (mChild == null) {
            mChild =
                WeakReference(child)
        }
        if (mViewDragHelper == null) {
            mViewDragHelper =
                ViewDragHelper.create(
                    parent,
                    mDragCallback
                )
        }
        val mChild = mChild
        var header: View? = null
        var view = mChild?.get()
        if (mChild != null && view != null) {
            header = view.findViewWithTag("header")
        }
        header?.let {
            offsetHead = header.top
        }
        // Reapplies the recorded state so a relayout cannot drop the child's position. Example:
        // parent height 1000, header top 200 gives list offset 800, so opened is 800, closed is 0
        // and concealed is 1000.
        if (mCurState == STATE_CLOSED) {
            ViewCompat.offsetTopAndBottom(child, getHeaderOffset() - child.top)
        } else if (mCurState != STATE_CONCEAL) {
            ViewCompat.offsetTopAndBottom(
                child,
                getListOffset() - child.top
            )
        } else {
            //隐藏头部时偏移y
            ViewCompat.offsetTopAndBottom(child, startLocation - child.top)
        }
    }

    /**
     * Returning true swallows the fling unless the state is closed; lastPosition is reset so the
     * next gesture starts without a stale value.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        lastPosition = -1
        return !isClosed()
    }


    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        // Both reach flags apply to one gesture only, so they are cleared when a new touch begins.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downReach = false
            upReach = false
        }
        // DragCallback refuses every capture, so the helper here serves the programmatic slides
        // rather than finger drags.
        return if (mViewDragHelper == null) {
            super.onInterceptTouchEvent(parent, child, ev)
        } else mViewDragHelper!!.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (mViewDragHelper != null) {
            mViewDragHelper!!.processTouchEvent(ev)
        }
        return super.onTouchEvent(parent, child, ev)
    }

    /**
     * The condition reduces to isClosed(), so this only slides from the closed state down to the
     * list offset.
     */
    fun openHeader() {
        if (isClosed() && mChild != null || isClosed()) {
            scrollToOpen()
        }
    }

    /**
     * Does nothing when the child is already closed or before the first layout has stored the
     * child.
     */
    fun closeHeader() {
        if (mChild == null || isClosed()) {
            return
        }
        scrollToClose()
    }

    /**
     * Pushes the child down to the parent height; it is skipped from the closed state, just as
     * closeHeader is.
     */
    fun concealHeader() {
        if (mChild == null || isClosed()) {
            return
        }
        scrollToConceal()
    }



    private fun scrollToConceal() {
        start(startLocation)
    }

    private fun scrollToClose() {
        start(getHeaderOffset())
    }

    private fun scrollToOpen() {
        start(getListOffset())
    }

    /**
     * When a slide begins, SettleRunnable keeps stepping it on each frame. The final state comes
     * from onFlingFinished reading the resting top, not from the state passed in here.
     */
    private fun start(top: Int) {
        if (mViewDragHelper != null) {
            if (mViewDragHelper!!.smoothSlideViewTo(
                    mChild!!.get()!!,
                    mChild!!.get()!!.left, top
                )
            ) {
                ViewCompat.postOnAnimation(
                    mChild!!.get()!!,
                    SettleRunnable(mChild!!.get()!!, STATE_OPENED)
                )
            }
        }
    }


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        // firstVisItem is the first completely visible adapter position for a RecyclerView and the
        // scroll in pixels for a NestedScrollView; in both cases 0 means the content is at its
        // top.
        if (target is RecyclerView || target is NestedScrollView) {
            var firstVisItem = 0
            if (target is RecyclerView) {
                val recyclerView = target
                firstVisItem =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
            } else if (target is NestedScrollView) {
                firstVisItem = target.scrollY
            }
            if (firstVisItem == 0 && firstVisItem < lastPosition) {
                downReach = true
            }
            if (firstVisItem == 0 && canScroll(child, dy)) {
                val originalY = child.top
                val breachLimitY = originalY - dy
                if (dy > 0) {
                    // Upward overshoot is clamped. Example: top 50, dy 80 gives breach -30, so 50
                    // is consumed, the child lands on 0, and the other 30 stays with the list.
                    if (breachLimitY < getHeaderOffset()) {
                        consumed[1] =
                            originalY - getHeaderOffset()
                        ViewCompat.offsetTopAndBottom(child, -consumed[1])
                        upReach = true
                    } else {
                        consumed[1] = dy
                        ViewCompat.offsetTopAndBottom(child, -dy)
                    }
                } else if (dy < 0) {
                    // Downward overshoot is clamped. Example: list offset 800, top 780, dy -40
                    // gives breach 820, so -20 is consumed and the child moves 20 down to 800.
                    if (breachLimitY > getListOffset()) {
                        consumed[1] = originalY - getListOffset()
                        ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    } else {
                        consumed[1] = dy
                        ViewCompat.offsetTopAndBottom(child, -dy)
                    }
                }
            }
            logDebug("canScroll" + canScroll(child, dy))
            lastPosition = firstVisItem
        }
        // Set for any target type, so a scroll from another kind of view can also trigger a snap
        // on stop.
        mNestedScrolled = true
        mLastNestedScrollDy = dy
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        if (child.top != getHeaderOffset() && mNestedScrolled) {
            val des: Int
            // With list offset 800, the up point is 640 and the down point is 160. Moving up, a
            // release at 700 returns to 800, while a release at 600 closes to 0. Moving down, a
            // release at 200 opens to 800, while a release at 100 closes.
            des = if (mLastNestedScrollDy > 0) {
                if (child.top > getPointUp()) {
                    getListOffset() //下部
                } else {
                    getHeaderOffset() //上部
                }
            } else {
                if (child.top > getPointDown()) {
                    getListOffset()
                } else {
                    getHeaderOffset()
                }
            }
            logDebug("onStopNestedScroll$des")
            if (mViewDragHelper != null) {
                if (mViewDragHelper!!.smoothSlideViewTo(child, child.left, des)) {
                    ViewCompat.postOnAnimation(child,
                        SettleRunnable(child, des)
                    )
                } else {
                    // No slide is needed, so the state is recorded at once.
                    onFlingFinished(child)
                }
            } else {
                onFlingFinished(child)
            }
        }
        mNestedScrolled = false
    }


    private fun canScroll(child: View, dy: Int): Boolean {
        // Moving up while still below the closed top, staying pinned at the top after an upward
        // scroll in this gesture, and moving down while the list did not just return to its top
        // all let the child move.
        if (dy > 0 && child.top > getHeaderOffset()) {
            return true
        } else if (child.top == getHeaderOffset() && upReach) {
            return true
        }
        return if (dy < 0 && !downReach) {
            true
        } else false
    }

    private fun getPointDown(): Int {
        return (getHeaderOffset() + getListOffset() * 0.2f).toInt()
    }

    //获取向上回弹的位置
    private fun getPointUp(): Int {
        return (getHeaderOffset() + getListOffset() * 0.8f).toInt()
    }

    fun getListOffset(): Int {
        return startLocation - getOffsetHead() - getHeaderOffset()
    }

    private fun getOffsetHead(): Int {
        return offsetHead
    }

    /**
     * The closed top is fixed at 0, and every offset and threshold is measured from it.
     */
    private fun getHeaderOffset(): Int {
        return 0
    }

    private fun isClosed(): Boolean {
        return mCurState == STATE_CLOSED
    }

    /**
     * Checks the actual top, whereas the overload without arguments checks the recorded state.
     */
    private fun isClosed(view: View): Boolean {
        return view.top == getHeaderOffset()
    }

    interface OnHeaderStateListener {
        fun onHeaderOpened()
        fun onHeaderClosed()
    }

    private var mHeaderStateListener: OnHeaderStateListener? = null

    fun setHeaderStateListener(headerStateListener: OnHeaderStateListener) {
        this.mHeaderStateListener = headerStateListener
    }

    private fun isConceal(): Boolean {
        return mChild!!.get()!!.top == startLocation
    }

    /**
     * 处理回调 fling滑动结束后进行调用 进行头部操作的record
     */
    private fun onFlingFinished(layout: View) {
        // Concealment is tested first because the parent height matches neither the closed top nor
        // the open top.
        if (isConceal()) {
            changeState(STATE_CONCEAL)
        } else {
            changeState(if (isClosed(layout)) STATE_CLOSED else STATE_OPENED)
        }
    }


    /**
     * The listener fires only on a real change, and both closed and concealed report
     * onHeaderClosed.
     */
    private fun changeState(state: Int) {
        if (mCurState != state) {
            mCurState = state
            if (mHeaderStateListener == null) return
            if (state == STATE_OPENED) {
                mHeaderStateListener?.onHeaderOpened()
            } else {
                mHeaderStateListener?.onHeaderClosed()
            }
        }
    }

    private var mDragCallback: DragCallback = DragCallback()

    inner class DragCallback : ViewDragHelper.Callback() {

        // Keeps the child at its current left, so it only moves vertically.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child?.left ?: 0

        }


        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return false
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            logDebug("onViewReleased")
        }

        // Clamps vertical positions to the range from the closed top to the list offset.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return MathUtils.clamp(
                top,
                getHeaderOffset(),
                getListOffset()
            )
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
        }
    }


    /**
     * Reposts itself each animation frame while continueSettling reports more motion, then records
     * the state from where the child stopped.
     */
    inner class SettleRunnable(val mView: View, val mTargetState: Int) :
        Runnable {
        override fun run() {
            if (mViewDragHelper != null && mViewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(mView, this)
            } else {
                onFlingFinished(mView)
            }
        }

    }

    companion object {


        const val STATE_OPENED = 0
        const val STATE_CLOSED = 1
        const val STATE_CONCEAL = 2 //头部完全隐藏

        /**
         * Throws IllegalArgumentException when the view's layout params are not CoordinatorLayout
         * params or when its behavior is not this class.
         */
        fun <V : View> from(view: V): SampleAdvertListBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? SampleAdvertListBehavior
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")

            return behavior
        }
    }
}
