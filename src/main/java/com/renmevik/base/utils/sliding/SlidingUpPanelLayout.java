/*
 * Positions the panel from one offset. onMeasure sets mSlideRange, onLayout places the panel at
 * topFor(mSlideOffset), and ViewDragHelper moves it during touches and animations. Drag callbacks
 * update the offset, report each move, and choose a resting state when the helper goes idle.
 * setPanelState animates through the same helper, so state listeners fire when a slide ends.
 */
package com.renmevik.base.utils.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds two children: the main content and, on top of its bottom edge, a panel that can be dragged
 * up. Collapsed, panelHeight pixels of the panel show; anchored, anchorPoint of the slide range is
 * open; expanded, the whole panel shows. The slide offset runs from 0 (collapsed) to 1 (expanded).
 * When not overlayed the main content stops above the collapsed panel.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING is a transient state while the panel moves under a finger, and setPanelState
     * refuses it.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    /**
     * Copy-on-write, so a listener may add listeners during a callback without breaking the loop.
     */
    private final List<PanelSlideListener> mListeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper mDragHelper;
    private int mPanelHeight;
    /**
     * The default of 1 puts the anchor stop on the expanded stop, so a release can only settle at
     * 0 or 1.
     */
    private float mAnchorPoint = 1f;
    private boolean mOverlayed;
    private PanelState mState = PanelState.COLLAPSED;
    private PanelState mLastNotDraggingState = PanelState.COLLAPSED;
    private float mSlideOffset;
    /**
     * The number of pixels the panel can travel: its measured height minus mPanelHeight, never
     * negative.
     */
    private int mSlideRange;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 68dp rounded to pixels; for example, density 2.625 gives 178.5 + 0.5 = 179.
        mPanelHeight = (int) (68 * getResources().getDisplayMetrics().density + 0.5f);
        // A sensitivity of 0.5 is below the helper's normal 1.0, so a finger must move further
        // before a drag starts.
        mDragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mListeners.add(listener);
    }

    public int getPanelHeight() {
        return mPanelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        mPanelHeight = panelHeight;
        requestLayout();
    }

    public float getAnchorPoint() {
        return mAnchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        // Only values in (0, 1] are kept: 0.5 anchors halfway, while 0 or 1.2 are ignored without
        // notice.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            mAnchorPoint = anchorPoint;
            requestLayout();
        }
    }

    public boolean isOverlayed() {
        return mOverlayed;
    }

    public void setOverlayed(boolean overlayed) {
        mOverlayed = overlayed;
        requestLayout();
    }

    public PanelState getPanelState() {
        return mState;
    }

    /**
     * Slides the panel to the given resting state; DRAGGING is ignored.
     */
    public void setPanelState(PanelState state) {
        // A null state, DRAGGING, or the current state does nothing.
        if (state == null || state == PanelState.DRAGGING || state == mState) {
            return;
        }
        View panel = getPanel();
        // Before the first layout there is nothing to animate, so the state and offset are stored
        // and onLayout places the panel from them.
        if (panel == null || !ViewCompat.isLaidOut(this)) {
            setPanelStateInternal(state);
            mSlideOffset = offsetFor(state);
            return;
        }
        // A true result means the panel must move: frames follow via computeScroll, and the state
        // is decided when the helper goes idle, so asking for ANCHORED with an anchor of 1 ends as
        // EXPANDED. A false result means the panel already sits at the target.
        if (mDragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(offsetFor(state)))) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setPanelStateInternal(state);
        }
    }

    private View getPanel() {
        // The second child is the panel; children after the second are neither measured nor laid
        // out.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float offsetFor(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return mAnchorPoint;
            default:
                return 0f;
        }
    }

    private int topFor(float slideOffset) {
        // Example: height 1000, no padding, panel height 200 and range 600 give a top of 800 at
        // offset 0, 500 at 0.5 and 200 at 1.
        return getMeasuredHeight() - getPaddingBottom() - mPanelHeight - (int) (slideOffset * mSlideRange);
    }

    private float offsetForTop(int top) {
        // Inverse of topFor, and a zero range returns 0 instead of dividing. In the example above,
        // a top of 500 gives (800 - 500) / 600 = 0.5.
        return mSlideRange == 0 ? 0 : (float) (topFor(0) - top) / mSlideRange;
    }

    private void setPanelStateInternal(PanelState state) {
        // Repeating the current state notifies no one; otherwise listeners receive both the old
        // and the new state.
        if (mState == state) {
            return;
        }
        PanelState old = mState;
        mState = state;
        if (state != PanelState.DRAGGING) {
            mLastNotDraggingState = state;
        }
        View panel = getPanel();
        for (PanelSlideListener listener : mListeners) {
            listener.onPanelStateChanged(panel, old, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int childHeight = innerHeight;
            // Without overlay, the content stops above the collapsed strip, for example 1000 - 200
            // = 800 high; when overlayed it gets the full height.
            if (i == 0 && !mOverlayed) {
                childHeight -= mPanelHeight;
            }
            LayoutParams lp = child.getLayoutParams();
            // A wrap_content panel may be at most the inner height; everything else gets an exact
            // height, clamped at 0 when the panel height exceeds the space.
            int heightSpec = i == 1 && lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
        View panel = getPanel();
        // A panel no taller than mPanelHeight gives a range of 0, so it cannot slide.
        mSlideRange = panel == null ? 0 : Math.max(panel.getMeasuredHeight() - mPanelHeight, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // During a drag, the live offset is kept so that a relayout does not jump the panel to a
        // stop.
        if (mState != PanelState.DRAGGING) {
            mSlideOffset = offsetFor(mState);
        }
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int top = i == 0 ? getPaddingTop() : topFor(mSlideOffset);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }
        mDragHelper.processTouchEvent(ev);
        // Returning true on ACTION_DOWN makes this layout receive the rest of the gesture; that
        // happens while a view is captured or when the touch's y lies within the panel.
        return mDragHelper.getCapturedView() != null || isPanelTouched(ev);
    }

    private boolean isPanelTouched(MotionEvent ev) {
        View panel = getPanel();
        return panel != null && ev.getY() >= panel.getTop() && ev.getY() <= panel.getBottom();
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by setPanelState or by a release, and schedules the next frame
        // until the settle ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(topFor(1f), Math.min(top, topFor(0f)));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return mSlideRange;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // When motion stops, the offset decides the state with small tolerances: at or above
            // 0.999 gives EXPANDED, at or below 0.001 gives COLLAPSED, and anything between gives
            // ANCHORED.
            if (state == ViewDragHelper.STATE_IDLE) {
                View panel = getPanel();
                float offset = panel == null ? 0 : offsetForTop(panel.getTop());
                mSlideOffset = offset;
                if (offset >= 0.999f) {
                    setPanelStateInternal(PanelState.EXPANDED);
                } else if (offset <= 0.001f) {
                    setPanelStateInternal(PanelState.COLLAPSED);
                } else {
                    setPanelStateInternal(PanelState.ANCHORED);
                }
            } else if (state == ViewDragHelper.STATE_DRAGGING) {
                setPanelStateInternal(PanelState.DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Runs for every move, during drags and settles alike, so listeners can track the
            // panel frame by frame.
            mSlideOffset = offsetForTop(top);
            for (PanelSlideListener listener : mListeners) {
                listener.onPanelSlide(changedView, mSlideOffset);
            }
        }

        /**
         * Releases settle on the nearest of collapsed, anchor and expanded, or further in the
         * direction of a fling.
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float offset = offsetForTop(releasedChild.getTop());
            float target;
            // Example with an anchor of 0.5, where y grows downward so a negative yvel is upward.
            // Released at 0.7, an upward fling goes to 1 and a downward one to 0.5. Released at
            // 0.3 with no velocity, the panel goes to the nearest stop, 0.5.
            if (yvel < 0) {
                target = offset > mAnchorPoint ? 1f : mAnchorPoint;
            } else if (yvel > 0) {
                target = offset > mAnchorPoint ? mAnchorPoint : 0f;
            } else {
                float[] stops = {0f, mAnchorPoint, 1f};
                target = 0f;
                for (float stop : stops) {
                    // The strict < keeps the earlier stop on a tie, so 0.25, halfway between 0 and
                    // 0.5, settles at 0.
                    if (Math.abs(stop - offset) < Math.abs(target - offset)) {
                        target = stop;
                    }
                }
            }
            // invalidate leads to computeScroll, which drives the settle to the target top.
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            invalidate();
        }
    }
}
