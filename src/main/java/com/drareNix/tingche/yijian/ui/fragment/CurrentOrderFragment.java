/*
 * Shows the user's orders in a paged, pull-to-refresh list and opens a vehicle detail screen when
 * a row is tapped. onCreateView inflates the layout once, binds the views, attaches an
 * OrderCenterPresenter and calls initView, which installs the refresh, load-more and click
 * listeners. Both refresh and load-more ask the presenter for page pageIndex. Results arrive in
 * appendOrders, which adds them to orders, passes the list to CurrencyAdapter with the current
 * orderType and advances pageIndex. Failures arrive in showLoadError. Four named notifications can
 * change orderType and restart loading from page 1.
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
import com.drareNix.tingche.bean.OrderCenterModel;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.yijian.contract.OrderCenterContract;
import com.drareNix.tingche.yijian.presenter.OrderCenterPresenter;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CurrentOrderFragment extends BaseMvpFragment<OrderCenterPresenter> implements OrderCenterContract.OrderCenterView {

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
     * Next page to request, counted from 1. reloadOrders resets it to 1 and each appendOrders adds
     * one, so once pages 1 and 2 have arrived it is 3.
     */
    private int pageIndex = 1;
    /**
     * Order category code. It starts as "1", can be replaced by the "orderType" argument and is
     * reassigned by processNotifications. It gates row taps and is copied into the adapter on
     * every append.
     */
    private String orderType = "1";
    CurrencyAdapter adapter;
    TextView emptyTextView;
    /**
     * Every row loaded since the last reload. appendOrders adds to it and reloadOrders empties it,
     * and the adapter receives this whole list.
     */
    List<OrderCenterModel> orders;

    /**
     * Passes the page counter and whether the last load succeeded to the refresh layout.
     * appendOrders calls this before it increments pageIndex, so the value passed is the page that
     * just loaded.
     */
    private void finishLoading(boolean hasData) {
        refreshLayout.setEnabledByType(pageIndex, hasData);
    }

    private void showEmptyView() {
        // A ViewStub can be inflated only once, so each caller first checks that emptyTextView is
        // still null, and the next line sets it.
        viewStub.inflate();
        emptyTextView = (TextView) rootView.findViewById(R.id.defaultText);
        // getString and getResources throw while the fragment is not attached, so the text and
        // icon are set only when isAdded() is true.
        if (isAdded()) {
            emptyTextView.setText(getString(R.string.current_order_no_data));
            Drawable drawable = getResources().getDrawable(R.drawable.nodata_order);
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void initView() {
        // The list is created before any listener is installed, because reloadOrders and
        // appendOrders both use it.
        orders = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);

        registerNotification();
        // Reading the arguments after the adapter is built still sets orderType before any tap or
        // append can use it; a missing argument keeps "1".
        readArguments();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the page pageIndex points at and does not clear orders, so
                // the new rows go after the ones already shown.
                presenter.loadOrders(AppContext.getInstance().getUserId(), Integer.toString(pageIndex), "1");
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderCenterModel>() {
            @Override
            public void onItemClick(OrderCenterModel data, int position) {
                // Only rows of type "1" or "2" react to a tap, and the vehicle is looked up by the
                // row's plate number; taps in other types do nothing.
                if ("1".equals(orderType) || "2".equals(orderType))
                    presenter.queryVehicle(data.getPlatenumber());
            }
        });
    }

    @Override
    public void openVehicleDetail(VehicleBean bean) {
        // The submit dialog closes even when bean is null. Only a non-null bean is put under
        // "vehicleBean" and routed to the detail activity.
        closeSubmitDialog();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("vehicleBean", bean);
            ARouter.getInstance().build("/paymentLibrary/VehicleDetailsActivity").with(bundle).navigation();
        }
    }

    @Override
    public void appendOrders(List<OrderCenterModel> datas) {
        // After reloadOrders the list was emptied, so a first page leaves it holding just that
        // page; later pages are appended.
        orders.addAll(datas);
        // When the list is still empty, mainLayout is shown and the empty view is inflated the
        // first time only. Any rows hide mainLayout.
        if (orders.size() == 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyTextView == null) {
                showEmptyView();
            }
        } else {
            mainLayout.setVisibility(View.GONE);
        }
        // The full list and the current type go to the adapter together, so a type changed by a
        // notification takes effect with the next results.
        adapter.setOrders(orders, orderType);
        // A page with fewer than 10 entries means there is nothing more to load
        if (datas.size() != 10)
            refreshLayout.setNoMoreData(true);
        else
            refreshLayout.setNoMoreData(false);
        finishLoading(true);
        // Only a successful load advances the page. Example: a reload returns 10 rows, so
        // no-more-data is cleared and the next load-more asks for page 2. If page 2 returns 4
        // rows, no-more-data is set and paging stops there.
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
        // Unlike appendOrders, an error shows mainLayout and the empty view whether or not rows
        // are already loaded. pageIndex is not advanced, so the next load-more asks for the same
        // page.
        mainLayout.setVisibility(View.VISIBLE);
        if (emptyTextView == null)
            showEmptyView();
        finishLoading(false);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("orderType")) {
            orderType = bundle.getString("orderType");
        }
    }

    public void reloadOrders() {
        // Clearing the list and resetting the counter before the request makes the answer to this
        // call page 1 of a fresh list.
        orders.clear();
        pageIndex = 1;
        presenter.loadOrders(AppContext.getInstance().getUserId(), Integer.toString(pageIndex), "1");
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
        // The view and presenter are built once per fragment instance. A later call returns the
        // cached view and only registers the notifications again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lock_cunstomer, container, false);
            ButterKnife.bind(this, rootView);
            // The presenter gets the application context. It is attached before initView, so the
            // listeners installed there can use it.
            presenter = new OrderCenterPresenter(getActivity().getApplicationContext());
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
        // Notifications are unregistered with the view, but rootView stays cached, and the next
        // onCreateView registers them again.
        unregisterNotification();
    }

    @Override
    protected void processNotifications(String name, Object object) {
        super.processNotifications(name, object);
        // The four checks are separate ifs, yet any one name matches at most one of them.
        // QUXIAO_ORDER reloads with the current type. The other three first set type "1", "2" or
        // "3"; for example, ORDER_SHARE sets orderType to "2" and restarts at page 1.
        if (name.equals("com.cb.notification.QUXIAO_ORDER")) {
            reloadOrders();
        }
        if (name.equals("com.cb.notification.ORDER_SCREEN")) {
            orderType = "1";
            reloadOrders();
        }
        if (name.equals("com.cb.notification.ORDER_SHARE")) {
            orderType = "2";
            reloadOrders();
        }
        if (name.equals("com.cb.notification.ORDER_SHENZHOU")) {
            orderType = "3";
            reloadOrders();
        }
    }

    /**
     * Row adapter for orders. It keeps its own orderType, which setOrders updates, and fills a
     * row's views only while that type is "1".
     */
    public static class CurrencyAdapter extends BaseRecyclerAdapter {

        private String orderType = "1";
        /**
         * Field initializers run after the super constructor returns, so they see the context the
         * base adapter holds. 60 dp and -10 dp are converted to pixels once for each adapter.
         */
        private final int marginRight = DensityUtils.dip2px(context,60);
        private final int marginTop = DensityUtils.dip2px(context,-10);

        /**
         * The fragment must be attached when the adapter is built, because its getContext() is
         * what the base adapter receives.
         */
        public CurrencyAdapter(@NonNull CurrentOrderFragment context) {
            super(context.getContext());
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.order_center_item, parent, false);
            return new ViewHolder(view);
        }

        public void bindItemViewHolder(ViewHolder holder, int position) {
            // super.onBindViewHolder calls the base adapter's version, not the override below, so
            // this does not loop back into bindItemViewHolder.
            super.onBindViewHolder(holder, position);
            OrderCenterModel orderCenterModel = (OrderCenterModel) items.get(position);
            // Rows are filled only for type "1"; for other types the holder's views are not
            // touched here. Start and end lines join a label resource with getTime and getSc, and
            // the state view shows the plate number.
            if ("1".equals(orderType)) {
                holder.title.setText(orderCenterModel.getCname());
                holder.startTime.setText(context.getResources().getString(R.string.current_start_time) + orderCenterModel.getTime());
                holder.endTime.setText(context.getResources().getString(R.string.parking_stop_time) + orderCenterModel.getSc());
                holder.price.setText(orderCenterModel.getPrice());
                holder.state.setText(orderCenterModel.getPlatenumber());
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder returns only createItemViewHolder's result, so every holder here
            // is this adapter's ViewHolder and the cast holds.
            bindItemViewHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public void setOrders(List<OrderCenterModel> orders, String orderType) {
            // The type is stored before setItems, so rows bound after the new items arrive see the
            // new type.
            this.orderType = orderType;
            setItems(orders);
        }

        /**
         * The class is inner, not static, so its constructor can read the adapter's marginRight
         * and marginTop.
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
                // The negative top margin, -10 dp in pixels, lifts the badge past the item's top
                // edge. The right margin holds it 60 dp in from the right.
                params.topMargin = marginTop;
                parkGuarant.setLayoutParams(params);
            }
        }
    }
}
