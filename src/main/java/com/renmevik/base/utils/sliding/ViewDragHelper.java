/*
 * Wraps an androidx ViewDragHelper behind a local type, and create is the only way to build one.
 * Each public method passes its arguments unchanged to the wrapped helper and returns its result.
 * Under the androidx contract, a parent feeds touch events through shouldInterceptTouchEvent and
 * processTouchEvent. It starts a settle with smoothSlideViewTo, then calls continueSettling each
 * frame while that returns true.
 */
package com.renmevik.base.utils.sliding;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drag helper used by the sliding behaviours; it hands the work to androidx's ViewDragHelper.
 */
public class ViewDragHelper {

    private final androidx.customview.widget.ViewDragHelper mHelper;

    private ViewDragHelper(androidx.customview.widget.ViewDragHelper helper) {
        mHelper = helper;
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(androidx.customview.widget.ViewDragHelper.create(forParent, cb));
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return mHelper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        mHelper.processTouchEvent(ev);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return mHelper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return mHelper.continueSettling(deferCallbacks);
    }

    /**
     * Empty subclass that lets callers extend a local type; because it is an androidx Callback,
     * create can pass it straight to the androidx factory.
     */
    public abstract static class Callback extends androidx.customview.widget.ViewDragHelper.Callback {
    }
}
