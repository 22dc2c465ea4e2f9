/*
 * Moves a list panel inside a CoordinatorLayout between three tops: fully raised at 0, open at the
 * list offset, and concealed at startLocation. On each layout it measures startLocation from the
 * details view and reapplies the offset for the current state. Nested pre-scrolls from the inner
 * RecyclerView or NestedScrollView move the panel while that content sits at its start, and ending
 * a nested scroll snaps the panel to 0 or to the list offset. Snaps and the public open, close and
 * conceal calls go through ViewDragHelper.smoothSlideViewTo, which SettleRunnable drives frame by
 * frame. Each slide ends in onFlingFinished, which sets mCurState and notifies the header
 * listener.
 */
package com.renmevik.parking.weight.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.base.utils.AndroidUtils;
import com.renmevik.base.widgets.behavior.source.ViewOffsetBehavior;
import com.renmevik.parking.R;

import java.lang.ref.WeakReference;

public class SampleAdvertListBehavior01 extends ViewOffsetBehavior<View> {
    private static final int DURATION_SHORT = 300;
    private static final int DURATION_LONG = 600;

    /**
     * States set by onFlingFinished; layoutChild turns them into an offset, and isClosed() reads
     * CLOSED.
     */
    private static final int STATE_OPENED = 0;
    private static final int STATE_CLOSED = 1;
    private static final int STATE_CONCEAL = 2;
    private static final int STATE_MOVING = 3;

    private Context mContext;
    private DragCallback mDragCallback;
    private ViewDragHelper mViewDragHelper;
    private WeakReference<View> nestedScrollingChildRef;
    private WeakReference<CoordinatorLayout> mParent;
    private WeakReference<View> mChild;
    /**
     * Starts as OPENED, so the first layout shifts the child down to the list offset.
     */
    private int mCurState = STATE_OPENED;
    /**
     * The sign of the last pre-scroll dy picks the snap rule in onStopNestedScroll; a positive
     * value means the content was moving up.
     */
    private int mLastNestedScrollDy;
    /**
     * Set on every nested pre-scroll and cleared at stop, so a stop without any pre-scroll never
     * snaps.
     */
    private boolean mNestedScrolled;
    //是否能滑动
    private boolean canScroll = true;
    /**
     * Per-gesture flags, reset on ACTION_DOWN. upReach is set once the panel hits top 0 while
     * scrolling up. downReach is set once the inner content returns to its start within the
     * gesture, and it then blocks downward panel moves unless the panel is at 0 with upReach set.
     */
    private boolean upReach, downReach;
    /**
     * Holds the previous inner scroll position. It is -1 at first and after a fling, so the first
     * event cannot count as a return to the start (0 < -1 is false).
     */
    private int lastPosition = -1;
    /**
     * When true, nested scrolls are accepted whenever the state is not CLOSED, and the canScroll
     * flag is ignored.
     */
    private boolean tabSuspension = false; //tab是否需要悬浮
    /**
     * Recomputed at each layout; it is the concealed top and the base from which the list offset
     * is taken.
     */
    private int startLocation;
    /**
     * Subtracted from startLocation to give the open top, so a value of 0 makes the open and
     * concealed tops equal.
     */
    private int offsetHead = 0;

    private OnHeaderStateListener mHeaderStateListener;
    private OnScrollListener scrollListener;

