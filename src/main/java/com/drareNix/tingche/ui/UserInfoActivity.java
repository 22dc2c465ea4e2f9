/*
 * Implements the user-center screen. On every onStart, refreshUserInfo fills the views from cached
 * SharedPrefUtils values, and if a user id is stored it asks the presenter to reload the user by
 * phone. The presenter answers through showUserInfo, which writes the id, the avatar and the User
 * back to storage and refills the views. Menu taps go to pages directly, through
 * PermissionUtils.checkLogin, or through the routers. "Contact us" dials a number after a
 * confirmation, asking for CALL_PHONE at runtime with request code 102 and retrying from
 * onRequestPermissionsResult.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.callback.PermissionCallback;
import com.drareNix.tingche.contract.UserInfoContract;
import com.drareNix.tingche.presenter.UserInfoPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.AppConfig;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ImageLoader;
import com.drareNix.tingche.utils.PermissionUtils;
import com.drareNix.tingche.utils.SessionManager;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.base.widgets.PriceTextView;
import com.drareNix.tingche.view.ToastUtils;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.ui.activity.MyParkingActivity;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/app/UserInfoActivity")
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {
    @BindView(R.id.userIcon)
    CircleImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.walletTv)
    PriceTextView walletTv;
    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.couponTv)
    TextView couponTv;

    /**
     * Set only by refreshUserInfo; it decides whether loginLayout opens the login page or the
     * profile page.
     */
    private boolean userLoggedIn = false;
    private boolean mRequestCallPhoneAuth = false;//是否已经请求了拨打电话的权限,免去可能的重复请求

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_usercenter);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // The presenter must be attached here, before onStart's refreshUserInfo calls loadUserInfo
        // on it.
        presenter = new UserInfoPresenter(this);
        presenter.attachView(this);
        initTitleBar();
    }

    @Override
    public void showUserInfo(User user) {
        // The "user_id" written here is the value refreshUserInfo checks to decide whether the
        // user is logged in.
        SharedPrefUtils.putString(this, "user_id", user.getHyid());
        // An empty image from the server leaves the cached avatar URL in place.
        if (!StringUtils.isEmpty(user.getImg())) {
            SharedPrefUtils.putString(this, "user_image", user.getImg());
        }
        SessionManager.getInstance(this).saveUser(user);
        fillUserViews();
    }

    private void fillUserViews() {
        // A blank name falls back to the phone number.
        if (StringUtils.isBlank(SharedPrefUtils.getString(context, "user_name"))) {
            username.setText(SharedPrefUtils.getString(context, "user_phone"));
        } else {
            username.setText(SharedPrefUtils.getString(context, "user_name"));
        }
        // A missing wallet value is shown as "0".
        walletTv.setPrice(StringUtils.valueOrDefault(SharedPrefUtils.getString(context,"user_wallet"),"0"));
        integralTv.setText(String.valueOf(SharedPrefUtils.getInt(context, "user_integral")));
        couponTv.setText(String.valueOf(SharedPrefUtils.getInt(context, "user_coupon_num")));
        ImageLoader.loadImage(this, SharedPrefUtils.getString(context, "user_image"), userIcon);
    }

    @Override
    protected void onEvent(String event, Object obj) {
        if (event.equals("com.cb.notification.REFRESH_INFOR_PAGE")) {
            // The cast assumes this event always carries a String; any other payload throws a
            // ClassCastException.
            String phone = (String) obj;
            username.setText(phone);
            // The reload uses the stored phone, not the value carried by the event.
            presenter.loadUserInfo(SharedPrefUtils.getString(context, "user_phone"));
        }
        super.onEvent(event, obj);
    }

    @Override
    public void showMessage(String msg) {

    }

    public void refreshUserInfo() {
        // Views are filled first; when logged out, the name is then replaced by the login prompt.
        fillUserViews();
        if (StringUtils.isBlank(SharedPrefUtils.getString(context, "user_id"))) {//未登陆
            username.setText("点击登录");
            userLoggedIn = false;
        } else {//已经登录
            userLoggedIn = true;
            presenter.loadUserInfo(SharedPrefUtils.getString(context, "user_phone"));
        }
    }

    public void initTitleBar() {
        showNavigationBar(false);
        navigationBar.setTitle("用户中心");
        // The settings icon and its listener are added only when the settings flag is on.
        if (AppConfig.SETTINGS_ENABLED) {
            navigationBar.setRightImage(com.amap.api.navi.R.drawable.ns_preference_avoid_fee_selector_day);
            navigationBar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(SettingActivity.class);
                }
            });
        }
    }

    @Override
    protected String[] getPermissions() {
        // These notification names go to the base class. onEvent acts only on REFRESH_INFOR_PAGE
        // and passes every event on to super.
        return new String[]{"com.cb.notification.LOGIN_SUCCESS", "com.cb.notification.USER_LOGIN_SUCCESS",
                "com.cb.notification.BIND_LOGIN_SUCCESS", "com.cb.notification.UPLOAD_SUCCESSFULLY",
                "com.cb.notification.REFRESH_INFOR_PAGE"};
    }

    @OnClick({R.id.userOrder, R.id.userPlate, R.id.userVip, R.id.userVehicle, R.id.userInvoice, R.id.userBike, R.id.userReport, R.id.checkUpgrade,
            R.id.user_help, R.id.user_contact_us, R.id.user_about_us, R.id.evaluate, R.id.userWallet, R.id.userIntegral, R.id.userCoupon, R.id.loginLayout, R.id.user_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head://个人头像
                Bundle userHeadBundle = new Bundle();
                userHeadBundle.putString("imageUrl", SharedPrefUtils.getString(this, "user_image"));
                openPageWithBundleIfLoggedIn(WatchBigImageActivity.class, userHeadBundle);
                break;
            case R.id.loginLayout://登录
                // The same row leads to login when logged out and to the profile page when logged
                // in.
                if (!userLoggedIn) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyInfoActivity.class);
                }
                break;
            case R.id.userWallet://钱包
                // Wallet, coupon and points are opened through Router without the login check that
                // openPageIfLoggedIn applies.
                Router.getInstance().navigate("/paymentLibrary/MyBagActivity");
                break;
            case R.id.userCoupon://优惠券
                Router.getInstance().navigate("/paymentLibrary/CouponActivity");
                break;
            case R.id.userIntegral://积分
                Router.getInstance().navigate("/paymentLibrary/IntegralActivity");
                break;
            case R.id.evaluate://投诉建议
                openPageIfLoggedIn(ComplaintAdviceRecordActivity.class);
                break;
            case R.id.userPlate:
                openPageIfLoggedIn(MyParkingActivity.class);
                break;
            case R.id.userOrder://我的订单
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/otherlibrary/OrderCenterActivity").navigation();
                break;
            case R.id.userVehicle:
                openPageIfLoggedIn(MyVehicleActivity.class);
                break;
            case R.id.userVip://月缴记录
                Router.getInstance().navigate("/depositlibrary/MonthlyPaymentRecordActivity");
                break;
            case R.id.userBike:
                Bundle bundle = new Bundle();
                bundle.putString("keywords", getResources().getString(R.string.home_grid_title_bike));
                bundle.putInt("type", 0);
                // greenChannel makes ARouter skip its interceptors for this navigation; the bundle
                // carries the bike keyword and type 0.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ShareParkingActivity").with(bundle).greenChannel().navigation();
                break;
            case R.id.userInvoice://发票
                openPageIfLoggedIn(InvoiceListActivity.class);
                break;
            case R.id.userReport://停车上报
                Router.getInstance().navigate("/app/ParkingReportActivity");
                break;
            case R.id.userManager://账号管理
                openPageIfLoggedIn(AccountManagerActivity.class);
                break;
            case R.id.checkUpgrade://升级
                Beta.checkUpgrade(true, true);
                break;
            case R.id.parkinglot:
                openPageIfLoggedIn(MyParkingActivity.class);
                break;
            case R.id.user_contact_us://联系我们
                // Only the positive button has a listener, and it dials; the negative button just
                // closes the dialog.
                showTitledDialog(getString(R.string.reminder), (String.format(getResources().getString(R.string.reminder04), getResources().getString(R.string.call_phone))), getString(R.string.no), getString(R.string.dial_phone), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callPhone(getString(R.string.call_phone));
                    }
                });
                break;
            case R.id.user_about_us://关于我们
                Intent intent = new Intent(this, AboutActivity.class);
                IntentUtils.putExtra(intent, "loadUrl", "http://static.parking.example/link/about_us.html");
                startActivity(intent);
                break;
            case R.id.user_help://帮助
                Intent intent_help = new Intent(this, WebParkingWitActivity.class);
                //传值
                Bundle bundle1 = new Bundle();
                bundle1.putString("loadUrl", "http://static.parking.example/link/help/index.html");
                bundle1.putString("title", "帮助中心");
                intent_help.putExtras(bundle1);
                startActivity(intent_help);
                break;
            case R.id.user_privacy:
                Bundle params = new Bundle();
                params.putString("loadUrl", "http://static.parking.example/link/privacy-policy.html");
                params.putString("title", "用户隐私保护声明");
                // The same "loadUrl" and "title" keys as the help page, but opened through Router
                // by path.
                Router.getInstance().navigateWithBundle(this, "/app/WebParkingWitActivity", params);
                break;
        }
    }

    private void openPageIfLoggedIn(final Class<?> page) {
        PermissionUtils.checkLogin(context, new PermissionCallback() {
            @Override
            public void onResult(boolean allGoesWell) {
                // The page opens only when checkLogin reports true.
                if (allGoesWell) {
                    openActivity(page);
                }
            }
        });
    }

    private void openPageWithBundleIfLoggedIn(final Class<?> page, final Bundle bundle) {
        PermissionUtils.checkLogin(context, new PermissionCallback() {
            @Override
            public void onResult(boolean allGoesWell) {
                if (allGoesWell) {
                    // userIcon is passed as the shared view for the transition into the
                    // large-image page.
                    openActivityWithTransition(page, bundle, userIcon);
                }
            }
        });
    }

    //拨打电话
    private void callPhone(String phone) {
        //判断SIM卡
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An absent or unknown SIM state shows a toast and stops before any dialing.
        int sim_state = telephonyManager.getSimState();
        //判断有没有sim
        if (sim_state == TelephonyManager.SIM_STATE_ABSENT || sim_state == TelephonyManager.SIM_STATE_UNKNOWN) {
            ToastUtils.makeText(context, R.string.sim_card_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        // Hyphens are removed before building the tel: URI; for example, "12-34" becomes
        // "tel:1234".
        Uri uri = Uri.parse("tel:" + phone.replaceAll("-", ""));
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        try {
            // Runtime permissions apply from API 23; on older versions the call starts directly.
            if (Build.VERSION.SDK_INT >= 23) {//动态请求权限
                if (!hasCallPermission()) {
                    // The first time without permission, it requests once and returns; the result
                    // comes back in onRequestPermissionsResult. Later calls without permission
                    // show a dialog and then reach the request below.
                    if (!mRequestCallPhoneAuth) {//尚未请求->请求电话权限
                        mRequestCallPhoneAuth = true;
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 102);
                        return;
                    } else {
                        showMessageDialog(getString(R.string.telephone_permissions));
                    }
                }
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 102);
                    return;
                }
            }
            startActivity(intent);
        } catch (Exception e) {//打电话界面无效
            ToastUtils.makeText(context, R.string.call_phone_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    //判断拨打电话权限
    private boolean hasCallPermission() {
        // Checks the permission through PackageManager for this app's own package.
        if (getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                // A value of 0 is PERMISSION_GRANTED. An empty result, as when the request is
                // cancelled, is skipped. On a grant it dials the configured service number again.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    callPhone(getString(R.string.call_phone));
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on every start re-reads login state after the user returns from the login or
        // profile pages.
        refreshUserInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time this window gains focus, it broadcasts the event that closes the left
            // menu.
            org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.CLOSE_LEFT_MENU");
        }
    }
}
