/*
 * Shows the app-update prompt using the upgrade info held by Bugly's Beta. onCreate fills the
 * texts, checks whether the APK already sits in the download folder, and starts and binds
 * DownloadService. The buttons then use its binder to cancel or start the download and close the
 * screen. When upgradeType is not 1, cancelling sets exitApp, and onDestroy then ends the whole
 * app through BaseApplication. The activity adds itself to BaseApplication's activity list on
 * creation and removes itself on destruction.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareNix.tingche.application.BaseApplication;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.service.DownloadService;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.FileSizeUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

public class UpgradeActivity extends Activity implements View.OnClickListener {
    private Button bt_cancel;
    private Button bt_upgrade;
    private TextView tv_title;
    private TextView tv_version;
    private TextView tv_size;
    private TextView tv_time;
    private TextView tv_content;

    private boolean isDownloaded = false;
    private String apkPath;
    private int upgradeType;
    /**
     * Set in onClick before the activity finishes, and read in onDestroy, which runs after that.
     */
    private boolean exitApp = false;
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * The binder stays null until the service connects. Both buttons check for that.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on DownloadService returning a DownloadBinder from its bind call;
            // any other binder type would throw a ClassCastException.
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public void initViews() {
        ImageView img = (ImageView) findViewById(R.id.upgrade_bannel);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.upgrade_text);
        tv_title = (TextView) findViewById(R.id.upgrade_title);
        tv_version = (TextView) findViewById(R.id.upgrade_code);
        tv_size = (TextView) findViewById(R.id.upgrade_cover);
        tv_time = (TextView) findViewById(R.id.upgrade_time);
        tv_content = (TextView) findViewById(R.id.content);
        bt_cancel = (Button) findViewById(R.id.btn_cancel);
        bt_upgrade = (Button) findViewById(R.id.btn_right);
        bt_cancel.setOnClickListener(this);
        bt_upgrade.setOnClickListener(this);
        refreshUpgradeInfo();

        // If initialization fails, the exception is only printed and the prompt stays open.
        try {
            AppPaths.init(getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void refreshUpgradeInfo() {
        // The layout's default title stays when Beta supplies an empty one.
        if (!StringUtils.isEmpty(Beta.getUpgradeInfo().title)) {
            tv_title.setText(Beta.getUpgradeInfo().title);
        }
        tv_version.setText(getResources().getString(R.string.upgrade_code) + Beta.getUpgradeInfo().versionName);
        tv_size.setText(getResources().getString(R.string.upgrade_cover) + FileSizeUtils.formatSize(Beta.getUpgradeInfo().fileSize));
        long publishTime = Beta.getUpgradeInfo().publishTime;
        tv_time.setText(getResources().getString(R.string.upgrade_time) + DateUtils2.format(publishTime, "yyyy-MM-dd HH:mm"));
        String content = Beta.getUpgradeInfo().newFeature;
        tv_content.setText(content);
        upgradeType = Beta.getUpgradeInfo().upgradeType;
        // Type 1 gets the "cancel" label and every other value gets the "exit" label; onClick
        // splits on the same value.
        if (upgradeType == 1) {
            bt_cancel.setText(getResources().getString(R.string.upgrade_cancel));
        } else {
            bt_cancel.setText(getResources().getString(R.string.upgrade_exit));
        }
        // The local file name comes from apkUrl, so the same URL always maps to the same path,
        // which is how an earlier download is recognised.
        apkPath = AppPaths.DOWNLOAD_PATH + FileSizeUtils.getFileName(Beta.getUpgradeInfo().apkUrl);
        File file = new File(apkPath);
        // An existing file only changes the upgrade button's text; tapping it still calls
        // startDownload.
        if (file.exists()) {
            isDownloaded = true;
            bt_upgrade.setText(getResources().getString(R.string.upgrade_right_1));
        } else {
            isDownloaded = false;
            file.delete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The binder is null until the service connects, but cancelling closes the screen
                // either way.
                if (downloadBinder != null) {
                    downloadBinder.cancelDownload();
                }
                finish();
                // This is set after finish() and still takes effect, because onDestroy runs later
                // on the main thread.
                if (upgradeType != 1) {//不是选择性升级
                    exitApp = true;
                }
                break;
            case R.id.btn_right:
                // A tap before the service connects is ignored, and the prompt stays open.
                if (downloadBinder == null) {
                    break;
                }
                // The download runs in the service, so it continues after this activity finishes.
                downloadBinder.startDownload(Beta.getUpgradeInfo().apkUrl);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_dialog);
        BaseApplication.getInstance().addActivity(UpgradeActivity.this);
        initViews();
        refreshUpgradeInfo();
        Intent intent = new Intent(this, DownloadService.class);
        // Starting the service as well as binding it keeps it alive when onDestroy unbinds, so an
        // ongoing download is not stopped.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(UpgradeActivity.this);
        // This matches the bindService call in onCreate.
        unbindService(connection);
        if (exitApp) {//直接关闭应用
            BaseApplication.getInstance().exit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's session tracking needs onPause and onResume reported in pairs for each screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
