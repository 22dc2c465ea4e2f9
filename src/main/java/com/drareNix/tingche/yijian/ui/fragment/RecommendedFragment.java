/*
 * Shows recommendation entries in a paged, pull-to-refresh list and opens an order detail screen
 * when a type "2" row is tapped. onCreateView inflates the layout once, binds the views, attaches
 * a RecommendedPresenter and calls initView, which installs the refresh, load-more and click
 * listeners. Refresh and load-more ask the presenter for page pageIndex. Results arrive in
 * appendRecommendations, which adds them to recommendations, passes the list to CurrencyAdapter
 * with the current orderType and advances pageIndex. Four named notifications can change orderType
 * and restart loading from page 1.
 */
package com.drareNix.tingche.yijian.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.yijian.contract.RecommendedContract;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.drareNix.tingche.yijian.presenter.RecommendedPresenter;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendedFragment extends BaseMvpFragment<RecommendedPresenter> implements RecommendedContract.RecommendedView {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;

    @BindView(R.id.view_stub)
    ViewStub viewStub;

    /**
     * Kept after the view is destroyed, so a later onCreateView returns it without inflating or
     * binding again.
     */
    private View rootView;
    /**
     * Next page to request, counted from 1. reloadRecommendations resets it and each
     * appendRecommendations adds one, so after pages 1 and 2 it is 3.
     */
    private int pageIndex = 1;
    /**
     * Every entry loaded since the last reload. appendRecommendations adds to it and
     * reloadRecommendations empties it.
     */
    List<RecoCenterModel> recommendations;
    /**
     * Type code, "2" by default. It can be replaced by the "orderType" argument or by
     * processNotifications, gates row taps and is copied into the adapter on each append.
     */
    private String orderType = "2";
    CurrencyAdapter adapter;
    TextView emptyTextView;

    /**
     * Called before pageIndex is incremented, so the refresh layout receives the page that just
     * loaded, along with whether the load succeeded.
     */
    private void finishLoading(boolean hasData) {
        refreshLayout.setEnabledByType(pageIndex, hasData);
    }

    private void showEmptyView() {
        // A ViewStub can be inflated only once, so callers check that emptyTextView is still null,
        // and the next line sets it.
        viewStub.inflate();
        emptyTextView = (TextView) rootView.findViewById(R.id.defaultText);
        // getString and getResources throw while the fragment is not attached, so the text and
        // icon are set only when isAdded() is true.
        if (isAdded()) {
            emptyTextView.setText(getString(R.string.recommend_no_data));
            Drawable drawable = getResources().getDrawable(R.drawable.nodata_order);
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void initView() {
        // The list is created before any listener is installed, because reload and append both use
        // it.
        recommendations = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);

        registerNotification();
        // Reading the arguments here sets orderType before any tap or append can use it; a missing
        // argument keeps "2".
        readArguments();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadRecommendations();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the page pageIndex points at and leaves the current entries
                // in place, so new ones are appended.
                presenter.loadRecommendations(AppContext.getInstance().getUserId(), Integer.toString(pageIndex), "1");
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RecoCenterModel>() {
            @Override
            public void onItemClick(RecoCenterModel data, int position) {
                // Only type "2" rows react to a tap, and the detail is requested by the row's
                // numeric id turned into a string.
                if ("2".equals(orderType)) {
                    presenter.loadOrderDetail(AppContext.getInstance().getUserId(), Integer.toString(data.getId()));
                }
            }
        });
    }

    @Override
    public void openOrderDetail(RecoCenterModel bean) {
        // The submit dialog closes even for a null bean. Only a non-null bean is put under
        // "centerModel" and routed to the detail activity.
        closeSubmitDialog();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("centerModel", bean);
            ARouter.getInstance().build("/otherlibrary/OrderDetailsActivity").with(bundle).navigation();
        }
    }

    @Override
    public void appendRecommendations(List<RecoCenterModel> datas) {
        // After a reload the list was emptied, so a first page leaves it holding just that page;
        // later pages are appended.
        recommendations.addAll(datas);
        // While nothing is loaded, mainLayout is shown and the empty view is inflated the first
        // time only. Any entries hide mainLayout.
        if (recommendations.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyTextView == null) {
                showEmptyView();
            }
        } else {
            mainLayout.setVisibility(View.GONE);
        }
        // The list and the current type go to the adapter together, so a type set by a
        // notification takes effect with the next results.
        adapter.setRecommendations(recommendations, orderType);
        // A page with fewer than 10 entries means there is nothing more to load
        if (datas.size() != 10)
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setNoMoreData(false);
        finishLoading(true);
        // Only a successful load advances the page. Example: 10 entries clear no-more-data and the
        // next load-more asks for page 2. If page 2 brings 3 entries, no-more-data is set and
        // paging stops.
        pageIndex ++;
    }

    @Override
    public void showLoading() {
        showSubmitDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void showLoadError(String message) {
        showToastMessage(message);
        closeSubmitDialog();
        // Here an error leaves mainLayout and the empty view as they are. pageIndex is not
        // advanced, so the next load-more asks for the same page.
        finishLoading(false);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("orderType")) {
            orderType = bundle.getString("orderType");
        }
    }

    public void reloadRecommendations() {
        // Clearing the list and resetting the counter before the request makes the answer page 1
        // of a fresh list.
        recommendations.clear();
        pageIndex = 1;
        presenter.loadRecommendations(AppContext.getInstance().getUserId(), Integer.toString(pageIndex), "1");
    }

    @Override
    protected String[] observeNotifications() {
        // Each name listed here has a branch in processNotifications.
        return new String[]{"com.cb.notification.QUXIAO_ORDER", "com.cb.notification.ORDER_SCREEN",
                "com.cb.notification.ORDER_SHARE", "com.cb.notification.ORDER_SHENZHOU"};
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once per instance. Later calls return the cached view and only register the
        // notifications again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lock_cunstomer, container, false);
            ButterKnife.bind(this, rootView);
            // The presenter gets the application context. It is attached before initView, so the
            // listeners installed there can use it.
            presenter = new RecommendedPresenter(getActivity().getApplicationContext());
            presenter.attachView(this);
            initView();
        } else {
            registerNotification();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Notifications stop with the view, but rootView stays cached, and the next onCreateView
        // registers them again.
        unregisterNotification();
    }

    @Override
    protected void processNotifications(String name, Object object) {
        super.processNotifications(name, object);
        // A name matches at most one of these separate checks. QUXIAO_ORDER reloads with the
        // current type, and the others set "1", "2" or "3" first. For example, ORDER_SCREEN sets
        // orderType to "1", so taps stop opening details until the type is "2" again.
        if (name.equals("com.cb.notification.QUXIAO_ORDER")) {
            reloadRecommendations();
        }
        if (name.equals("com.cb.notification.ORDER_SCREEN")) {
            orderType = "1";
            reloadRecommendations();
        }
        if (name.equals("com.cb.notification.ORDER_SHARE")) {
            orderType = "2";
            reloadRecommendations();
        }
        if (name.equals("com.cb.notification.ORDER_SHENZHOU")) {
            orderType = "3";
            reloadRecommendations();
        }
    }

    /**
     * Row adapter for recommendation entries. It keeps its own orderType, which setRecommendations
     * updates, and fills a row only while that type is "2".
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter {

        private String orderType = "2";
        /**
         * Field initializers run after the super constructor returns, so they see the context the
         * base adapter holds. 60 dp and -10 dp are converted to pixels once for each adapter.
         */
        private int marginRight = DensityUtils.dip2px(context,60);
        private int marginTop = DensityUtils.dip2px(context,-10);

        /**
         * The fragment must be attached here, because its getContext() is what the base adapter
         * receives.
         */
        public CurrencyAdapter(@NonNull RecommendedFragment context) {
            super(context.getContext());
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.order_center_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItemViewHolder(ViewHolder holder, int position) {
            // super.onBindViewHolder calls the base adapter's version, not the override below, so
            // there is no loop back into this method.
            super.onBindViewHolder(holder, position);
            RecoCenterModel recoCenterModel = (RecoCenterModel) items.get(position);
            // Rows are filled only for type "2"; other types leave the holder's views untouched.
            // Start and end lines join label resources with getBeginTime and getEndTime, price
            // shows getPayment and state shows the plate number.
            if ("2".equals(orderType)) {
                holder.title.setText(recoCenterModel.getCname());
                holder.startTime.setText(context.getResources().getString(R.string.current_start_time) + recoCenterModel.getBeginTime());
                holder.endTime.setText(context.getResources().getString(R.string.current_end_time) + recoCenterModel.getEndTime());
                holder.price.setText(recoCenterModel.getPayment());
                holder.state.setText(recoCenterModel.getPlatenumber());
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder returns only createItemViewHolder's result, so the cast to this
            // ViewHolder holds.
            bindItemViewHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public void setRecommendations(List<RecoCenterModel> orders, String orderType) {
            // The type is stored before setItems, so rows bound after the new items arrive see it.
            this.orderType = orderType;
            setItems(orders);
        }

        /**
         * The class is inner, not static, so its constructor can read the adapter's margin fields.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title)
            TextView title;

            @BindView(R.id.state)
            TextView state;

            @BindView(R.id.startTime)
            TextView startTime;

            @BindView(R.id.endTime)
            TextView endTime;

            @BindView(R.id.price)
            TextView price;

            @BindView(R.id.parkGuarant)
            ImageView parkGuarant;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Pin the guarantee badge to the top right corner of the item
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // These params replace the badge's params from the XML layout, and the rules take
                // effect only inside a RelativeLayout parent.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.rightMargin = marginRight;
                // The -10 dp top margin in pixels lifts the badge past the item's top edge, and
                // the right margin holds it 60 dp in from the right.
                params.topMargin = marginTop;
                parkGuarant.setLayoutParams(params);
            }
        }
    }
}
