package com.drareNix.tingche.utils.behaivor.source;

import android.content.Context;
import android.graphics.Rect;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Lays the child just below the header returned by findHeader, shifted up by the overlap offset.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

    /**
     * 从依赖的view中找出头部view
     */
    protected abstract View findHeader(List<View> dependencies);
    /**
     * Its value is added back into the child's measured height in onMeasureChild.
     */
    protected int getHeaderHeight(View dependency) {
        return dependency.getMeasuredHeight();

    }
    /**
     * Reused on every layout to avoid allocating rectangles.
     */
    final Rect layoutBounds = new Rect();
    final Rect resultBounds = new Rect();

    private static int resolveGravity(int gravity) {
        // NO_GRAVITY falls back to start|top.
        return gravity == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : gravity;
    }

    private int headerOffset = 0;
    private int maxOverlap;

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    float getOverlapRatio(View child) {
        return 1f;
    }
    @Override
    protected void layoutChild(CoordinatorLayout parent, View child,
                               int layoutDirection) {
        View header = findHeader(parent.getDependencies(child));
        if (header != null) {
            CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = layoutBounds;
            // The bottom edge is one full parent height below the header, so the child can be as
            // tall as the parent.
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    header.getBottom()
                            + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);

            try {
                // The method is looked up on CoordinatorLayout itself, so subclasses of the
                // parent resolve it as well.
                Method m = CoordinatorLayout.class.getDeclaredMethod("getLastWindowInsets");
                m.setAccessible(true);
                WindowInsetsCompat mLastInsets = (WindowInsetsCompat) m.invoke(parent);
                // Only left and right insets are applied, and only when the parent fits system
                // windows and the child does not.
                if (mLastInsets != null && ViewCompat.getFitsSystemWindows(parent)
                        && !ViewCompat.getFitsSystemWindows(child)) {
                    available.left += mLastInsets.getSystemWindowInsetLeft();
                    // Work out the right  inset, and apply
                    available.right -= mLastInsets.getSystemWindowInsetRight();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            final Rect out = resultBounds;
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(),
                    child.getMeasuredHeight(), available, out, layoutDirection);

            final int overlap = getOverlapOffset(header);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // The gap between the header bottom and the child top before the overlap is
            // subtracted, such as a top margin under top gravity.
            headerOffset = out.top - header.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            headerOffset = 0;
        }
    }

    final int getOverlapOffset(View header) {
        // Returns 0 while maxOverlap is 0. Otherwise the result is ratio * maxOverlap clamped to
        // [0, maxOverlap]. Example: ratio 1 and max 50 give 50.
        if(maxOverlap != 0){
            float overlap = getOverlapRatio(header);
            return MathUtils.clamp((int) (overlap * maxOverlap), 0, maxOverlap);
        }
        return 0;
    }
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent,
                                  View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        // Children with an exact height return false and keep the default measuring.
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT
                || childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {

            // If the child's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height
            final View header = findHeader(parent.getDependencies(child));
            if (header != null) {
                if (ViewCompat.getFitsSystemWindows(header)
                        && !ViewCompat.getFitsSystemWindows(child)) {
                    // If the header is being laid out from inside the status bar, make sure the
                    // child is fitted accordingly.
                    ViewCompat.setFitsSystemWindows(child, true);

                    // Returning true before measuring lets the layout requested here measure the
                    // child again.
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // After modifying the window insets, we need to request another layout
                        child.requestLayout();
                        // Now return true so that the newly measured child is then laid out (loop)
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A size of 0 comes from an UNSPECIFIED spec.
                if (availableHeight == 0) {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }
                int usedHeight = header.getMeasuredHeight() ;
                int childMeasureSpec;
                // Subtracting the header and adding getHeaderHeight cancel out by default.
                // Example: 1920 - 200 + 200 = 1920.
                availableHeight -= usedHeight;

                if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                    childMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            availableHeight + getHeaderHeight(header), View.MeasureSpec.EXACTLY);
                } else {
                    // WRAP_CONTENT
                    childMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            availableHeight + getHeaderHeight(header), View.MeasureSpec.AT_MOST);
                }

                // Now measure the scrolling view with the correct height
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        childMeasureSpec, heightUsed);
                return true;
            }
        }
        return false;
    }
}
