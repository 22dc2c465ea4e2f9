/*
 * Header for pull-to-refresh, with an arrow, a hint text, a progress bar and a last-updated label.
 * Each state change first shows the arrow and hides the progress bar, then the base class calls
 * the hook for the new state. Pulling flips the arrow back down only when coming from
 * release-to-refresh, so the arrow turns only on real direction changes. Refreshing swaps the
 * arrow for the progress bar. Both rotations are built once in initViews and reused.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;

public class HeaderLoadingLayout extends LoadingLayout {

  private Animation rotateUpAnimation;
  private Animation rotateDownAnimation;

  private RelativeLayout headerContent;
  private ImageView arrowImage;
  private TextView hintText;
  private ProgressBar progressBar;
  private TextView lastUpdateTimeText;
  private TextView timeText;

  public HeaderLoadingLayout(Context context) {
    super(context);
    initViews(context);
  }

  public HeaderLoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs after the base constructor has inflated the header layout, so the child views can be
    // found.
    initViews(context);
  }

  private void initViews(Context context) {
    headerContent = (RelativeLayout) findViewById(AppResources.ViewIds.pull_to_refresh_header_content);
    arrowImage = (ImageView) findViewById(AppResources.ViewIds.pull_to_refresh_header_arrow);
    hintText = (TextView) findViewById(AppResources.ViewIds.pull_to_refresh_header_hint_textview);
    progressBar = (ProgressBar) findViewById(AppResources.ViewIds.pull_to_refresh_header_progressbar);
    timeText = (TextView) findViewById(AppResources.ViewIds.pull_to_refresh_header_time);
    lastUpdateTimeText = (TextView) findViewById(AppResources.ViewIds.pull_to_refresh_last_update_time_text);

    // Rotates the arrow from 0 to -180 degrees around its center in 150 ms. Fill-after keeps it
    // flipped after the animation ends.
    rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    rotateUpAnimation.setDuration(150L);
    rotateUpAnimation.setFillAfter(true);


    // The reverse turn, from -180 back to 0, so it starts where rotateUpAnimation left the arrow.
    rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    rotateDownAnimation.setDuration(150L);
    rotateDownAnimation.setFillAfter(true);

  }

  @Override
  protected View createLoadingView(Context context, AttributeSet attrs) {
    return LayoutInflater.from(context).inflate(AppResources.LayoutIds.pull_to_refresh_header, null);
  }

  @Override
  public void setLastUpdatedLabel(CharSequence label) {
    // A null or empty label hides the caption text; timeText still receives the label either way.
    lastUpdateTimeText.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
    timeText.setText(label);
  }

  @Override
  public int getContentSize() {
    // Uses the measured content height. If the view is missing, it falls back to 60 density units,
    // for example 180 px at density 3.0.
    if (null != headerContent) {
      return headerContent.getMeasuredHeight();
    }

    return (int) (getResources().getDisplayMetrics().density * 60);
  }

  @Override
  protected void onReset() {
    // Clearing the filled rotation puts the arrow back upright.
    arrowImage.clearAnimation();
    hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal);
  }


  @Override
  protected void onStateChanged(State curState,State oldState) {
    // Reset before super calls the hook, so only onRefreshing ends with the arrow hidden and the
    // progress bar shown.
    arrowImage.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.INVISIBLE);
    super.onStateChanged(curState, oldState);
  }

  @Override
  protected void onPullToRefresh() {
    // preState is already the state just left, because setState records it before dispatching.
    // Only a move back from RELEASE_TO_REFRESH turns the arrow down; coming from RESET it is
    // already upright.
    if (State.RELEASE_TO_REFRESH==getPreState()) {
      arrowImage.clearAnimation();
      arrowImage.startAnimation(rotateDownAnimation);
    }
    hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_normal);
  }

  @Override
  protected void onReleaseToRefresh() {
    // Any running or filled rotation is cleared first, so the turn always starts from the
    // animation's own 0 degrees.
    arrowImage.clearAnimation();
    arrowImage.startAnimation(rotateUpAnimation);
    hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_ready);
  }

  @Override
  protected void onRefreshing() {
    // Dropping the animation before hiding keeps a filled rotation from lingering on the invisible
    // arrow.
    arrowImage.clearAnimation();
    arrowImage.setVisibility(View.INVISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    hintText.setText(AppResources.StringIds.pull_to_refresh_header_hint_loading);
  }
}
