/*
 * Builds the header's content as a centred horizontal row of an indeterminate spinner and a hint
 * label, and switches both as the refresh state hooks are called. createLoadingView creates the
 * row and stores the spinner and hint in fields that every state hook then changes, so it must
 * have run before any hook is called. The spinner is made visible only by onRefreshing and is
 * hidden again by onReset and onNoMoreData.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;

/**
 * A loading row with a spinning circle and a hint: the spinner turns while REFRESHING; the hint
 * reads "pull", "release" or "loading" after the state, and "no more data" at the end.
 */
public class RotateLoadingLayout extends LoadingLayout {

    private ProgressBar spinner;
    private TextView hint;
    private LinearLayout content;

    public RotateLoadingLayout(Context context) {
        super(context);
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        // Padding is 12 dp turned into pixels and truncated; at density 2.0 it is 24 px on each
        // side.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        content.setPadding(pad, pad, pad, pad);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        // Hidden until onRefreshing, so the idle and pulling states show only the hint.
        spinner.setVisibility(View.GONE);
        // The spinner is a 20 dp square, e.g. 60 x 60 px at density 3.0.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        content.addView(spinner, new LinearLayout.LayoutParams(size, size));
        hint = new TextView(context);
        // Half of pad, on the left only, spacing the text from the spinner.
        hint.setPadding(pad / 2, 0, 0, 0);
        hint.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal2);
        content.addView(hint);
        return content;
    }

    @Override
    public int getContentSize() {
        // Before the row has been laid out its height is 0, so a 44 dp estimate is returned
        // instead, e.g. 88 px at density 2.0; after layout the real height is returned.
        return content != null && content.getHeight() > 0 ? content.getHeight()
                : (int) (getResources().getDisplayMetrics().density * 44);
    }

    @Override
    protected void onReset() {
        spinner.setVisibility(View.GONE);
        hint.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal2);
    }

    @Override
    protected void onPullToRefresh() {
        hint.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal2);
    }

    @Override
    protected void onReleaseToRefresh() {
        hint.setText(AppResources.StringIds.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        spinner.setVisibility(View.VISIBLE);
        hint.setText(AppResources.StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onNoMoreData() {
        spinner.setVisibility(View.GONE);
        hint.setText(AppResources.StringIds.pushmsg_center_no_more_msg);
    }
}
