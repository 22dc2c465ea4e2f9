/*
 * Lists the user's vehicles ten per page through VehiclePresenter, with pull-to-refresh,
 * load-more, tap-to-open and delete. carList and pageIndex are shared by the loaders: reloadList
 * clears the list and requests page 1, load-more requests the current pageIndex, and onCarsLoaded
 * appends the page and advances the index. Tapping a row asks the presenter for that car's detail,
 * and onCarDetailLoaded opens BindParkActivity with it. A successful delete and an
 * ADD_PARK_SUCCESS event both run reloadList. An empty list shows a placeholder that is inflated
 * once from a ViewStub.
 */
package com.drareNix.tingche.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CarBean;
import com.drareNix.tingche.contract.VehicleContract;
import com.drareNix.tingche.presenter.VehiclePresenter;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.CarTypeIcons;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/MyVehicleActivity", extras = 32)
public class MyVehicleActivity extends BaseMvpActivity<VehiclePresenter> implements VehicleContract.VehicleView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add)
    Button add;

    CurrencyAdapter adapter;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    TextView emptyText;
    /**
     * Holds every page loaded so far. The adapter is given this same list after each page.
     */
    List<CarBean> carList;
    @BindView(R.id.refreshLayout)
    BaseSmartRefreshLayout refreshLayout;
    /**
     * The next page to request, counting from 1. After page 1 arrives it becomes 2.
     */
    private int pageIndex = 1;

    /**
     * Called with true after a page arrives and with false after an error, together with the
     * current page index.
     */
    private void finishLoading(boolean enable) {
        refreshLayout.setEnabledByType(pageIndex, enable);
    }

    private void initEmptyView() {
        // A ViewStub can be inflated only once, so updateEmptyView calls this only while emptyText
        // is still null.
        viewStub.inflate();
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.my_vehicle_no_data));
        Drawable emptyIcon = getResources().getDrawable(com.amap.api.navi.R.drawable.landfront_g3);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, emptyIcon, null, null);//填放图片位置传null
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_myvehicle);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        // The presenter is created and attached before initViews installs the listeners that call
        // it.
        presenter = new VehiclePresenter();
        presenter.attachView(this);
        initViews();
    }

    @Override
    public void onCarDetailLoaded(CarBean carBean) {
        dismissProgressDialog();
        // A null result only closes the dialog. Otherwise the car and a model value of 1 are
        // passed to BindParkActivity.
        if (carBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("carBean", carBean);
            bundle.putInt("model",1);
            ARouter.getInstance()
                    .build("/app/BindParkActivity")
                    .with(bundle)
                    .navigation();
        }
    }

    @Override
    public void onDeleteSuccess(String success) {
        showMessageDialog(getResources().getString(R.string.delete_success));
        dismissProgressDialog();
        // The list is reloaded from page 1, so the deleted car disappears.
        reloadList();
    }

    @Override
    protected void onEvent(String action, Object param) {
        super.onEvent(action, param);
        if (action.equals("com.cb.notification.ADD_PARK_SUCCESS")) {
            reloadList();
        }
    }

    @Override
    public void onCarsLoaded(List<CarBean> list) {
        finishLoading(true);
        // Appends rather than replaces, so each page adds to the earlier ones. list must be
        // non-null.
        carList.addAll(list);
        updateEmptyView();
        adapter.setData(carList);
        // A full page of 10 means more may exist. A page of 7, for example, marks the end and
        // turns off load-more.
        if (list.size() != 10) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Advances only on success, so after an error the same page is requested again.
        pageIndex++;
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // The empty check runs on errors too, so a failed first load still shows the placeholder.
        updateEmptyView();
        finishLoading(false);
    }

    public void updateEmptyView() {
        // mainLayout is shown only for an empty list and hidden once any car is loaded.
        if (carList.isEmpty()) {
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null) {
                initEmptyView();
            }
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.my_car));
        // carList is created before the adapter and listeners that read it.
        carList = new ArrayList<CarBean>();
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayout);
        adapter = new CurrencyAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarBean>() {
            @Override
            public void onItemClick(CarBean obj, int position) {
                // The detail is looked up by the current user id and the tapped car's plate
                // number.
                presenter.loadCarDetail(AppContext.getInstance().getUserId(), obj.getPlate_number());
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BindParkActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page number and page size go to the presenter as strings.
                presenter.loadCars(AppContext.getInstance().getUserId(), "" + pageIndex, "10");
            }
        });
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus();
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{"com.cb.notification.ADD_PARK_SUCCESS"};
    }

    /**
     * The list is cleared and the index reset before the request, so onCarsLoaded appends page 1
     * to an empty list, leaving pageIndex at 2.
     */
    public void reloadList() {
        carList.clear();
        pageIndex = 1;
        presenter.loadCars(AppContext.getInstance().getUserId(), "" + pageIndex, "10");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Binds each CarBean in the adapter's data to a vehicle_item row.
     */
    public class CurrencyAdapter extends BaseRecyclerAdapter
    {
        public CurrencyAdapter(Context ctx)
        {
            super(ctx);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType)
        {
            View view = inflater.inflate(R.layout.vehicle_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        /**
         * An audit status of 2 shows the approval icon, and 0, 1 or any other value hides it. A
         * type whose icon lookup returns 0 hides the payment icon, and any other value shows that
         * resource.
         */
        public void bindViewHolder(CurrencyAdapter.ViewHolder holder, int position)
        {

            super.onBindViewHolder(holder, position);
            CarBean carBean = (CarBean) data.get(position);
            holder.plate.setText(carBean.getPlate_number());
            if (carBean.getAuditStatus() == 0) {
                holder.approvePlat.setVisibility(View.GONE);
            } else if (carBean.getAuditStatus() == 1) {
                holder.approvePlat.setVisibility(View.GONE);
            } else if (carBean.getAuditStatus() == 2) {
                holder.approvePlat.setVisibility(View.VISIBLE);
            } else {
                holder.approvePlat.setVisibility(View.GONE);
            }
            int imageId = CarTypeIcons.getInstance().getIconRes(carBean.getType());
            if (imageId == 0)
                holder.paymentPlat.setVisibility(View.GONE);
            else {
                holder.paymentPlat.setVisibility(View.VISIBLE);
                holder.paymentPlat.setImageResource(imageId);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // RecyclerView's bind entry point casts to this adapter's ViewHolder before
            // delegating.
            bindViewHolder((CurrencyAdapter.ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return createHolder(viewGroup,position);
        }

        /**
         * Binds the row views through ButterKnife and sets up the delete icon's listener once per
         * holder, not once per bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.plate)
            TextView plate;
            @BindView(R.id.delete)
            ImageView delete;
            @BindView(R.id.vehicle_approve_plat)
            ImageView approvePlat;
            @BindView(R.id.monthly_payment_plat)
            ImageView paymentPlat;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //在方法中获取当前的position
                        showConfirmDialog(getString(R.string.is_delete_car), getString(R.string.fou),
                                getString(R.string.shi), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is read when the user confirms, so it
                                        // refers to the row's current place in data rather than
                                        // the place it had when the holder was created.
                                        presenter.deleteCar(AppContext.getInstance().getUserId(), ((CarBean) data.get(getAdapterPosition())).getPlate_number());
                                    }
                                });

                    }
                });
            }
        }

    }
}
