/*
 * Lays out its child through the overridable layoutChild, which by default uses the parent's
 * normal layout. After layout, it creates a ViewOffsetHelper for the child once and calls its
 * onViewLayout. Any pending top or left offset is then applied once and reset to zero.
 */
package com.drareNix.tingche.utils.behaivor.source;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V>{
    private ViewOffsetHelper offsetHelper;
    private int pendingTopOffset;
    private int pendingLeftOffset;

    public ViewOffsetBehavior() {
        pendingLeftOffset = 0;
        pendingTopOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection){
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        offsetHelper.onViewLayout();

        // A pending offset of zero is skipped, so an offset can only be queued as non-zero.
        if (pendingTopOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }
        if (pendingLeftOffset != 0) {
            offsetHelper.setLeftAndRightOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }
        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }
}
