/*
 * A LinearLayout that acts as a nested-scrolling child: it turns vertical finger movement into
 * pre-scroll offers to a nested scrolling parent and does not scroll itself. ACTION_DOWN starts a
 * vertical nested scroll, each ACTION_MOVE sends the change in y since the last event, and
 * ACTION_UP stops it. Every NestedScrollingChild method hands off to one helper that is created
 * when first needed. setMoved makes the layout take every touch away from its children.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {
    private int lastTouchY;
    /**
     * Output buffers shared by every pre-scroll dispatch; they are reused and not reset between
     * moves.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private NestedScrollingChildHelper scrollingChildHelper;

    /**
     * When true, onInterceptTouchEvent takes every touch away from the children.
     */
    private boolean moved = false;

    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper only starts a nested scroll while it is enabled.
        setNestedScrollingEnabled(true);
    }

    private NestedScrollingChildHelper getScrollingChildHelper() {
        // Creating the helper on first use means each override works no matter which one runs
        // first.
        if (scrollingChildHelper == null)
            scrollingChildHelper = new NestedScrollingChildHelper(this);
        return scrollingChildHelper;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return getScrollingChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return getScrollingChildHelper().dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return getScrollingChildHelper().hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return getScrollingChildHelper().isNestedScrollingEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (moved) {
            return true;
        } else {
            return onInterceptHoverEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so a second pointer's down and up carry a pointer
        // index and fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int eventY = (int) event.getY();
                // Positive when the finger moves up: last 500 and now 480 give dy 20, in line with
                // the nested-scroll rule that positive dy scrolls content up.
                int dy = lastTouchY - eventY;
                lastTouchY = eventY;
                dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset);
                break;
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    public void setMoved(boolean flag) {
        // Read by onInterceptTouchEvent on each later touch event.
        this.moved = flag;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        getScrollingChildHelper().setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return getScrollingChildHelper().startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        getScrollingChildHelper().stopNestedScroll();
    }
}
