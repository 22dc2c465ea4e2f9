/*
 * Draws one dot per page of a ViewPager and follows page selection by registering itself as the
 * pager's page-change listener. No dots appear until setViewPager is called, because count() is 0
 * and onDraw returns early. Each selection stores the new index and redraws, while scroll
 * callbacks are ignored, so the highlight jumps from dot to dot rather than sliding.
 */
package com.drareNix.tingche.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, centred in the view; the current page's dot is
 * filled white, the others half-transparent.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint page = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.WHITE);
        // Alpha 0x80 over white, about half opaque.
        page.setColor(0x80FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the earlier pager so its page changes no longer move this indicator.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) return;
        float radius = getResources().getDisplayMetrics().density * 3;
        float gap = radius * 4;
        // x is the first dot's centre; e.g. radius 6 px, gap 24, 3 pages, width 200: x = (200 -
        // 48) / 2 = 76, so the dots sit at 76, 100 and 124 around the middle.
        float x = (getWidth() - gap * (n - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) canvas.drawCircle(x + i * gap, y, radius, i == current ? fill : page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
