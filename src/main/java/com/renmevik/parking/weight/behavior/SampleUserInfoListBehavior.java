/*
 * Moves a CoordinatorLayout child up and down between an opened top and a higher closed top as a
 * NestedScrollView scrolls, then snaps it to one end when the scroll stops. layoutChild creates
 * the drag helper and the view references, fixes the opened top, and pushes the child down while
 * opened. onNestedPreScroll moves the child and consumes the scroll while the scroller is at its
 * own top. onStopNestedScroll picks an end and animates there through ViewDragHelper and
 * SettleRunnable. changeState reports opened/closed changes to an OnHeaderStateListener, which
 * also receives a progress fraction during moves.
 */
package com.renmevik.parking.weight.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;

import com.renmevik.base.utils.AndroidUtils;
import com.renmevik.base.widgets.behavior.source.ViewOffsetBehavior;

import java.lang.ref.WeakReference;

public class SampleUserInfoListBehavior extends ViewOffsetBehavior<View> {
    private static final int STATE_OPENED = 0;
    private static final int STATE_CLOSED = 1;
    /**
     * Starts opened, so layoutChild pushes the child down on the first layout and the listener
     * hears nothing until the child first reaches the closed top.
     */
    private int mCurState = STATE_OPENED;
    private int offsetHead = 0;
    /**
     * Child top in pixels when opened. It is set once, on the first layout, to 110dp plus the
     * header offset: 330 + 180 = 510 at three pixels per dp.
     */
    private int startLocation = 0;
    private WeakReference<View> mChild;
    private WeakReference<CoordinatorLayout> mParent;
    private ViewDragHelper mViewDragHelper;
    private DragCallback mDragCallback;
    private OnHeaderStateListener mHeaderStateListener;
    private Context mContext;
    /**
     * Set by every pre-scroll and cleared at the end of onStopNestedScroll, so a stop with no
     * pre-scroll in between does not snap.
     */
    private boolean mNestedScrolled;
    /**
     * The sign of the last dy decides which threshold onStopNestedScroll uses.
     */
    private int mLastNestedScrollDy;

    public SampleUserInfoListBehavior() {
        init();
    }

