/*
 * Launch screen that decides where the app goes first. onCreate builds a location client whose
 * non-null fixes land in AppContext. If the stored isFirstIn flag is true, it shows the privacy
 * dialog after half a second; otherwise it schedules message 1000 for three seconds later. It then
 * prepares the main-screen intent and API settings from the package metadata. MainHandler turns
 * message 1000 into openMain, which launches that intent and finishes this activity. The dialog's
 * callbacks send the user to WelcomeActivity or close the screen, and onActivityResult with
 * request code 123 schedules the same delayed jump.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.dialog.PrivacyDialog;
import com.renmevik.parking.ui.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The ViewPager callbacks read pageViews and startButton, so both must be set before any page
 * change reaches this activity.
 */
public class MJAPPActivity extends Activity implements
        ViewPager.OnPageChangeListener, PrivacyDialog.AgreementListener
{
    private ImageView startButton;
    private List<View> pageViews;
    private Intent mainIntent;
    /**
     * Created with the activity so onCreate can post to it; onDestroy sets it to null, so nothing
     * may post after that.
     */
    private MainHandler handler = new MainHandler(this);
    private boolean firstRun = true;
    private AMapLocation location;
    public AMapLocationClient locationClient = null;
    private LocationCallback locationListener = new LocationCallback();

    /**
     * Copies each non-null fix into the app-wide AppContext; a null value is dropped, so the
     * location stored earlier stays in place.
     */
    public static class LocationCallback implements AMapLocationListener
    {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation)
        {
            if (aMapLocation != null)
            {
                AppContext.getInstance().setLocation(aMapLocation);
            }
        }
    }

    /**
     * Static and holding only a weak reference, so a message queued for up to three seconds does
     * not keep a closed activity in memory; if the activity is already gone the message does
     * nothing.
     */
    static class MainHandler extends Handler
    {
        WeakReference<MJAPPActivity> activityRef;

        public MainHandler(MJAPPActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // 1000 is the only message this screen posts, and it means open the main screen.
                case 1000:
                    if (null != activityRef.get())
                    {
                        activityRef.get().openMain();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * mainIntent is created only when the application has a metaData bundle, and openMain needs
     * it; the request signer mode and base URLs are set to fixed values at the same point.
     */
    private void initAppMetaData()
    {
        PackageManager packageManager = getPackageManager();
        if (null != packageManager)
        {
            try
            {
                // Reads this app's own entry; NameNotFoundException is only logged, which leaves
                // mainIntent unset.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (null != appInfo && null != appInfo.metaData)
                {
                    RequestSigner.getInstance().setSigningMode(1);
                    ApiConfig.baseUrl = "https://app.parking.example/cos/";
                    ApiConfig.mediaUrl = "";
                    mainIntent = new Intent(MJAPPActivity.this, MainActivity.class);
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built on the application context rather than the activity, configured for GPS-first,
     * device-sensor fixes with address lookup, and released in onDestroy.
     */
    private void initLocation()
    {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置GPS优先
        mOption.setGpsFirst(true);
        //获取地址信息
        mOption.setNeedAddress(true);
        //设置定位模式为仅设备模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        mOption.setInterval(0L);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(mOption);
    }

    /**
     * Sends the location field under the key bdLocation, then finishes so this screen is not left
     * on the back stack.
     */
    private void openMain()
    {
        IntentUtils.put(mainIntent, "bdLocation", location);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Agreement callback from PrivacyDialog: open WelcomeActivity and drop this screen.
     */
    @Override
    public void goToWelcome()
    {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    /**
     * Decline callback from PrivacyDialog: closes only this activity.
     */
    @Override
    public void exitApp()
    {
        finish();
    }

    /**
     * Below KitKat only the navigation bar is hidden; from KitKat on, immersive flags hide both
     * bars, let the layout extend beneath them, and make the navigation bar translucent.
     */
    protected void setFullScreen()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   // hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN        // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);

                // 导航栏变半透明
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 returning RESULT_OK restarts the three-second timer; any other
        // result leaves the screen waiting.
        if (resultCode == RESULT_OK && requestCode == 123)
        {
            handler.sendEmptyMessageDelayed(1000, 3000L);
        }
    }

    /**
     * Left empty so Back cannot close the screen before the timer or the dialog decides where to
     * go.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initLocation();
        // When isFirstIn is true the privacy dialog runs; when it is false, the code goes straight
        // to the timed jump.
        if (SharedPrefUtils.getBoolean(getApplicationContext(), "isFirstIn"))
        {
            Handler mHandler = new Handler();
            // Shown 500 ms later, and the dialog reports back through goToWelcome or exitApp.
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    PrivacyDialog.create(MJAPPActivity.this)
                            .setAgreementListener(MJAPPActivity.this)
                            .show();
                }
            }, 500);
        }
        else
        {
            // Immersive mode is applied only on devices that DensityUtils reports as having a
            // navigation bar.
            if (DensityUtils.hasNavigationBar(getApplicationContext()))
            {
                setFullScreen();
            }
            handler.sendEmptyMessageDelayed(1000, 3000L);
        }
        // This runs after the message is queued but before it is handled, because message 1000 is
        // only processed after onCreate returns, so mainIntent is ready by then.
        initAppMetaData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing the pending jump stops openMain from running on a destroyed activity; it has to
        // come before handler is set to null below.
        handler.removeMessages(1000);
        if (null != locationClient)
        {
            locationClient.onDestroy();
            locationClient = null;
        }
        locationListener = null;
        handler = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position)
    {
        // With three pages, selecting position 2 shows the start button and positions 0 and 1 hide
        // it; INVISIBLE keeps its space in the layout.
        if (position == pageViews.size() - 1)
        {
            startButton.setVisibility(View.VISIBLE);
        }
        else
        {
            startButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paired with the call in onResume so the analytics library records each time this screen
        // is hidden and shown.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
