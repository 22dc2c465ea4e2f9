package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.drareNix.tingche.utils.DateUtils2;

/**
 * A view (T) between a header and a footer that show while the user pulls past the view's top or
 * bottom. Pulled farther than the header (footer) is tall and released, the listener's
 * onPullDownToRefresh (onPullUpToRefresh) runs and the header (footer) stays shown as REFRESHING
 * until onPullDownRefreshComplete (onPullUpRefreshComplete) or onRefreshComplete. Pulling down is
 * on by default, pulling up off; with scroll loading on, a subclass starts loading by itself
 * (onStartRefreshing) when its view reaches the end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told when the user asks for fresh rows (pull down) or more rows (pull up). */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The same callbacks under the name some screens use. */
    public interface OnUpRefreshListener<V extends View> extends OnRefreshListener<V> {
    }

    /** A pull moves the layout by this share of the finger's travel. */
    private static final float FRICTION = 2.0f;

    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final T refreshableView;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private boolean pullingDown, pullingUp;
    private boolean refreshingDown, loadingUp;
    private final int touchSlop;
    private float lastY = -1;
    private int headerHeight, footerHeight;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = createHeaderLoadingLayout(context, attrs);
        footerLayout = createFooterLoadingLayout(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        if (refreshableView == null) throw new NullPointerException("Refreshable view can not be null.");
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first row at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullRefresh();

    /** True when the view shows its last row, so a pull up may start. */
    protected abstract boolean isReadyForPullLoad();

    protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new HeaderLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The header and footer sit just outside the visible area until pulled in. They are measured but not yet
        // laid out on the first pass, so their measured heights are what counts here.
        headerHeight = headerLayout.getContentSize();
        footerHeight = footerLayout.getContentSize();
        setPadding(getPaddingLeft(), -headerLayout.getMeasuredHeight(), getPaddingRight(), -footerLayout.getMeasuredHeight());
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return headerLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return footerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return refreshingDown;
    }

    public boolean isPullLoading() {
        return loadingUp;
    }

    /** Shows the time now as the header's last-update text. */
    public void setLastUpdateTime() {
        headerLayout.setLastUpdatedLabel(DateUtils2.format("yyyy-MM-dd HH:mm:ss"));
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
    }

    /** Starts a pull-down refresh after delayMillis, as if the user had pulled. */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDown();
            }
        }, delayMillis);
    }

    public void startRefreshing() {
        doPullRefreshing(true, 0);
    }

    public void autoRefresh() {
        doPullRefreshing(true, 0);
    }

    public void startRefreshing(boolean smoothScroll, long delayMillis) {
        doPullRefreshing(smoothScroll, delayMillis);
    }

    public void autoRefresh(boolean smoothScroll, long delayMillis) {
        doPullRefreshing(smoothScroll, delayMillis);
    }

    private void startPullDown() {
        if (refreshingDown) return;
        refreshingDown = true;
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        scrollTo(0, -headerHeight);
        if (refreshListener != null) refreshListener.onPullDownToRefresh(this);
    }

    /** Starts loading more rows (footer REFRESHING, then onPullUpToRefresh). */
    protected void onStartRefreshing() {
        if (loadingUp) return;
        loadingUp = true;
        footerLayout.setState(ILoadingLayout.State.REFRESHING);
        if (refreshListener != null) refreshListener.onPullUpToRefresh(this);
    }

    public void onPullDownRefreshComplete() {
        refreshingDown = false;
        headerLayout.setState(ILoadingLayout.State.RESET);
        scrollTo(0, 0);
    }

    public void onPullUpRefreshComplete() {
        loadingUp = false;
        footerLayout.setState(ILoadingLayout.State.RESET);
        scrollTo(0, refreshingDown ? -headerHeight : 0);
    }

    /** Ends whichever refresh or load is showing. */
    public void onRefreshComplete() {
        onPullDownRefreshComplete();
        onPullUpRefreshComplete();
    }

    public void stopRefreshing() {
        onRefreshComplete();
    }

    public void finishRefreshing() {
        onRefreshComplete();
    }

    public void refreshComplete() {
        onRefreshComplete();
    }

    public void stopHeaderRefresh() {
        onPullDownRefreshComplete();
    }

    public void stopFooterRefresh() {
        onPullUpRefreshComplete();
    }

    public void stopLoading() {
        onPullUpRefreshComplete();
    }

    public void loadMoreComplete() {
        onPullUpRefreshComplete();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshingDown || loadingUp) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pullingDown = pullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    pullingDown = dy > 0 && pullRefreshEnabled && isReadyForPullRefresh();
                    pullingUp = dy < 0 && pullLoadEnabled && isReadyForPullLoad();
                    if (pullingDown || pullingUp) lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return pullingDown || pullingUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return pullingDown || pullingUp;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - lastY) / FRICTION);
                if (pullingDown) {
                    int down = Math.max(0, offset);
                    scrollTo(0, -down);
                    headerLayout.setState(down > headerHeight ? ILoadingLayout.State.RELEASE_TO_REFRESH
                            : ILoadingLayout.State.PULL_TO_REFRESH);
                    if (headerHeight > 0) headerLayout.onPullProgress(down / (float) headerHeight);
                    return true;
                }
                if (pullingUp) {
                    int up = Math.max(0, -offset);
                    scrollTo(0, up);
                    footerLayout.setState(up > footerHeight ? ILoadingLayout.State.RELEASE_TO_REFRESH
                            : ILoadingLayout.State.PULL_TO_REFRESH);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullingDown) {
                    pullingDown = false;
                    if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) startPullDown();
                    else onPullDownRefreshComplete();
                    return true;
                }
                if (pullingUp) {
                    pullingUp = false;
                    if (footerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        scrollTo(0, footerHeight);
                        onStartRefreshing();
                    } else {
                        onPullUpRefreshComplete();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
