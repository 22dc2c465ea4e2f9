/*
 * Base for refresh header and footer views. The constructor asks the subclass for its loading view
 * and adds it at full width. setState records the previous state and, on a real change, routes
 * through onStateChanged to one empty hook per state for subclasses to override. Label and
 * drawable setters are empty by default too.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

  /**
   * 当前刷新布局的状态
   */
  private ILoadingLayout.State state = ILoadingLayout.State.NONE;
  /**
   * 上一个刷新布局的状态
   */
  private ILoadingLayout.State preState = ILoadingLayout.State.NONE;
  /**
   * The single child created by createLoadingView; it is never null after construction.
   */
  private View loadingView;

  public LoadingLayout(Context context) {
    // Both shorter constructors chain to the three-argument one, so every path creates the loading
    // view.
    this(context, null);
  }

  public LoadingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Calls the abstract createLoadingView from the constructor, before any subclass field or
    // constructor body has run.
    initLoadingView(context, attrs);
  }

  /**
   * 创建loadingView视图
   *
   * @param context  上下文
   * @param attrs    属性
   * @return         loadingView视图
   */
  protected abstract View createLoadingView(Context context, AttributeSet attrs);

  /**
   * 获取内容视图的高度
   */
  public abstract int getContentSize();

  /**
   *  重置布局
   */
  protected void onReset() {
  }

  //设置拉动过程,由子类去实现。
  public void onPullProgress(float progress) {
  }

  public ILoadingLayout.State getState() {
    return state;
  }

  protected ILoadingLayout.State getPreState() {
    return preState;
  }

  /**
   *  刷新布局状态改变监听处理
   */
  protected void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {

    // NONE and LOADING have no case and call no hook.
    switch (curState) {

      case RESET:
        onReset();
        break;

      case PULL_TO_REFRESH:
        onPullToRefresh();
        break;

      case RELEASE_TO_REFRESH:
        onReleaseToRefresh();
        break;

      case REFRESHING:
        onRefreshing();
        break;

      case NO_MORE_DATA:
        onNoMoreData();
        break;

      case IN_VISIBLE_DATA:
        onInVisibleData();
        break;
    }
  }

  //是否显示刷新视图
  public void setLoadingViewVisible(boolean visible) {
    // Nothing changes when this layout's visibility already matches the request.
    if (visible == (getVisibility() == View.VISIBLE)) {
      return;
    }

    ViewGroup.LayoutParams params = loadingView.getLayoutParams();
    // With no layout params, neither the child's height nor the visibility is changed.
    if (null != params) {
      if (visible) {
        params.height = LayoutParams.WRAP_CONTENT;
      } else {
        // Height 0 collapses the loading view; WRAP_CONTENT restores its natural height.
        params.height = 0;
      }

      setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }

  protected void onNoMoreData() {
  }

  protected void onInVisibleData() {
  }

  public void setState(ILoadingLayout.State state) {
    // Setting the same state again does nothing, so preState only moves on real changes. Example:
    // RESET then PULL_TO_REFRESH then RELEASE_TO_REFRESH leaves preState at PULL_TO_REFRESH.
    if (this.state != state) {
      this.preState = this.state;
      this.state = state;
      onStateChanged(state, preState);
    }
  }

  public void setLastUpdatedLabel(CharSequence label) {
  }

  public void setLoadingDrawable(Drawable drawable) {
  }

  //松开刷新
  protected void onReleaseToRefresh() {
  }

  //下拉中
  protected void onPullToRefresh() {
  }

  public void setPullLabel(CharSequence pullLabel) {
  }

  protected void onRefreshing() {
  }

  public void setRefreshingLabel(CharSequence refreshingLabel) {
  }

  //设置松开刷新的标签
  public void setReleaseLabel(CharSequence releaseLabel) {
  }

  protected void initLoadingView(Context context, AttributeSet attrs) {
    loadingView = createLoadingView(context, attrs);
    if (null == loadingView) {
      // A subclass must return a view; null stops construction here.
      throw new NullPointerException("Loading view can not be null.");
    }

    // Full width, with a height that follows the child's content.
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    addView(loadingView, params);
  }
}
