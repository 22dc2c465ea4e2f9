/*
 * Wraps a ListView as the base's refreshable view and decides from the list's first and last
 * visible rows whether a pull down or up may start. It listens to its own list's scrolling to
 * start loading more. It keeps a second footer inside the list whose state follows the base's load
 * start and end, unless that footer shows NO_MORE_DATA. A caller's scroll listener is stored and
 * forwarded to, rather than replacing this one.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * A ListView under pull-to-refresh. With scroll loading on, a footer row is added to the list and
 * loading more starts by itself when the list is scrolled to its end, until setHasMoreData(false)
 * shows "no more data".
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /**
     * Set in createRefreshableView, which runs inside the base constructor. Giving this field an
     * initializer would overwrite it after that call.
     */
    private ListView listView;
    private LoadingLayout loadMoreFooter;
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Pull-up stays off, so more rows come only through scroll loading.
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullRefresh() {
        Adapter adapter = listView.getAdapter();
        // A missing or empty adapter allows the pull at once.
        if (adapter == null || adapter.isEmpty()) return true;
        View first = listView.getChildAt(0);
        // Ready only when row 0 is the first one shown and its top edge is not above the list.
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }

    @Override
    protected boolean isReadyForPullLoad() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) return true;
        // Example: with 10 entries, last is 9, so the answer is false while the last visible
        // position is below 8. At 8 or 9, the bottom child must end within the list's height.
        int last = adapter.getCount() - 1;
        if (listView.getLastVisiblePosition() < last - 1) return false;
        View lastChild = listView.getChildAt(listView.getChildCount() - 1);
        return lastChild == null || lastChild.getBottom() <= listView.getHeight();
    }

    private boolean hasMoreData() {
        // With no list footer there is no way to mark the end, so loading stays allowed.
        return loadMoreFooter == null || loadMoreFooter.getState() != ILoadingLayout.State.NO_MORE_DATA;
    }

    @Override
    protected void onStartRefreshing() {
        super.onStartRefreshing();
        // The list footer copies the base footer's state, so the row inside the list also shows
        // loading.
        if (loadMoreFooter != null) loadMoreFooter.setState(ILoadingLayout.State.REFRESHING);
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        // A footer showing NO_MORE_DATA keeps that state after the last load ends.
        if (loadMoreFooter != null && hasMoreData()) loadMoreFooter.setState(ILoadingLayout.State.RESET);
    }

    /** The list's own footer row while scroll loading is on, else the pull-up footer. */
    @Override
    public LoadingLayout getFooterLoadingLayout() {
        return isScrollLoadEnabled() && loadMoreFooter != null ? loadMoreFooter : super.getFooterLoadingLayout();
    }

    @Override
    public void setScrollLoadEnabled(boolean enabled) {
        super.setScrollLoadEnabled(enabled);
        if (enabled) {
            if (loadMoreFooter == null) loadMoreFooter = new FooterLoadingLayout(getContext());
            // The parent check keeps repeated enabling from adding the row twice, and false makes
            // the row unselectable. Turning scroll loading off hides the loading view but leaves
            // the row in the list.
            if (loadMoreFooter.getParent() == null) listView.addFooterView(loadMoreFooter, null, false);
            loadMoreFooter.setLoadingViewVisible(true);
        } else if (loadMoreFooter != null) {
            loadMoreFooter.setLoadingViewVisible(false);
        }
    }

    /** false shows "no more data" in the footer and stops further loading; true allows loading again. */
    public void setHasMoreData(boolean hasMoreData) {
        // Through getFooterLoadingLayout, the state goes to the list footer while scroll loading
        // is on, and to the base footer otherwise.
        LoadingLayout footer = getFooterLoadingLayout();
        if (footer != null) footer.setState(hasMoreData ? ILoadingLayout.State.RESET : ILoadingLayout.State.NO_MORE_DATA);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loading starts when scrolling settles or flings with the end in view. It does not start
        // while a load is running or after the end has been marked.
        if (isScrollLoadEnabled() && hasMoreData() && !isPullLoading()
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && isReadyForPullLoad()) {
            onStartRefreshing();
        }
        // The caller's listener hears every state change, after the load check.
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll positions are only forwarded, since loading is decided on state changes.
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
