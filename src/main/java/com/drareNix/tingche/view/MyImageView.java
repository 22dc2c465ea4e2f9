/*
 * An ImageView that passes its measured width and height to one optional listener after every
 * measure pass.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义View
 */

public class MyImageView extends ImageView {

    /**
     * Only one listener is kept; setting a new one replaces the old one, and null turns the
     * reports off.
     */
    private OnMeasureListener onMeasureListener;

    public interface OnMeasureListener {
        public void onMeasured(int width, int height);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null != onMeasureListener) {
            // Called after super so that the measured size is already final.
            onMeasureListener.onMeasured(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }
}
