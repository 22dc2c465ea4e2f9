package com.drareNix.tingche.utils.behaivor.source;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view moved by a fixed offset from where its layout put it: onViewLayout records the
 * laid-out position, and the offsets are applied on top of it after every layout.
 */
public class ViewOffsetHelper {

    private final View view;
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        updateOffsets();
    }

    private void updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    /** Returns true when the offset changed. */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop == offset) return false;
        offsetTop = offset;
        updateOffsets();
        return true;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft == offset) return false;
        offsetLeft = offset;
        updateOffsets();
        return true;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }

    public int getLeftAndRightOffset() {
        return offsetLeft;
    }
}
