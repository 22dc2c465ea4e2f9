/*
 * Shows the unpaid fees of one vehicle and lets the user pay them as one sum. initData attaches a
 * PaymentPresenter. showVehicle then reads the VehicleBean from the intent, shows its plate and
 * type icon and adds each subscription's unpaid amount into totalAmount, and setupList lists those
 * subscriptions. The pay button opens a PayHelper with that total, pay(type) turns the chosen type
 * into a request for the presenter, and the success, failure and cancel callbacks close the
 * PayHelper, set it to retry or show its cancel state.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.payment.contract.PaymentContract;
import com.drareNix.tingche.payment.presenter.PaymentPresenter;
import com.drareNix.tingche.payment.widget.pay.PayHelper;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.CarTypeIcons;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class ArrearageOverdusActivity extends BaseMvpActivity<PaymentPresenter> implements PaymentContract.PayView, PayHelper.ResultListener, PayHelper.CancelListener {

    @BindView(R.id.receiptsPrice)
    TextView payment;
    @BindView(R.id.platenumber)
    TextView plateNumber;
    @BindView(R.id.car_type)
    ImageView carType;
    @BindView(R.id.list_view)
    ListView list_view;

    private PayHelper payHelper;
    /**
     * Starts at "0" so PriceUtils.add has a base. With no vehicle or no subscriptions it stays
     * "0", and that is the amount the pay sheet and the pay request use.
     */
    String totalAmount = "0";
    private VehicleBean vehicle;
    private List<SubscribeBean> subscribeBeans;


    @OnClick(R.id.pay)
    public void onViewClicked(View view) {
        // PayHelper is built on the first click and reused, so later clicks show the same helper
        // with the current totalAmount.
        if (view.getId() == R.id.pay) {
            if (payHelper == null) {
                payHelper = new PayHelper(this, this);
                payHelper.setListener(this);
            }
            payHelper.start(null, totalAmount);
            payHelper.show();
        }
    }

    private void setupList() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.arrearage_title));

        MyListAdapter adapter = new MyListAdapter(this);
        adapter.setSubscribes(subscribeBeans);
        list_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * showVehicle fills vehicle, subscribeBeans and totalAmount, and setupList reads
     * subscribeBeans. showVehicle must therefore run first.
     */
    @Override
    protected void initData() {
        // The layout is set before showVehicle and setupList, which write to its views.
        setContentLayout(R.layout.activity_arrearage_overdus);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        showVehicle();
        setupList();
    }

    @Override
    public void pay(int type) {
        // Type 2 posts the plate, accid and hyid to the fee endpoint with payStyle Q. Types 0, 1
        // and 3 send presenter.pay a request whose bewrite and zffs name the channel, and any
        // other type sends one with neither key. Both paths read vehicle, so they rely on
        // showVehicle having found a VehicleBean.
        HashMap<String, String> map = new HashMap<>();
        if (type == 2) {
            map.put("plateNumber", vehicle.getPlatenumber());
            map.put("payStyle", "Q");
            map.put("accid", vehicle.getAccid());
            map.put("hyid", AppContext.getInstance().getHyid());
            presenter.post(map, "/mobile/collectFees/oweThePaymentOf");
        } else {
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("webOfApp", "APP");
            map2.put("payment", totalAmount);
            if (type == 0) {
                map2.put("bewrite", "alipay");
                map2.put("zffs", "Z");
            } else if (type == 1) {
                map2.put("bewrite", "wechatpay");
                map2.put("zffs", "W");
            } else if (type == 3) {
                map2.put("bewrite", "CCB");
                map2.put("zffs", "CCB");
            }
            // This branch takes hyid from the user_id preference, while type 2 takes it from
            // AppContext.
            map2.put("hyid", SharedPrefUtils.get(context, "user_id"));
            map2.put("jylx", "BJ");
            map2.put("plateNumber", vehicle.getPlatenumber());
            map2.put("appPackageName", context.getPackageName());
            presenter.pay(map2);
        }
    }

    @Override
    public void onPaySuccess(String msg) {
        // payHelper is only created in onViewClicked, so these callbacks expect the pay button to
        // have been pressed first.
        dismissProgressDialog();
        payHelper.close();
        finish();
    }

    @Override
    public void onPayFailed(String msg) {
        showMessageDialog(msg);
        dismissProgressDialog();
        // The message dialog is shown, and the helper is left open in its retry state instead of
        // being closed.
        payHelper.showRetry();
    }

    @Override
    public void onPayCancel(String msg) {
        dismissProgressDialog();
        payHelper.showCancel(msg);
    }

    /**
     * 获取Intent传递的参数
     */
    public void showVehicle() {
        Intent intent = getIntent();
        // Without an intent or extras, vehicle stays null and nothing on screen is filled in.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                vehicle = bundle.getParcelable("vehicleBean");
            }
        }
        if (vehicle != null) {
            plateNumber.setText(vehicle.getPlatenumber());
            int typeId = CarTypeIcons.getInstance().getIcon(vehicle.getType());
            // An icon id of 0 from CarTypeIcons is treated as no icon, so the image view is hidden
            // rather than given an empty resource.
            if (typeId == 0) {
                carType.setVisibility(View.GONE);
            } else {
                carType.setVisibility(View.VISIBLE);
                carType.setImageResource(typeId);
            }
            subscribeBeans = vehicle.getSubscribeBeans();
            if (subscribeBeans != null && subscribeBeans.size() > 0) {
                // Entries whose getNonPayment is null are skipped, and the rest are folded into
                // totalAmount with PriceUtils.add, so amounts 5 and 3.5 are added onto "0".
                // totalAmount is not reset first, so a second call would add the amounts again.
                // The total label is only set when there is at least one subscription.
                for (SubscribeBean s : subscribeBeans) {
                    if (s.getNonPayment() != null) {
                        totalAmount = PriceUtils.add(totalAmount, s.getNonPayment());
                    }
                }
                payment.setText(totalAmount);
            }
        }
    }

    /**
     * Static, so it holds no implicit link to the activity. mContext is read once from the weak
     * reference in the constructor and is used to inflate rows.
     */
    public static final class MyListAdapter extends BaseAdapter {
        private WeakReference<Activity> activityRef;
        private Context mContext;
        private List<SubscribeBean> subscribes;

        public MyListAdapter(Activity context) {
            this.activityRef = new WeakReference<Activity>(context);
            mContext = activityRef.get();
        }

        public void setSubscribes(List<SubscribeBean> subscribes) {
            this.subscribes = subscribes;
        }

        @Override
        public int getCount() {
            // A null or empty list reports 0 rows, so setupList may pass a null list.
            if (subscribes != null && subscribes.size() > 0) {
                return subscribes.size();
            }
            return 0;
        }

        /**
         * Returns the position itself, not the SubscribeBean, so callers must index the list to
         * get the data.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row already carries its ViewHolder as its tag, so inflation and view
            // lookup happen only for new rows.
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arrearage_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SubscribeBean subscribeBean = subscribes.get(position);
            holder.parkingName.setText(subscribeBean.getCname());
            holder.code.setText(subscribeBean.getAccid());
            holder.startTime.setText(subscribeBean.getBeginTime());
            holder.endTime.setText(subscribeBean.getEndTime());
            holder.exchangeType.setText(subscribeBean.getTlsc());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.parking_name)
            TextView parkingName;
            @BindView(R.id.code)
            TextView code;
            @BindView(R.id.start_time)
            TextView startTime;
            @BindView(R.id.end_time)
            TextView endTime;
            @BindView(R.id.exchange_type)
            TextView exchangeType;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
