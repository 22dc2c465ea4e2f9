/*
 * A ViewPager whose swiping can be switched off, and it starts switched off. While disabled it
 * neither intercepts nor handles touches, so events stay with the children and pages change only
 * through setCurrentItem.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    /**
     * False until setScanScroll(true) is called.
     */
    private boolean scanEnabled = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public void setScanScroll(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting leaves the whole gesture to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false tells the parent that this view did not handle the touch.
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);

    }

}
