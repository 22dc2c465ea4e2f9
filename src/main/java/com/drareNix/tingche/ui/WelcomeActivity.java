/*
 * Shows a four-page image guide in a ViewPager with a row of dot indicators, and asks for any
 * runtime permissions not yet held as soon as its content is set. initData builds the views before
 * it requests permissions. Changing page moves the highlighted dot and hides the dots on the last
 * page; tapping the last image stores isFirstIn as false, opens MainActivity and finishes this
 * screen. Permission results are checked again against the system, and if any permission is still
 * missing a dialog offers to exit the app or to try again.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drareNix.tingche.adapter.BaseListAdapter;
import com.drareNix.tingche.application.BaseApplication;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ConfirmDialog;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.PermissionHelper;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.view.AVLoadingIndicatorView;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * One dot per guide page; pointViews holds the same ImageViews in the same order, so list
     * index i is child i of the layout.
     */
    private LinearLayout pointLayout;
    private List<ImageView> pointViews;

    /**
     * Reset to true at the start of each result for request 102, and cleared if any requested
     * permission is still denied.
     */
    private boolean permissionsGranted = true; //权限是否授权
    private ConfirmDialog dialog;

    private void initViews() {
        final AVLoadingIndicatorView avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        avi.show();
        pointLayout = (LinearLayout) findViewById(R.id.linear_point);

        final GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(this);
        // The bottom margin is set in code to 30dp converted to pixels, overriding the layout
        // value; the cast assumes the dot row sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
        params.bottomMargin = DensityUtils.dipToPx(this, 30.0F);
        pointLayout.setLayoutParams(params);
        pointViews = new ArrayList<ImageView>();
        // Creates exactly four dots to match the four images in GuidePagerAdapter; keep the two in
        // step, since onPageSelected treats the last dot as the last page.
        for (int i = 0; i < 4; i++) {
            ImageView eachPoint = new ImageView(this);
            if (i == 0) {//默认选中第一张
                eachPoint.setImageResource(R.drawable.navi_icon_common_bg_day_pressed);
            } else {
                eachPoint.setImageResource(R.drawable.navi_icon_common_bg_day_selector);
            }
            eachPoint.setPadding(20, 15, 20, 15);
            pointLayout.addView(eachPoint);
            pointViews.add(eachPoint);
        }
    }

    /**
     * Collects the permissions not yet granted and requests them together under code 102, which
     * onRequestPermissionsResult matches. Below Android 6.0 nothing is checked, so the list stays
     * empty and no request is made; the same happens when all seven permissions are already held.
     */
    private void requestAppPermissions() {
        final List<String> permissionsList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.READ_SMS);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.CAMERA);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            if (this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 102);
        }
    }

    @Override
    protected void initData() {
        // The layout must be set before initViews looks up its views, and the views are built
        // before the permission prompt appears over them.
        setContentView(R.layout.activity_welcome);
        initViews();
        requestAppPermissions();
    }

    /**
     * Left empty so the back key does nothing here; the ways out are the last guide page and the
     * exit button in the permission dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 123 triggers the permission request again, so any permission
        // still missing is asked for once more.
        if (requestCode == 123) {
            requestAppPermissions();
        }
    }

    public void setPointLayoutVisible(boolean isVisible) {
        if (isVisible) {
            pointLayout.setVisibility(View.GONE);
        } else {
            pointLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // The dots are shown first and hidden again below if this is the last page.
        setPointLayoutVisible(false);
        // 每获取一个图片点对象，修改对应的背景图片为正常
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            if (i == arg0) { //然后把被选中的点设置为选中点
                pointViews.get(i).setImageResource(R.drawable.navi_icon_common_bg_day_pressed);//选中点
            } else { //把其余的点设置为正常点
                pointViews.get(i).setImageResource(R.drawable.navi_icon_common_bg_day_selector);//未选中点
            }
        }

        if (arg0 == pointLayout.getChildCount() - 1) {
            setPointLayoutVisible(true);
        }
    }

    // ViewPager的数据适配器
    static class GuidePagerAdapter extends BaseListAdapter {
        /**
         * One drawable per guide page; getCount returns this length, so the page count and both
         * last-page checks follow this array.
         */
        private int[] guideImages = new int[]{
                R.drawable.routing_preference_night_selector,
                R.drawable.scale_auto_change,
                R.drawable.scale_auto_change_night,
                R.drawable.setting_more_radio_group_bg_day};
        /**
         * The activity is held weakly and read back only when the last image is tapped, so that it
         * can be finished.
         */
        private WeakReference<Activity> activityRef;
        private Context context;

        public GuidePagerAdapter(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
            context = activityRef.get();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GuideViewHolder holder = null;
            // A passed-in view is reused with its tagged holder; a new view is inflated and its
            // holder stored as the tag only when none is given.
            if (convertView == null) {
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.viewpager_guide, parent, false);
                holder = new GuideViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.viewpager_image);
                holder.loginButton = (ImageView) convertView.findViewById(R.id.goLogin);
                convertView.setTag(holder);
            } else {
                holder = (GuideViewHolder) convertView.getTag();
            }

            int imageRes = guideImages[position];
            holder.image.setImageResource(imageRes);

            if (position == getCount() - 1) {
                holder.image.setEnabled(true);

            } else {
                holder.image.setEnabled(true);
            }

            // Each call sets a new listener that captures this position; only the last position
            // acts on a tap, so taps on earlier images do nothing.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == guideImages.length - 1) {
                        //跳转到主程序
                        Intent intent = new Intent(context, MainActivity.class);
                        // isFirstIn is stored as false through SharedPrefUtils before MainActivity
                        // starts.
                        SharedPrefUtils.put(context.getApplicationContext(), "isFirstIn", false);
                        context.startActivity(intent);
                        activityRef.get().finish();
                    }
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        class GuideViewHolder {
            ImageView image;
            ImageView loginButton;
        }

    }


    /**
     * Handles only request 102. Each requested permission is checked again through ContextCompat
     * rather than read from grantResults; an empty result leaves permissionsGranted true, so no
     * dialog appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                permissionsGranted = true;
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                                permissionsGranted = false;
                        }
                    }
                }

                if (!permissionsGranted) {
                    // One dialog is created and reused for later denials.
                    if (dialog == null) {
                        dialog = new ConfirmDialog(this);
                    }
                    dialog.show(getString(R.string.reminder), getString(R.string.reminder05), getString(R.string.exit), getString(R.string.recapture), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Exit button: closes the dialog and asks BaseApplication to exit with
                            // true.
                            BaseApplication.getInstance().exit(true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry button: settings open only when no permission in the last
                            // result wants a rationale, since after a denial a false flag usually
                            // means the system prompt will not show again. If any permission wants
                            // one, the request is simply made again. For example, CAMERA denied
                            // once without "don't ask again" has its rationale flag set, so the
                            // prompt returns.
                            boolean shouldOpenSettings = true;
                            for (int i = 0; i < grantResults.length; i++) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (ContextCompat.checkSelfPermission(WelcomeActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                                        permissionsGranted = false;
                                }

                                if (ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, permissions[i])) {
                                    shouldOpenSettings = false;
                                }
                            }
                            if (shouldOpenSettings) {
                                PermissionHelper.getInstance().openAppSettings(WelcomeActivity.this);
                            } else {
                                requestAppPermissions();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

}
