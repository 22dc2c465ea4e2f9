/*
 * Shows the user's wallet balance and the setting for paying from that balance, and leads to
 * recharge, consumption records and the bank list. The balance is drawn first from the
 * "user_wallet" value cached in shared preferences, then replaced by loadBalance, which asks the
 * server by the stored phone number. loadZfsz reads the balance-payment setting into the switch,
 * and each toggle of the switch sends the new value through updateZfsz. The balance is fetched
 * again whenever a PAY_SUCCESS notification arrives, which RechargePayActivity broadcasts after a
 * successful Alipay payment, and whenever the activity receives a new intent.
 */
package com.drareNix.tingche.payment.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.base.widgets.PriceTextView;
import com.drareNix.tingche.view.SwitchButton;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

@Route(path = "/paymentLibrary/MyBagActivity", extras = 32)
public class MyBagActivity extends BaseActivity {
    @BindView(R.id.price)
    PriceTextView price;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;

    @Override
    protected void initData() {
        // initViews reads price and switchButton, so it has to run after the content layout is
        // set.
        setContentLayout(R.layout.activity_mybag);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.user_bag));
        loadBalance();
        // The two loads are separate requests, and either one can finish first.
        loadZfsz();
        registerEventBus();
        // This cached value stays on screen until loadBalance's response overwrites it, or for
        // good if that request fails.
        price.setPrice(SharedPrefUtils.getString(context, "user_wallet"));
        switchButton.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Each toggle sends a request at once. If the server rejects it, only its message
                // is shown and the switch keeps its new position.
                updateZfsz(on);
            }
        });
    }

    @Override
    protected void onEvent(String type, Object object) {
        // This is sent by RechargePayActivity's PayHandler after a successful Alipay result, so
        // the shown balance follows a recharge without reopening the screen.
        if (type.equals("com.cb.notification.PAY_SUCCESS")) {//支付成功
            loadBalance();
        }
        super.onEvent(type, object);
    }

    public void updateZfsz(final boolean on) {
        RequestSigner requestSigner = new RequestSigner();
        final HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("zfsz", on ? "1" : "0");
        // The signer adds its fields to this same map, so every parameter has to be put in before
        // sign is called.
        requestSigner.sign(map);
        sendRequest("/mobile/user/updateUserZfsz", map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (!ResponseParser.getInstance().isSuccess(response)) {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *  个人余额
     */
    public void loadBalance(){
        RequestSigner requestSigner = new RequestSigner();
        final HashMap<String, String> map = new HashMap<>();
        map.put("phonenum", SharedPrefUtils.getString(context, "user_phone"));
        requestSigner.sign(map);
        sendRequest("/mobile/user/queryByPhonenum", map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                // The progress dialog is dismissed on both the error path and the success path, so
                // it never stays open after the request ends.
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        User user = (User) ResponseParser.getInstance().parse(response, (Type) User.class);
                        // The balance comes from the zhye field of the parsed User. If parsing
                        // throws, the exception is only printed and the previous value stays.
                        price.setPrice(user.getZhye());
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadZfsz(){
        RequestSigner requestSigner = new RequestSigner();
        final HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        requestSigner.sign(map);
        sendRequest("/mobile/user/queryUserZfsz", map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // Only "1" and "0" change the switch. Any other value leaves it as it was
                        // drawn.
                        if ("1".equals(new JSONObject(response).getJSONObject("data").getString("zfsz"))){
                            //是否使用余额支付开启
                            switchButton.setToggleOn();
                        }else if ("0".equals(new JSONObject(response).getJSONObject("data").getString("zfsz"))){
                            //是否使用余额支付关闭
                            switchButton.setToggleOff();
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.recharge, R.id.records, R.id.deposit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.recharge) {
            openActivity(RechargePayActivity.class);
        } else if (id == R.id.records) {
            openActivity(ConsumptionRecords01Activity.class);
        } else if (id == R.id.deposit){
            // The deposit target is opened by route path rather than by class, unlike the other
            // two buttons.
            Router.getInstance().navigate("/depositlibrary/BankListActivity");
        }
    }

    @Override
    protected String[] getPermissions() {
        // Returns the same notification name that onEvent checks for.
        return new String[]{
                "com.cb.notification.PAY_SUCCESS"
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();

        // Drops the base class's reference to the last request once the screen is destroyed.
        if (currentRequest != null) {
            currentRequest = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is brought back with a new intent, initData does not run
        // again, so the balance is refreshed here.
        loadBalance();
    }
}
