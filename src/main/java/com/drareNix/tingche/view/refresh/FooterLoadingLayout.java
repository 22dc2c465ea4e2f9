/*
 * Footer for loading more, showing a hint text and a progress bar that follow the loading state.
 * The base constructor inflates the footer layout via createLoadingView, after which initViews
 * looks up the child views and moves the state to RESET. Each state change first hides both views;
 * the per-state hook then shows what that state needs. There is no last-updated label here.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;

public class FooterLoadingLayout extends LoadingLayout {

    private TextView hintText;
    private ProgressBar progressBar;

    public FooterLoadingLayout(Context context) {
        super(context);
        // Runs after the base constructor has inflated and added the layout, so the views can be
        // found. createLoadingView runs earlier than this and must not use this class's fields.
        initViews(context);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        progressBar = (ProgressBar) findViewById(AppResources.ViewIds.pull_to_load_footer_progressbar);
        hintText = (TextView) findViewById(AppResources.ViewIds.pull_to_load_footer_hint_textview);
        // The starting state is NONE, so this change always fires and calls onReset. It comes
        // after the lookups because the hooks use both views.
        setState(State.RESET);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.pull_to_load_footer, null);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // 这里不需要显示上次刷新的时间
    }

    @Override
    public int getContentSize() {
        // Measured height: this is read on the first layout pass, before the footer itself is laid out.
        View view = findViewById(AppResources.ViewIds.pull_to_load_footer_content);
        // Falls back to 40 density units when the content view is missing; at density 2.0 that is
        // 80 px.
        if (null != view) {
            return view.getMeasuredHeight();
        }

        return (int) (getResources().getDisplayMetrics().density * 40);
    }

    @Override
    protected void onReset() {
        // The text is set, but the hint stays invisible because onStateChanged hid it before
        // calling this.
        hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
        // The views are hidden before super dispatches to the hook. Reversing the order would undo
        // what the hook shows.
        progressBar.setVisibility(View.GONE);
        hintText.setVisibility(View.INVISIBLE);
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onPullToRefresh() {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal2);
    }

    @Override
    protected void onReleaseToRefresh() {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onNoMoreData() {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(AppResources.StringIds.pushmsg_center_no_more_msg);
    }

    @Override
    protected void onInVisibleData() {
        // GONE, unlike the INVISIBLE set in onStateChanged, also gives up the hint's layout space.
        hintText.setVisibility(View.GONE);
    }
}
