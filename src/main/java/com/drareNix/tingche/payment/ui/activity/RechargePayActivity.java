/*
 * Recharges the wallet. The user picks one of six preset amounts in a grid or types an amount,
 * chooses WeChat Pay or Alipay, and the server's payOrder endpoint returns order data. That data
 * is handed to the chosen payment SDK. Two fields hold the state shared by the grid adapter, the
 * text watcher and the payment code: amount holds the amount to charge, and payType holds the
 * payment method, 0 for Alipay and 1 for WeChat. An Alipay result comes back on a worker thread
 * and reaches PayHandler. On success, PayHandler broadcasts PAY_SUCCESS, which closes this screen
 * in onEvent and refreshes the balance in MyBagActivity.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.pay.PayResult;
import com.drareNix.tingche.payment.data.bean.Prices;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/paymentLibrary/RechargePaymentActivity", extras = 32)
public class RechargePayActivity extends BaseActivity {
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.wechatPay)
    CheckBox wechatPay;
    @BindView(R.id.aliPay)
    CheckBox aliPay;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.wechatPayLayout)
    LinearLayout wechatPayLayout;
    @BindView(R.id.alipayLayout)
    LinearLayout alipayLayout;
    @BindView(R.id.mediaGridView)
    MyGridView mediaGridView;

    PayChoiceAdapter payAdapter;
    /**
     * 0 means Alipay and 1 means WeChat. requestPayOrder maps these values to the request fields.
     */
    private int payType = 0;
    /**
     * Set both from typed text and from the selected preset. Whichever changed last wins.
     */
    private String amount;

    /**
     * This list is shared with PayChoiceAdapter, which holds the same list object, so selection
     * changes made here show up on the next notifyDataSetChanged.
     */
    private List<Prices> prices = new ArrayList<>();

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_recharge);
        // The shared layout keeps this screen's views hidden for the newer screen; this screen shows them instead of the newer ones.
        findViewById(R.id.oldRechargeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.newRechargeLayout).setVisibility(View.GONE);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initPrices();
        initViews();
    }

    private void initPrices() {
        // Builds the presets 10, 20, 50, 100, 200 and 500, with the first one selected. When the
        // grid draws that item, getView sets amount to "10", so the screen starts with an amount
        // even before the user touches anything.
        for (int i = 0; i < 6; i++) {
            Prices managePrice = new Prices();
            if (i == 0) {
                managePrice.setPrice("10");
                managePrice.setSelect(true);
            } else if (i == 1) {
                managePrice.setPrice("20");
                managePrice.setSelect(false);
            } else if (i == 2) {
                managePrice.setPrice("50");
                managePrice.setSelect(false);
            } else if (i == 3) {
                managePrice.setPrice("100");
                managePrice.setSelect(false);
            } else if (i == 4) {
                managePrice.setPrice("200");
                managePrice.setSelect(false);
            } else {
                managePrice.setPrice("500");
                managePrice.setSelect(false);
            }
            prices.add(managePrice);
        }
    }


    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.recharge));
        wechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other, so at most one method stays checked.
                if (isChecked) {//wechatPay is checked
                    aliPay.setChecked(false);
                }
                // payType is set on any change of this box, including when it is unchecked.
                payType =  1;
            }
        });
        aliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//ali is checked
                    wechatPay.setChecked(false);
                }
                payType = 0;
            }
        });

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For example, "12.345" has its dot at index 2, and 6
                // - 1 - 2 = 3 is more than 2, so the text is cut to its first 2 + 3 = 5
                // characters, "12.34". The later checks then run on the cut text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                        // setText runs this watcher again with the new text.
                        price.setText(s);
                        price.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor is placed after both characters.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    price.setText(s);
                    price.setSelection(2);
                }

                // Removes a leading zero that is not followed by a dot. For example, "05" is cut
                // back to "0", while "0.5" passes on to the else branch.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    price.setText(s.subSequence(0, 1));
                    price.setSelection(1);
                } else if (StringUtils.isEmpty(s.toString())){
                    // Clearing the field selects the first preset again. When the grid redraws,
                    // getView sets amount back to "10".
                    prices.get(0).setSelect(true);
                    payAdapter.notifyDataSetChanged();
                } else {
                    // A typed amount replaces any preset, so every preset is unselected.
                    amount = s.toString().toString().trim();
                    for (Prices prices: prices){
                        prices.setSelect(false);
                    }
                    payAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        price.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard when actionId has the value of KEYCODE_BACK or when the key
                // event is Enter. Returning false lets the editor handle the action as usual too.
                if (actionId == KeyEvent.KEYCODE_BACK
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm =  (InputMethodManager) price.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(price.getWindowToken(), 0);
                }
                return false;
            }
        });
        // The grid is as wide as the screen minus 24 dp of margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 24), LinearLayout.LayoutParams.WRAP_CONTENT);
        mediaGridView.setLayoutParams(layoutParams);
        payAdapter = new PayChoiceAdapter(prices);
        mediaGridView.setAdapter(payAdapter);
        registerEventBus();
    }

    /**
     * EditText text is Editable, which is Spannable, so for this field the cursor always moves to
     * the end of the text.
     */
    public void moveCursorToEnd(EditText editText) {
        CharSequence charSequence = editText.getText();
        if (charSequence != null) {
            if (charSequence instanceof Spannable) {
                Selection.setSelection((Spannable) charSequence, charSequence.length());
            }
        }
    }


    /**
     * Draws the preset amounts as labels and handles taps on them. Drawing a selected item also
     * writes its price to amount.
     */
    public class PayChoiceAdapter extends BaseAdapter {
        private List<Prices> prices;

        public PayChoiceAdapter(List<Prices> prices) {
            this.prices = prices;
        }

        @Override
        public int getCount() {
            return prices.isEmpty() ? 0 : prices.size();
        }

        @Override
        public Object getItem(int position) {
            return prices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // New rows are inflated only when there is no recycled view. Otherwise the
                // ViewHolder stored in the tag gives the label without another lookup.
                convertView = layoutInflater.inflate(R.layout.pay_choice_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.text);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Three labels share the screen width less 60 dp. For example, on a 1080 px screen
            // where 60 dp is 180 px, each label gets (1080 - 180) / 3 = 300 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 60)) / 3, LinearLayout.LayoutParams.WRAP_CONTENT, 17F);
            viewHolder.label.setLayoutParams(params);

            final Prices sign = prices.get(position);
            viewHolder.label.setText(sign.getPrice() + " " + getString(R.string.yuan));
            if (sign.isSelect()) {
                // A side effect of drawing: whenever the grid redraws, amount follows the selected
                // preset.
                amount = sign.getPrice();
                viewHolder.label.setBackgroundResource(R.drawable.check_label_bg);
                viewHolder.label.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.label.setBackgroundResource(R.drawable.uncheck_bg);
                viewHolder.label.setTextColor(getResources().getColor(R.color.black));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!sign.isSelect()) {
                        // Each setText here runs the text watcher. For example, tapping "50":
                        // clearing the text makes the watcher select "10". The loop then unselects
                        // "10" and "20". setText("50") makes the watcher set amount to "50" and
                        // clear every selection, after which "50" is selected and the rest
                        // unselected. In the end only "50" is selected, and the field shows "50".
                        price.setText("");
                        for (Prices prices: prices){
                            if (prices.getPrice().equals(sign.getPrice())){
                                price.setText(prices.getPrice());
                                amount = prices.getPrice();
                                prices.setSelect(true);
                            } else {
                                prices.setSelect(false);
                            }
                        }
                        // Tapping the preset that is already selected changes nothing except
                        // redrawing the grid.
                        moveCursorToEnd(price);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        class ViewHolder {
            public TextView label;
        }
    }

    @OnClick({R.id.pay, R.id.alipayLayout, R.id.wechatPayLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pay) {
            // amount can only be empty if the user never selected a preset and never typed a valid
            // amount.
            if (StringUtils.isEmpty(amount)){
                showMessageDialog("请输入充值金额");
            } else {
                if (wechatPay.isChecked() || aliPay.isChecked()) {
                    // Only a checked box allows paying. payType then holds the method that was
                    // last set.
                    requestPayOrder(payType);
                } else {
                    showMessageDialog("请选择支付方式");
                }
            }
        } else if (id == R.id.wechatPayLayout) {
            setPayChoice(true);
            // payType is also set directly here, so the result does not depend on the order in
            // which the two checkbox listeners fire inside setPayChoice.
            payType = 1;
        } else if (id == R.id.alipayLayout) {
            setPayChoice(false);
            payType = 0;
        }
    }

    /**
     * true checks WeChat and unchecks Alipay, and false does the reverse, so exactly one box ends
     * up checked.
     */
    private void setPayChoice(boolean checked) {
        wechatPay.setChecked(checked);
        aliPay.setChecked(!checked);
    }

    @Override
    protected void onEvent(String type, Object object) {
        super.onEvent(type, object);
        if (type.equals("com.cb.notification.PAY_SUCCESS")) {
            // The success broadcast comes from PayHandler after Alipay reports success, so this
            // screen closes once the payment has gone through.
            finish();
        }
    }

    //微信支付
    private void startWechatPay(JSONObject jsonObject) {
        // The request is built and sent on a new thread. Each field is read with optString, so a
        // missing key gives an empty string rather than an exception. The WeChat result is not
        // handled anywhere in this class.
        new Thread() {
            @Override
            public void run() {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargePayActivity.this, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                String appId = jsonObject.optString("appid");
                String nonce = jsonObject.optString("noncestr");
                String packages = jsonObject.optString("package");
                String partnerId = jsonObject.optString("partnerid");
                String perpayId = jsonObject.optString("prepayid");
                String timeStamp = jsonObject.optString("timestamp");
                String sign = jsonObject.optString("sign");

                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                req.appId = appId;
                req.nonceStr = nonce;
                req.packageValue = packages;
                req.partnerId = partnerId;
                req.prepayId = perpayId;
                req.timeStamp = timeStamp;
                req.sign = sign;
                msgApi.sendReq(req);
            }
        }.start();
    }

    //支付宝支付
    private void startAlipay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The result
        // reaches payHandler as what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargePayActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
    * 支付宝支付
    * */
    private RechargePayActivity.PayHandler payHandler = new RechargePayActivity.PayHandler(RechargePayActivity.this);

    /**
     * Static, with a weak reference, so a pending result does not keep a finished activity alive.
     * payHandler is created along with the activity, so messages are handled on the main thread.
     */
    public static class PayHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public PayHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what = 1, the Alipay result posted by startAlipay, is handled. Any other
            // message is ignored.
            switch (msg.what) {
                case 1: {
                    PayResult alipayResult = new PayResult((String) msg.obj);
                    alipayResult.parseResult();
                    String resultStatus = alipayResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // activityRef.get() returns null once the activity has been collected. The
                        // toast is shown with whatever it returns.
                        Toast.makeText(activityRef.get(), "支付成功", Toast.LENGTH_SHORT).show();
                        //充值成功
                        org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.PAY_SUCCESS");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" shows its own toast and sends no broadcast, so the screen
                        // stays open.
                        Toast.makeText(activityRef.get(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activityRef.get(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }

    //请求支付订单
    private void requestPayOrder(final int payType) {
        // payType 0 sends "alipay" and "Z". Any other value sends "wechatpay" and "W". The jylx
        // value is always "C".
        final HashMap<String, String> map = new HashMap<>();
        map.put("webOfApp", "APP");
        map.put("payment", amount);
        map.put("bewrite", (this.payType == 0 ? "alipay" : "wechatpay"));
        map.put("zffs", (this.payType == 0 ? "Z" : "W"));
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("jylx", "C");
        map.put("appPackageName", getPackageName());

        sendRequest("/mobile/paymentorder/payOrder", map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject;
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        if (ResponseParser.getInstance().isSuccess(response)) {
                            jsonObject = new JSONObject(response);
                            // The order data is read from the "data" field. For Alipay it is
                            // passed on as a string of order info, and for WeChat it is parsed
                            // again as a JSON object that holds the PayReq fields.
                            response = jsonObject.getString("data");
                            if (payType == 0) {//支付宝支付
                                //拉起支付宝支付
                                startAlipay(response);
                            } else if (payType == 1) {//微信支付
                                jsonObject = new JSONObject(response);
                                //拉起微信支付
                                startWechatPay(jsonObject);
                            }
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // A malformed response is only printed. Nothing is shown to the user, and no
                    // payment starts.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{
                "com.cb.notification.PAY_SUCCESS"
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the event subscription, so a late PAY_SUCCESS no longer reaches onEvent after the
        // screen is destroyed.
        unregisterEventBus();
    }
}
