/*
 * A list with pull-to-refresh at the top and load-more at the bottom driven by scrolling. The list
 * reports its scroll events here. When scroll loading is on, there is more data and the list rests
 * or flings at the bottom, loading starts and the footer shows REFRESHING. onRefreshComplete
 * returns the footer to RESET; setHasMoreData(false) sets NO_MORE_DATA, which blocks further loads
 * until the next reset. Scroll events are then relayed to an optional outside listener.
 */
package com.drareNix.tingche.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.view.AutoHeightListView;

public class PullToRefreshAutoListView extends PullToRefreshBase implements AbsListView.OnScrollListener {

    private LoadingLayout footerLoadingLayout;
    private ListView listView;
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshAutoListView(Context context) {
        this(context, null);
    }

    public PullToRefreshAutoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshAutoListView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);

        // Loading more is started from onScrollStateChanged rather than by pulling up.
        setPullLoadEnabled(false);
    }

    private boolean canLoadMore() {
        // True when there is no footer yet, or the footer is in any state other than NO_MORE_DATA.
        return footerLoadingLayout == null
                || (footerLoadingLayout != null && footerLoadingLayout.getState() != ILoadingLayout.State.NO_MORE_DATA);
    }

    private boolean isAtTop() {
        Adapter adapter = listView.getAdapter();
        // A list with no adapter or no items counts as at the top.
        if (null == adapter || adapter.isEmpty()) {
            return true;
        }

        int firstVisiblePosition = 0;
        View firstVisibleChild = null;
        if (listView.getChildCount() > 0) {
            firstVisibleChild = listView.getChildAt(firstVisiblePosition);
        }

        if (null != firstVisibleChild) {
            // Only child 0 is checked: a top of 0 or more means it is not scrolled above the
            // list's top edge.
            return firstVisibleChild.getTop() >= 0 ? true : false;

        }
        return true;
    }

    private boolean isAtBottom() {
        Adapter adapter = listView.getAdapter();
        if (null != adapter && !adapter.isEmpty()) {
            // Example: 10 items give lastItemPosition 9, so the last visible position must be at
            // least 8 to go on.
            int lastItemPosition = adapter.getCount() - 1;
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if (lastVisiblePosition >= lastItemPosition - 1) {
                // Turns an adapter position into a child index; with positions 5 to 9 visible,
                // childIndex is 4. The min keeps it within the attached children.
                final int childIndex = lastVisiblePosition - listView.getFirstVisiblePosition();
                final int childCount = Math.min(childIndex, listView.getChildCount() - 1);
                final View lastVisibleChild = listView.getChildAt(childCount);
                if (null != lastVisibleChild) {
                    // The list is at the bottom when that child's bottom is no lower than the
                    // list's getBottom().
                    return lastVisibleChild.getBottom() <= listView.getBottom() ? true
                            : false;
                }
            }
            return false;
        }

        // 没有数据时视为已到底部
        return true;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    protected AutoHeightListView createListView(Context context, AttributeSet attrs) {
        AutoHeightListView lvRefresh = new AutoHeightListView(context);
        // Kept for the top and bottom checks and for adding the footer, which all need this list.
        listView = lvRefresh;

        // This view takes the list's scroll events. Outside code should register through this
        // class's setOnScrollListener, which relays to its listener.
        lvRefresh.setOnScrollListener(this);
        lvRefresh.setDivider(getResources().getDrawable(AppResources.ColorIds.shallowgrey));
        // The divider is 1 unit high, converted by DateUtils.dip2px.
        lvRefresh.setDividerHeight(DateUtils.dip2px(context, 1.0F));

        return lvRefresh;
    }

    @Override
    protected boolean isReadyForPullRefresh() {
        return isAtTop();
    }

    @Override
    protected boolean isReadyForPullLoad() {
        return isAtBottom();
    }

    @Override
    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new RotateLoadingLayout(context);
    }

    @Override
    protected void onStartRefreshing() {
        // The footer follows to REFRESHING, which shows its progress bar.
        super.onStartRefreshing();
        if (null != footerLoadingLayout) {
            footerLoadingLayout.setState(ILoadingLayout.State.REFRESHING);
        }

    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (null != footerLoadingLayout) {
            // RESET also clears NO_MORE_DATA. Call setHasMoreData(false) after this, or the
            // end-of-data state is lost.
            footerLoadingLayout.setState(ILoadingLayout.State.RESET);
        }
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        // The own footer is returned only while scroll loading is on; otherwise the superclass's
        // footer is used.
        if (isScrollLoadEnabled()) {
            return footerLoadingLayout;
        } else {
            return super.getFooterLoadingLayout();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (null != scrollListener) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isScrollLoadEnabled()) {
            // Starts only when the list comes to rest or flings, the footer is not NO_MORE_DATA,
            // and the last item is in view.
            if (canLoadMore()
                    && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                    && isReadyForPullLoad()) {
                onStartRefreshing();
            }
        }

        if (null != scrollListener) {
            // Relayed after any load has started, for every scroll state.
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        // true changes nothing; "more data" comes back only through a later RESET.
        if (!hasMoreData) {
            if (footerLoadingLayout != null) {
                footerLoadingLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
            }

            // This local hides the field. With scroll loading on, it is the same footer, and the
            // second setState does nothing because the state is unchanged.
            LoadingLayout footerLoadingLayout = getFooterLoadingLayout();
            if (null != footerLoadingLayout) {
                footerLoadingLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
            }
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // May be null to stop relaying.
        this.scrollListener = scrollListener;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        // Uses listView, so the list must already exist.
        super.setScrollLoadEnabled(scrollLoadEnabled);

        if (scrollLoadEnabled) {
            if (null == footerLoadingLayout) {
                // The footer is made once and reused on later enables.
                footerLoadingLayout = new FooterLoadingLayout(getContext());
            }
            // Added only when not attached yet, so repeated enables don't add it twice; false
            // makes the footer row not selectable.
            if (null == footerLoadingLayout.getParent()) {
                listView.addFooterView(footerLoadingLayout, null, false);
            }

            footerLoadingLayout.setLoadingViewVisible(true);
        } else {
            if (null != footerLoadingLayout) {
                // Disabling hides the footer but keeps it in the list.
                footerLoadingLayout.setLoadingViewVisible(false);
            }
        }
    }
}
