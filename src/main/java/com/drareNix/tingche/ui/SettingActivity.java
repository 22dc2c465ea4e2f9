/*
 * Settings screen that shows the total cache size and shows the server-list entry only to admins.
 * Taps on the bound rows go to onViewClicked. It opens the help or about page, confirms and runs
 * cache clearing, confirms and dials customer service, starts an upgrade check, or opens a server
 * list dialog. Dialing needs CALL_PHONE. When that permission is missing, the request goes out
 * with code 102, and onRequestPermissionsResult dials again once the user grants it.
 * calculateCacheSize runs both at setup and after clearing, and it writes its total into the cache
 * label.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.storage.CacheCleaner;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.AppConfig;
import com.drareNix.tingche.utils.FileSizeUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ServerListDialog;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.ToastUtils;
import com.renmevik.tingche.R;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.help)
  LinearLayout help;
  @BindView(R.id.cache)
  TextView cache;
  @BindView(R.id.clear)
  LinearLayout clear;
  @BindView(R.id.customerService)
  LinearLayout customerService;
  @BindView(R.id.newVersion)
  LinearLayout newVersion;
  @BindView(R.id.about)
  LinearLayout about;

  @BindView(R.id.manager)
  LinearLayout manager;

  /**
   * Set on the first runtime request. Later calls made without the permission show the explanation
   * dialog before asking again through ActivityCompat.
   */
  private boolean callPermissionRequested = false;

  @Override
  protected void initData() {
    setContentLayout(R.layout.activity_setting);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
    showNavigationBar(false);
    navigationBar.setTitle(getString(R.string.setting));

    // This also fills the cache label, because updateManagerVisibility starts with
    // calculateCacheSize.
    updateManagerVisibility();
  }

  /**
   * Dials the number directly with ACTION_CALL. An absent or unknown SIM only shows a toast, and
   * any exception in the launch shows the call_phone_invalid toast.
   */
  private void callPhone(String phone) {
//        判断sim状态
    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT
        || mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
      ToastUtils.makeText(context, R.string.sim_card_invalid, Toast.LENGTH_SHORT).show();
      return;
    }
    // Dashes are stripped, so "400-123-4567" becomes "tel:4001234567".
    phone = phone.replaceAll("-", "");
    Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    try {
      // Runtime permissions exist only from API 23; on older versions the call starts at once.
      if (Build.VERSION.SDK_INT >= 23) {
        if (!hasCallPermission()) {
          if (!callPermissionRequested) {
            callPermissionRequested = true;
            // Returns without dialing. onRequestPermissionsResult dials if the user grants code
            // 102.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 102);
            return;
          }
          showMessageDialog(getString(R.string.telephone_permissions));
        }
        // Checked again after the explanation dialog. If still denied, it asks again with code 102
        // and returns, so the dial happens only through the callback.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 102);
          return;
        }
      }
      startActivity(intent2);
    } catch (Exception e) {
      ToastUtils.makeText(context, R.string.call_phone_invalid, Toast.LENGTH_SHORT).show();
    }
  }

  private boolean hasCallPermission() {
    return getPackageManager().checkPermission(Manifest.permission.CALL_PHONE, getPackageName())
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * 更新服务器列表入口按钮的可见性
   */
  private void updateManagerVisibility() {
    calculateCacheSize();
    // The entry is visible when the global admin flag is on or the stored user_phone passes
    // AppConfig.isAdmin. Otherwise it is GONE and takes no space.
    if (AppConfig.adminEnabled || AppConfig.isAdmin(SharedPrefUtils.getString(getApplicationContext(), "user_phone"))) {
      manager.setVisibility(View.VISIBLE);
    } else {
      manager.setVisibility(View.GONE);
    }
  }

  /**
   * The "no" button does nothing. "yes" clears the caches and then recounts.
   */
  public void showClearCacheDialog() {
    showConfirmDialog(getString(R.string.clear_cache), getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    }, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Clearing runs on the calling thread. The progress dialog is dismissed once clearing
        // and the recount have finished.
        showProgressDialog(getString(R.string.clearing));

        try {
          CacheCleaner.clearAll(context);
        } catch (Exception e) {
          e.printStackTrace();
          dismissProgressDialog();
        }
        // The recount runs whether clearing threw or not, so the label shows what is left on disk.
        calculateCacheSize();
        dismissProgressDialog();
      }
    });
  }

  /**
   * Adds up the sizes of the five AppPaths folders and the image_manager_disk_cache folder under
   * the app cache dir. It shows the formatted total in the cache label and returns it. If a size
   * lookup throws, the label shows the partial sum so far; for example, 2048 if only the first
   * folder was measured.
   */
  private long calculateCacheSize() {
    long size = 0;
    try {
      File watcher = new File(AppPaths.WATCHER_DIR);
      File user = new File(AppPaths.USER_DIR);
      File order = new File(AppPaths.ORDER_DIR);
      File market = new File(AppPaths.MARKET_DIR);
      File config = new File(AppPaths.CONFIG_DIR);
      File picture = new File(context.getCacheDir() + "/image_manager_disk_cache");
      if (watcher != null) {
        // The first folder assigns instead of adding, which starts the running total.
        size = FileSizeUtils.getFolderSize(watcher);
      }
      if (user != null) {
        size += FileSizeUtils.getFolderSize(user);
      }
      if (order != null) {
        size += FileSizeUtils.getFolderSize(order);
      }
      if (market != null) {
        size += FileSizeUtils.getFolderSize(market);
      }
      if (config != null) {
        size += FileSizeUtils.getFolderSize(config);
      }
      if (picture != null) {
        size += FileSizeUtils.getFolderSize(picture);
      }
      cache.setText(FileSizeUtils.formatSize(size));
    } catch (Exception e) {
      cache.setText(FileSizeUtils.formatSize(size));
    }

    return size;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only code 102 from callPhone is handled. A grant dials the customer service number from
    // resources again; a denial does nothing more.
    switch (requestCode) {
      case 102:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          callPhone(getString(R.string.call_phone));
        }
        break;
    }
  }

  /**
   * Created on the first manager tap and reused after that.
   */
  private ServerListDialog serverDialog;
  /**
   * Builds a new list of the four fixed server base addresses on each call.
   */
  private List<String> getServerUrls() {
    List<String> urls = new ArrayList<>();
    urls.add("http://app.host-one.example/cos/");
    urls.add("http://cos.host-two.example/");
    urls.add("http://host-two.tunnel.example/cos");
    urls.add("https://api.host-four.example/cos");
    return urls;
  }

  @OnClick({R.id.help, R.id.clear, R.id.about, R.id.customerService, R.id.newVersion, R.id.manager})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.help:
        // Opens the help page in WebParkingWitActivity, passing its URL and title as the loadUrl
        // and title extras.
        Intent intent = new Intent(SettingActivity.this, WebParkingWitActivity.class);
        Bundle bundleH = new Bundle();
        bundleH.putString("loadUrl", "http://static.host-one.example/link/help/index.html");
        bundleH.putString("title", "帮助中心");
        intent.putExtras(bundleH);
        startActivity(intent);
        break;
      case R.id.clear:
        showClearCacheDialog();
        break;
      case R.id.customerService:
        showTitledDialog(getString(R.string.reminder), String.format(getResources().getString(R.string.reminder04),
            getResources().getString(R.string.call_phone)), getString(R.string.no), getString(R.string.dial_phone), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            callPhone(getString(R.string.call_phone));
          }
        });
        break;
      case R.id.about:
        Intent intentA = new Intent(SettingActivity.this, AboutActivity.class);
        // The about page URL goes in under the same loadUrl key, through IntentUtils.
        IntentUtils.putExtra(intentA, "loadUrl", "http://static.host-one.example/link/about_us_app.html");
        startActivity(intentA);
        break;
      case R.id.newVersion:
        // Passes the upgrade check to the upgrade library, with both flags true.
        Beta.checkUpgrade(true, true);
        break;
      case R.id.manager:
        List<String> servers = getServerUrls();
        if (serverDialog == null) {
          serverDialog = new ServerListDialog(this);
        }
        // The list is set before every show, so the dialog always lists the current getServerUrls
        // result.
        serverDialog.setServers(servers);
        serverDialog.show();
        break;
    }
  }
}
