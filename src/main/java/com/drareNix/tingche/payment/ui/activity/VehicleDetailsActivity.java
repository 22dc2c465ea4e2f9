/*
 * Shows one parked vehicle's details and fee, lets the user pick a coupon and pay, and sends the
 * user to the arrears page while any subscription has unpaid arrears. initData sets the layout,
 * attaches the presenter and builds a fixed three-row list. It then reads the vehicle from the
 * Intent extras, sums the arrears and shows a dialog that cannot be dismissed when that sum is
 * positive. The adapter reports price changes and coupon clicks back here, and event-bus
 * notifications deliver the chosen coupon and payment outcomes. The pay button hands the amount
 * and coupon to a PaymentHelper created on the first click, and submitPayment builds the order
 * map. After arrears are paid, requestCalculatedPrice refetches the vehicle, reruns
 * handleIntentData and restarts a three-minute timer whose finish refetches again.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.payment.contract.PaymentContract;
import com.drareNix.tingche.payment.presenter.PaymentPresenter;
import com.drareNix.tingche.payment.view.pay.PaymentHelper;
import com.drareNix.tingche.payment.data.bean.UsesCoupon;
import com.renmevik.park.manager.bean.VehicleDetailLayoutBean;
import com.drareNix.tingche.payment.ui.adapter.VehicleDetailsLayoutAdapter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.ConfirmDialog;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.base.widgets.PriceTextView;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/paymentLibrary/VehicleDetailsActivity", extras = 32)
public class VehicleDetailsActivity extends BaseMvpActivity<PaymentPresenter> implements PaymentContract.View,
        PaymentHelper.PriceListener,
        PaymentHelper.CouponListener,
        VehicleDetailsLayoutAdapter.CouponClickListener,
        VehicleDetailsLayoutAdapter.PriceListener{

    private VehicleDetailsLayoutAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.priceTextView)
    PriceTextView priceTextView;

    /**
     * Amount shown in priceTextView and sent by payType 2; set only by onPriceChanged, which
     * clamps negative values to "0", and kept as a string because PriceUtils works on strings.
     */
    private String paymentAmount = "0";

    private VehicleBean vehicleBean;

    private List<SubscribeBean> subscribeBeans;

    private UsesCoupon coupon;
    /**
     * True only after a coupon-selection event with a non-null payload; submitPayment reads coupon
     * only when this is true.
     */
    private boolean couponSelected;

    private ConfirmDialog arrearageDialog;
    /**
     * Counts down 180000 ms (60*3*1000) with one-second ticks; it starts only after a price
     * request returns, and its finish fires the next request.
     */
    private PriceRefreshTimer refreshTimer = new PriceRefreshTimer(60*3*1000, 1000, this);
    PaymentHelper paymentHelper;

    /**
     * Sum of every subscription's non-null unpaid amount; any value above zero makes the pay
     * button show the arrears dialog instead of paying.
     */
    private String arrearageAmount = "0";
    private String lastRefreshTime;

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.vehicle_details));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehicleDetailsLayoutAdapter(this);
        adapter.setPriceListener(this);
        adapter.setCouponListener(this);
        recyclerView.setAdapter(adapter);

        registerEventBus();

        loadLayoutItems();
    }

    /**
     * The list is always exactly these three rows in this order; vehicle data and the coupon
     * amount reach the adapter later through setVehicle and setCouponAmount.
     */
    private void loadLayoutItems() {
        VehicleDetailLayoutBean paymentTypeBean
                = new VehicleDetailLayoutBean(0);
        VehicleDetailLayoutBean vehicleBean
                = new VehicleDetailLayoutBean(1);
        VehicleDetailLayoutBean feeBean
                = new VehicleDetailLayoutBean(2);

        List<VehicleDetailLayoutBean> items = new ArrayList<>();
        items.add(paymentTypeBean);
        items.add(vehicleBean);
        items.add(feeBean);
        adapter.setItems(items);
    }

    /**
     * Returns without changes when the extras lack "vehicleBean", leaving vehicleBean null, which
     * later pay, coupon and refresh code dereferences. Rerun after each price refresh, so it
     * recomputes the arrears from the new vehicle.
     */
    private void handleIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null || !bundle.containsKey("vehicleBean")) {
                return;
            } else {
                vehicleBean = bundle.getParcelable("vehicleBean");
                subscribeBeans = vehicleBean.getSubscribeBeans();
                // Reset before summing so a rerun does not add onto the previous total; for
                // example, subscriptions owing "5" and null give "5", not the old sum plus 5.
                arrearageAmount = "0";
                if (subscribeBeans != null && subscribeBeans.size() > 0) {
                    for (SubscribeBean subscribeBean : subscribeBeans) {
                        if (subscribeBean.getNonPayment() != null) {
                            arrearageAmount = PriceUtils.add(arrearageAmount, subscribeBean.getNonPayment());
                        }
                    }

                    // 先行提示欠费信息，然后再进行缴费操作
                    showArrearageDialog();
                }
                // The adapter gets the vehicle even when it has no subscriptions.
                adapter.setVehicle(vehicleBean);
            }
        }
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_vehicle_detail);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        // Must run before handleIntentData, which uses the adapter and may show the dialog.
        initViews();
        handleIntentData();
    }

    @Override
    public void submitPayment(int payType) {
        // Type 2 sends the already discounted paymentAmount with the coupon id, if one was
        // selected. Every other type sends a full order built from the vehicle.
        if (payType == 2) {
            HashMap<String, String> map = new HashMap<>();
            if (couponSelected) {
                map.put("couponId", String.valueOf(coupon.getId()));
            }
            if (vehicleBean != null && !StringUtils.isEmpty(vehicleBean.getAccid())) {
                map.put("accid", vehicleBean.getAccid());
            }
            map.put("hyid", AppContext.getInstance().getUserId());
            map.put("payment", paymentAmount);
            presenter.submitOrder(map, "/mobile/collectFees/selfCharge");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("webOfApp", "APP");
            // Only types 0, 1 and 3 set the "bewrite" and "zffs" keys; any other value leaves them
            // out.
            if (payType == 0) {
                map.put("bewrite", "alipay");
                map.put("zffs", "Z");
            } else if (payType == 1) {
                map.put("bewrite", "wechatpay");
                map.put("zffs", "W");
            } else if (payType == 3) {
                map.put("bewrite", "CCB");
                map.put("zffs", "CCB");
            }
            map.put("hyid", SharedPrefUtils.get(context, "user_id"));
            map.put("accid", vehicleBean.getAccid());
            map.put("jylx", "Z");
            map.put("ckid", vehicleBean.getCkid());
            map.put("plateNumber", vehicleBean.getPlatenumber());
            map.put("beginTime", vehicleBean.getTime());
            // Without a coupon the vehicle's own payment is sent. With a coupon, the discount is
            // taken from paymentAmount and the result floored at "0". For example, "10" minus "3"
            // gives "7", and a discount of "12" gives "0".
            String payment = vehicleBean.getPayment();
            if (couponSelected) {
                map.put("couponId", String.valueOf(coupon.getId()));
                if ((Double.parseDouble(coupon.getDiscount()) >= Double.valueOf(paymentAmount))) {
                    payment = "0";
                } else {
                    payment = PriceUtils.subtract(paymentAmount, String.valueOf(coupon.getDiscount()));
                }
            }
            map.put("payment", payment);
            map.put("appPackageName", context.getPackageName());
            presenter.submitOrder(map);
        }
    }

    /**
     * Relies on paymentHelper, which is created by the first pay click.
     */
    @Override
    public void onAccountLoaded(String account) {
        dismissProgressDialog();
        paymentHelper.notifyAccount();
    }

    @Override
    protected void onEvent(String type, Object o) {
        super.onEvent(type, o);
        if (type.equals("com.cb.notification.SELECT_COUPON_SUCCESS")) {
            // A null payload clears the selection and sets the adapter's coupon amount to "0".
            coupon = (UsesCoupon) o;
            if (coupon != null) {
                couponSelected = true;
            } else {
                couponSelected = false;
            }
            String couponAMount = coupon != null ? coupon.getDiscount() : "0";
            adapter.setCouponAmount(couponAMount);
        }
        if (type.equals("com.cb.notification.PAY_SUCCESS")) {
            showMessageDialog(getString(R.string.pay_success));
            // The page closes after opening the consumption records.
            openActivity(ConsumptionRecords01Activity.class);
            finish();
        }

        // 欠费缴费成功后返回，剩余的进行显示
        if (type.equals("com.cb.notification.PAY_ARREARAGE_SUCCESS")) {
            showMessageDialog(getString(R.string.pay_success));
            // Only building the request body throws JSONException; it is logged and no refresh
            // happens.
            try {
                requestCalculatedPrice();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void onPayError(String message) {
        // Each error path closes the progress dialog before telling paymentHelper.
        dismissProgressDialog();
        showMessageDialog(message);
        paymentHelper.notifyError();
    }

    @Override
    public void onQueryError(String message) {
        dismissProgressDialog();
        paymentHelper.notifyQueryError(message);
    }

    @OnClick(R.id.pay)
    public void onViewClicked(View view) {
        // Only R.id.pay is bound to this handler in the view binding.
        switch (view.getId()) {
            case R.id.selectcoupon:
                break;
            case R.id.pay:
                // Payment is blocked while any arrears remain; the dialog is shown again instead.
                if (Double.parseDouble(arrearageAmount) > 0) {
                    showArrearageDialog();
                } else {
                    // Created once and reused; prepare runs on every click so the latest coupon
                    // and amount apply.
                    if (paymentHelper == null) {
                        paymentHelper = new PaymentHelper(this, this);
                        paymentHelper.setListener(this);
                    }
                    paymentHelper.prepare(coupon, paymentAmount);
                    paymentHelper.pay();
                }
                break;
            case R.id.subscriber:
                Bundle bds = new Bundle();
                bds.putParcelableArrayList("subscribe", vehicleBean.getSubscribeBeans());
                Intent intent = new Intent(this, SubscribeListActivity.class);
                intent.putExtras(bds);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 存在欠费时弹出不可取消的提示框，取消则关闭页面，确认则进入欠费缴费页面
    public void showArrearageDialog() {
        if (Double.parseDouble(arrearageAmount) > 0) {
            // Text is filled with the subscription count and the total arrears; one ConfirmDialog
            // is reused across calls.
            String text = String.format(getResources().getString(R.string.arrearage_vehicle), subscribeBeans.size(), arrearageAmount);
            if (arrearageDialog == null) {
                arrearageDialog = new ConfirmDialog(this);
            }
            Dialog tipDialog = arrearageDialog.show(this, text
                    , getResources().getString(R.string.cancel)
                    , getResources().getString(R.string.right),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The arrears page gets the same vehicle; its success event later
                            // triggers requestCalculatedPrice here.
                            Intent intent = new Intent(VehicleDetailsActivity.this, ArrearageOverdusActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("vehicleBean", vehicleBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
            // Back presses and outside taps cannot close it, so the user must choose either to
            // close the page or to go to the arrears page.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onPriceChanged(String price) {
        // For example, "-2.5" is shown and stored as "0".
        if (Double.parseDouble(price) < 0.0) {
            price = "0";
        }
        this.paymentAmount = price;
        priceTextView.setPrice(price);
    }

    @Override
    public void onCouponClick() {
        Bundle bundle = new Bundle();
        // The coupon page gets the vehicle's original payment rather than paymentAmount.
        bundle.putString("price", vehicleBean.getPayment());
        bundle.putString("accid", vehicleBean.getAccid());
        Router.getInstance().navigate(this, "/paymentLibrary/SelectCouponActivity", bundle);
    }

    @Override
    protected String[] getPermissions() {
        // These are exactly the three event names onEvent checks.
        return new String[]{
                "com.cb.notification.SELECT_COUPON_SUCCESS",
                "com.cb.notification.PAY_SUCCESS",
                "com.cb.notification.PAY_ARREARAGE_SUCCESS"
        };
    }

    // 刷新价格
    public void requestCalculatedPrice() throws JSONException {
        // Sends only the trimmed plate number. On a network error the progress dialog closes and
        // the timer is not restarted, so periodic refresh stops.
        showProgressDialog(getString(R.string.loading));
        JSONObject object = new JSONObject();
        object.put("plateNumber", vehicleBean.getPlatenumber().trim());
        requestData("/mobile/paymentorder/CalculatedPrice", object.toString(),
                new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissProgressDialog();
                        try {
                            if (ResponseParser.getInstance().isSuccess(response)) {
                                JSONObject object = new JSONObject(response);
                                // A "data" value of "false" shows a message and closes the page.
                                if ("false".equals(object.getString("data"))) {
                                    showMessageDialog(getString(R.string.car_has_not_stopped));
                                    finish();
                                } else {
                                    // Writing the parsed vehicle back into the Intent lets
                                    // handleIntentData reread it. This recomputes arrears and may
                                    // show the dialog again.
                                    vehicleBean = (VehicleBean) ResponseParser.getInstance().parseObject(response, (Type) VehicleBean.class);
                                    getIntent().putExtra("vehicleBean", vehicleBean);
                                    handleIntentData();
                                    lastRefreshTime = DateUtils2.format("yyyy-MM-dd HH:mm:ss");
                                    if (refreshTimer != null) {
                                        // Cancel then start restarts the full 180 seconds.
                                        refreshTimer.cancel();
                                        refreshTimer.start();
                                    }
                                }
                            } else {
                                showMessageDialog(ResponseParser.getInstance().getMessage(response));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // A parse failure also restarts the timer so later refreshes still
                            // run.
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                                refreshTimer.start();
                            }
                            showMessageDialog(getString(R.string.loading_fail));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer stops onFinish after destruction; the null checks in
        // the refresh callbacks depend on this.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        unregisterEventBus();
    }



    /**
     * Does nothing on ticks; when the countdown ends it calls requestCalculatedPrice on the
     * activity it received at construction, whose success or parse-failure path restarts this
     * timer.
     */
    public static class PriceRefreshTimer extends CountDownTimer {

        private WeakReference<VehicleDetailsActivity> activityRef;
        private VehicleDetailsActivity activity;

        public PriceRefreshTimer(long millisInFuture, long countDownInterval, VehicleDetailsActivity activity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
            this.activity = activityRef.get();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            try {
                activity.requestCalculatedPrice();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