    public SampleUserInfoListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mDragCallback = new DragCallback();
    }


    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);

        // Helper and references are created on the first layout, where the parent is first known,
        // and later layouts reuse them. onInterceptTouchEvent calls the helper without a null
        // check, so a layout must come before the first touch.
        if (mViewDragHelper == null) {
            mViewDragHelper = ViewDragHelper.create(parent, mDragCallback);
        }
        if (mParent == null) {
            mParent = new WeakReference<>(parent);
        }
        if (mChild == null) {
            mChild = new WeakReference<>(child);
            //停靠位置
            startLocation = (int) AndroidUtils.INSTANCE.dip2Px(mContext, 110f) + getHeaderOffset();
        }

        // When opened, the child is pushed down by the list offset (330 px in the example) after
        // every layout. When closed, the offset of 0 leaves it where layout put it.
        if (mCurState == STATE_OPENED) {
            ViewCompat.offsetTopAndBottom(mChild.get(), getListOffset());
        } else {
            ViewCompat.offsetTopAndBottom(mChild.get(), 0);
        }
    }

    public void initLoc() {
    }

    //  判断是否应该响应NestedScroll
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are followed; horizontal ones are ignored.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Returning true consumes the fling while the child is anywhere but the closed top, so the
        // scroller flings its content only once the child is closed.
        lastPosition = -1;
        return !isClosed();
    }

    private boolean downReach, upReach;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // Each new gesture clears the reach flags, so upReach only reflects a clamp at the closed
        // top made during the current gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downReach = false;
            upReach = false;
        }
        return mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (mViewDragHelper != null) {
            mViewDragHelper.processTouchEvent(event);
        }
        return super.onTouchEvent(parent, child, event);
    }

    private int lastPosition = -1;

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only a NestedScrollView target at scroll position 0 moves the child; a scroller showing
        // lower content scrolls itself first.
        if (target instanceof NestedScrollView) {
            int scrollY = ((NestedScrollView) target).getScrollY();
            if (scrollY == 0) {
                if (canScroll(child, dy)) {
                    int oldTop = child.getTop();
                    int newTop = oldTop - dy;
                    // A positive dy moves the child up. If it would pass the closed top, only the
                    // distance left is consumed: header offset 180, top 200 and dy 50 give newTop
                    // 150, so 20 is consumed, the top becomes 180 and upReach is set.
                    if (dy > 0) {
                        if (newTop < getHeaderOffset()) {
                            //head 结束
                            consumed[1] = oldTop - getHeaderOffset();
                            ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                            upReach = true;
                        } else {
                            // Consuming the full dy keeps the scroller from also scrolling its
                            // content by it.
                            consumed[1] = dy;
                            ViewCompat.offsetTopAndBottom(child, -dy);
                        }
                    } else if (dy < 0) {
                        // Moving down is clamped at the opened top: top 500, dy -30 and opened top
                        // 510 give consumed -10, so the child moves down 10 to 510.
                        if (newTop > startLocation) {
                            consumed[1] = oldTop - startLocation;
                            ViewCompat.offsetTopAndBottom(child, -consumed[1]);

                        } else {
                            consumed[1] = dy;
                            ViewCompat.offsetTopAndBottom(child, -dy);
                        }
                    }
                    if (mHeaderStateListener != null) {
                        Log.d("behavior", "top: " + oldTop + ", offset" + getListOffset());
                        // The fraction uses the top before this move, measured from the header
                        // offset, and is not clamped: top 510 with list offset 330 gives 1.
                        mHeaderStateListener.offset((float) (oldTop - getHeaderOffset()) / (getListOffset() * 1f));
                    }
                }
            }
            // Recorded for any NestedScrollView target, even when the scroller is away from its
            // top; onNestedPreFling resets it to -1.
            lastPosition = scrollY;
        }
        mNestedScrolled = true;
        mLastNestedScrollDy = dy;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // A child already at the closed top needs no snap and is only reported as closed.
        if (child.getTop() == getHeaderOffset()) {
            onFlingFinished(mChild.get());
        } else {
            if (mNestedScrolled) {
                int targetState;
                // After an upward move the child returns to the opened top unless it went past the
                // 80% point. After a downward move it opens once it is below the 20% point. With
                // header 180 and list offset 330 the points are 444 and 246, so stopping at 450 on
                // the way up reopens to 510, and stopping at 400 closes to 180.
                if (mLastNestedScrollDy > 0) {
                    if (child.getTop() > getPointUp()) {
                        targetState = startLocation;
                    } else {
                        targetState = getHeaderOffset();
                    }
                } else {
                    if (child.getTop() > getPointDown()) {
                        targetState = startLocation;
                    } else {
                        targetState = getHeaderOffset();
                    }
                }
                Log.d("onStopNestedScroll", "onStopNestedScroll:" + targetState);
                // smoothSlideViewTo returns true while motion is still needed, so SettleRunnable
                // steps it on each animation frame. False means the child is already there, and
                // the state is updated at once.
                if (mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), targetState)) {
                    ViewCompat.postOnAnimation(mChild.get(), new SettleRunnable(child, targetState));
                } else {
                    onFlingFinished(mChild.get());
                }
            }
        }
        // Cleared on every stop, so the next stop snaps only if new pre-scrolls arrive.
        mNestedScrolled = false;
    }

    private int getPointUp() {
        // Sits 80% of the list offset below the closed top, e.g. (int)(330 * 0.8 + 180) = 444.
        return (int) (getListOffset() * 0.8F + getHeaderOffset());
    }

    private int getPointDown() {
        return (int) (getListOffset() * 0.2F + getHeaderOffset());
    }

    /**
     * 判断是否可以滚动
     *
     * @param child 跟随滚动的View
     */
    private boolean canScroll(View child, float direction) {
        // Upward scrolls are allowed while the child is below the closed top, and at the closed
        // top only after upReach was set by a clamp in this gesture. Downward scrolls are allowed
        // while downReach is false.
        if (direction > 0 && child.getTop() > getHeaderOffset()) {
            //scroll up
            return true;
        }
        if (child.getTop() == getHeaderOffset() && upReach) {
            return true;
        }
        return direction < 0 && !downReach;
    }

    private boolean isClosed() {
        return mChild.get().getTop() == getHeaderOffset();
    }

    int getListOffset() {
        // Distance between the opened and closed tops, less offsetHead, which stays 0 here. It
        // therefore equals 110dp: 330 px at three pixels per dp.
        return startLocation - getOffsetHead() - getHeaderOffset();
    }

    private int getOffsetHead() {
        return offsetHead;
    }

    int getHeaderOffset() {
        // Closed top of the child: 60dp in pixels, recomputed on each call.
        return (int) AndroidUtils.INSTANCE.dip2Px(mContext, 60f);
    }

    private void onFlingFinished(View view) {
        // Any top other than the closed top counts as opened, including positions partway between
        // the ends.
        changeState(isClosed(view) ? STATE_CLOSED : STATE_OPENED);
    }

    private boolean isClosed(View mChild) {
        return mChild.getTop() == getHeaderOffset();
    }

    private void changeState(int state) {
        // Repeated states are dropped, so the listener hears each transition once. The state is
        // stored even when no listener is set.
        if (mCurState == state) {
            return;
        }
        mCurState = state;
        if (mHeaderStateListener == null) {
            return;
        }
        if (state == STATE_OPENED) {
            mHeaderStateListener.onHeaderOpened();
        } else {
            mHeaderStateListener.onHeaderClosed();
        }
    }

    public void setHeaderStateListener(OnHeaderStateListener headerStateListener) {
        mHeaderStateListener = headerStateListener;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> SampleUserInfoListBehavior from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException(
                    "The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof SampleUserInfoListBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with BottomSheetBehavior");
        }
        return (SampleUserInfoListBehavior) behavior;
    }

    private float clamp(float val, float min, float max) {
        if (val < min) {
            return min;
        } else {
            return val > max ? max : val;
        }
    }

    /**
     * offset receives an unclamped fraction, 1 at the opened top and 0 at the closed top, computed
     * from the top before each move.
     */
    public interface OnHeaderStateListener {
        void onHeaderClosed();

        void onHeaderOpened();

        void offset(float fraction);
    }

    // 跟踪触摸事件进行滚动
    class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // No view is ever captured from touch, so touches fed to the helper start no drag. The
            // helper only runs the settle animation begun in onStopNestedScroll.
            return false;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        //inertia
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            Log.d("onViewReleased", "onViewReleased: " + yvel);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the left edge fixed, so any motion the helper drives is vertical only.
            return child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return (int) clamp(top,
                    getHeaderOffset(),
                    getListOffset());
        }
    }

    private class SettleRunnable implements Runnable {
        private final View mView;
        private final int mTargetState;

        SettleRunnable(View view, int targetState) {
            mView = view;
            mTargetState = targetState;
        }

        @Override
        public void run() {
            // continueSettling(true) advances one step and returns true while still moving. The
            // runnable reposts itself until then, and finally sets the state from where the view
            // stopped.
            if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(mView, this);
            } else {
                onFlingFinished(mView);
            }
        }
    }
}
