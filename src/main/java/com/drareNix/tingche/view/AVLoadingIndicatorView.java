/*
 * Draws three dots across the view and enlarges one at a time. show starts a tick that moves step
 * to the next dot every 300 ms and redraws; onDraw reads step to pick the big dot, and detaching
 * stops the ticks. running keeps show from queuing a second tick chain.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: three dots that take turns being drawn full size while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final long STEP_MILLIS = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // step cycles 0, 1, 2, 0, so after step 2 the next tick draws the first dot large.
            step = (step + 1) % 3;
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /** Makes the view visible and starts the dots. */
    public void show() {
        setVisibility(VISIBLE);
        if (!running) {
            running = true;
            postDelayed(tick, STEP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three 24 dp cells side by side. At density 2 that is 48 px each, so the request
        // is 144 by 48 px unless the parent's spec fixes the size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 3, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        // The radius fits the smaller of a cell's width and the view height; the other two dots
        // are drawn at half that radius.
        float radius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, i == step ? radius : radius / 2f, paint);
        }
    }
}