    @SuppressWarnings("unused")
    public SampleAdvertListBehavior01(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    @SuppressWarnings("unused")
    public SampleAdvertListBehavior01() {
        init();
    }

    private void init() {
        mDragCallback = new DragCallback();
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);

        if (mParent == null) {
            mParent = new WeakReference<>(parent);
        }

        if (mChild == null) {
            mChild = new WeakReference<>(child);
        }

        if (mViewDragHelper == null) {
            mViewDragHelper = ViewDragHelper.create(parent, mDragCallback);
        }

        // Needs clParkingDetails in the parent and a context from the two-argument constructor.
        // For example, a bottom of 620 with dip2Px returning 24 gives startLocation 596.
        startLocation = (int) (mParent.get().findViewById(R.id.clParkingDetails).getBottom() - AndroidUtils.INSTANCE.dip2Px(mContext, 8f));

        // Refreshed on each layout so openHeader resets whichever nested-scrolling descendant
        // exists now; the reference may hold null.
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));

        // OPENED, CLOSED and CONCEAL add an offset after layout. MOVING adds nothing here.
        switch (mCurState) {
            case STATE_OPENED:
                ViewCompat.offsetTopAndBottom(child, getListOffset());
                break;
            case STATE_CLOSED:
                ViewCompat.offsetTopAndBottom(child, getHeaderOffset());
                break;
            case STATE_CONCEAL:
                ViewCompat.offsetTopAndBottom(child, startLocation);
                break;
            default:
                break;
        }
    }

    //是否能滑动
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        if (tabSuspension) {
            //tab悬浮时
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                    && !isClosed();
        } else {
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                    && canScroll;
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child,
                                    View target, float velocityX, float velocityY) {
        lastPosition = -1;
        return !isClosed();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //初始化
                downReach = false;
                upReach = false;
                break;
            default:
                break;
        }

        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (mViewDragHelper != null) {
            mViewDragHelper.processTouchEvent(ev);
        }
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Assumes a LinearLayoutManager; any other manager type fails this cast.
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            // pos went from above 0 to 0, so the list came back to its start within this gesture.
            if (pos == 0 && pos < lastPosition) {
                downReach = true;
            }

            // The panel moves only while the first item is fully visible and canScroll allows the
            // direction.
            if (pos == 0 && canScroll(child, dy)) {
                int nextTop = child.getTop() - dy;
                if (dy > 0) {//上滚
                    // Example: top 20 and dy 30 give nextTop -10, so only 20 is consumed, the
                    // panel lands on 0, and the other 10 scrolls the list.
                    if (nextTop < getHeaderOffset()) {
                        consumed[1] = child.getTop();
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                        upReach = true;
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                    }
                } else if (dy < 0) {//下滚
                    // Example with list offset 500: top 490 and dy -30 give nextTop 520, so
                    // consumed is -10, the panel stops at 500, and -20 is left for the content.
                    if (nextTop > getListOffset()) {
                        consumed[1] = child.getTop() - getListOffset();
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                    }
                }
            }

            Log.d("onNestedPreScroll", "canScroll" + canScroll(child, dy) + "pos: " + (pos == 0));
            lastPosition = pos;
        } else if (target instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) target;
            int pos = scrollView.getScrollY();

            if (pos == 0 && pos < lastPosition) {
                downReach = true;
            }

            if (pos == 0 && pos < lastPosition) {
                downReach = true;
            }

            if (pos == 0 && canScroll(child, dy)) {
                int nextTop = child.getTop() - dy;
                if (dy > 0) {//上滚
                    if (nextTop < getHeaderOffset()) {
                        consumed[1] = child.getTop();
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                        upReach = true;
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                    }
                } else if (dy < 0) {//下滚
                    if (nextTop > getListOffset()) {
                        consumed[1] = child.getTop() - getListOffset();
                        ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    } else {
                        consumed[1] = dy;
                        ViewCompat.offsetTopAndBottom(child, -dy);
                    }
                }
            }

            Log.d("onNestedPreScroll", "canScroll" + canScroll(child, dy) + "pos: " + (pos == 0));
            lastPosition = pos;

        }

        // Recorded and reported on every pre-scroll, whether or not the panel moved.
        mNestedScrolled = true;
        mLastNestedScrollDy = dy;
        if (mHeaderStateListener != null) {
            mHeaderStateListener.onHeaderMoving();
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (child.getTop() != getHeaderOffset() && mNestedScrolled) {
            int targetState = 0;
            // Example with list offset 500: after an upward scroll the panel returns to 500 only
            // if its top is above 400; after a downward scroll it goes to 500 only if its top is
            // above 100; otherwise it goes to 0. As a result, a short move in either direction
            // snaps back.
            if (mLastNestedScrollDy > 0) {
                if (child.getTop() > getPointUp()) {
                    targetState = getListOffset();
                }
            } else {
                if (child.getTop() > getPointDown()) {
                    targetState = getListOffset();
                }
            }

            Log.d("onStopNestedScroll", "onStopNestedScroll:" + targetState);
            // smoothSlideViewTo returns true while motion remains; if it returns false the panel
            // is already in place, so the state is settled at once.
            if (mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), targetState)) {
                ViewCompat.postOnAnimation(mChild.get(), new SettleRunnable(child, targetState));
            } else {
                onFlingFinished(mChild.get());
            }
        }
        mNestedScrolled = false;
    }

    /**
     * 递归查找可嵌套滑动的子View
     */
    private View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);

                final View scrollingChild = findScrollingChild(child);
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /**
     * Allows a move up while the panel is below 0, any move at 0 once upReach is set, and a move
     * down only before downReach is set.
     */
    private boolean canScroll(View child, float dy) {
        if (dy > 0 && child.getTop() > getHeaderOffset()) {
            return true;
        } else if (child.getTop() == getHeaderOffset() && upReach) {
            return true;
        } else if (dy < 0 && !downReach) {
            return true;
        }
        return false;
    }

    /**
     * Used by the drag callback to bound vertical positions.
     */
    private float clamp(float i, float min, float max) {
        if (i < min) return min;
        else if (i > max) return max;
        return i;
    }


    /**
     * getListOffset sees the new value at once, but the child moves only at the next layout or
     * slide.
     */
    public void setOffsetHead(int offsetHead) {
        this.offsetHead = offsetHead;
    }

    /**
     * Top of the fully raised panel; the geometric closed check compares against it.
     */
    private int getHeaderOffset() {
        return 0;
    }

    /**
     * Snap thresholds; with a title height of 0 they are 20% and 80% of the list offset.
     */
    private int getPointDown() {
        return (int) (getTitleHeight() + getListOffset() * 0.2f);
    }

    private int getPointUp() {
        return (int) (getTitleHeight() + getListOffset() * 0.8f);
    }

    private int getTitleHeight() {
        return 0;
    }

    /**
     * Example: startLocation 600 and offsetHead 100 give an open top of 500.
     */
    public int getListOffset() {
        return startLocation - getOffsetHead();
    }

    public int getOffsetHead() {
        return offsetHead;
    }

    /**
     * Concealment is checked first, unless startLocation equals the list offset (offsetHead 0), in
     * which case a child there is reported as OPENED. Closed is judged from the actual top, not
     * from mCurState.
     */
    private void onFlingFinished(View layout) {
        if (isConceal() && startLocation != getListOffset()) {
            changeState(STATE_CONCEAL);
        } else {
            changeState(isClosed(layout) ? STATE_CLOSED : STATE_OPENED);
        }
    }

    /**
     * 打开
     */
    @SuppressWarnings("unused")
    public void openHeader() {
        if ((isClosed() && mChild.get() != null)
                || (isConceal())) {
            scrollToOpen();
        }
        if (nestedScrollingChildRef != null && nestedScrollingChildRef.get() != null) {
            if (nestedScrollingChildRef.get() instanceof RecyclerView) {
                ((RecyclerView) nestedScrollingChildRef.get()).scrollToPosition(0);
            } else if (nestedScrollingChildRef.get() instanceof NestedScrollView) {
                ((NestedScrollView) nestedScrollingChildRef.get()).scrollTo(0, 0);
            }
        }
    }

    /**
     * 关闭
     */
    @SuppressWarnings("unused")
    public void closeHeader() {
        closeHeader(DURATION_LONG);
    }

    /**
     * 隐藏
     */
    @SuppressWarnings("unused")
    public void concealHeader() {
        concealHeader(DURATION_SHORT);
    }

    /**
     * 是否是隐藏中（只用下面tab标签）
     *
     * @return true | false
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isConceal() {
        // Compares the actual top, not mCurState, and needs a prior layout because mChild is set
        // only in layoutChild.
        return mChild.get().getTop() == startLocation;
    }

    /**
     * 关闭
     *
     * @param duration 时长
     */
    private void closeHeader(int duration) {
        // Skipped when the state is already CLOSED or the child reference has been cleared.
        if (!isClosed() && mChild.get() != null) {
            scrollToClose(duration);
        }
    }

    /**
     * 隐藏
     *
     * @param duration 时长
     */
    private void concealHeader(int duration) {
        // Also skipped when CLOSED, so a fully raised panel cannot go straight to concealed
        // through this call.
        if (!isClosed() && mChild.get() != null) {
            scrollToConceal();
        }
    }

    /**
     * Checks position after a slide, unlike isClosed(), which reads mCurState.
     */
    private boolean isClosed(View layout) {
        return layout.getTop() == getHeaderOffset();
    }

    /**
     * 是否关闭
     *
     * @return true | false
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isClosed() {
        return mCurState == STATE_CLOSED;
    }

    /**
     * 改变状态
     *
     * @param state 状态
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
        }

        // The listener is told on every call, even when the state did not change; CONCEAL reports
        // onHeaderClosed, just as CLOSED does.
        if (mHeaderStateListener == null) {
            return;
        }
        if (mCurState == STATE_OPENED) {
            mHeaderStateListener.onHeaderOpened();
        } else {
            mHeaderStateListener.onHeaderClosed();
        }
    }

    private void scrollToClose(int duration) {
        start(getHeaderOffset());
    }

    private void scrollToOpen() {
        start(getListOffset());
    }

    private void scrollToConceal() {
        start(startLocation);
    }

    /**
     * Shared by open, close and conceal. When no motion is needed, onFlingFinished runs right away
     * to refresh the state.
     */
    private void start(int top) {
        if (mViewDragHelper.smoothSlideViewTo(mChild.get(), mChild.get().getLeft(), top)) {
            ViewCompat.postOnAnimation(mChild.get(), new SettleRunnable(mChild.get(), top));
        } else {
            onFlingFinished(mChild.get());
        }
    }

    public void setTabSuspension(boolean tabSuspension) {
        this.tabSuspension = tabSuspension;
    }

    /**
     * 设置状态监听
     */
    public void setHeaderStateListener(OnHeaderStateListener headerStateListener) {
        this.mHeaderStateListener = headerStateListener;
    }

    public void setScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Re-posts itself each animation frame while the helper is still settling, reporting
     * onHeaderMoving each time, and ends with onFlingFinished on the same view.
     */
    private class SettleRunnable implements Runnable {

        private final View mView;
        private final int mTargetState;

        SettleRunnable(View view, int targetState) {
            mView = view;
            mTargetState = targetState;
        }

        @Override
        public void run() {
            if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
                if (mHeaderStateListener != null) {
                    mHeaderStateListener.onHeaderMoving();
                }
                ViewCompat.postOnAnimation(mView, this);
            } else {
                onFlingFinished(mView);
            }
        }
    }

    @SuppressWarnings("unused")
    public static <V extends View> SampleAdvertListBehavior01 from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof SampleAdvertListBehavior01)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (SampleAdvertListBehavior01) behavior;
    }

    /**
     * tryCaptureView returns false, so touch drags never capture a view; the panel moves only
     * through nested scrolling and smoothSlideViewTo.
     */
    class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            Log.d("onViewReleased", "onViewReleased: " + yvel);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top,
                                          int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left keeps any motion vertical.
            return child.getLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Bounds vertical positions to the range from 0 to the list offset.
            return (int) clamp(top, getHeaderOffset(), getListOffset());
        }
    }

    public interface OnScrollListener {
        void scroll(float dy);

        void init();
    }

    /**
     * 状态监听
     */
    public interface OnHeaderStateListener {
        void onHeaderOpened();

        void onHeaderClosed();

        void onHeaderMoving();
    }
}
