/*
 * Sets up the app's libraries on an IntentService worker thread when started through start().
 * onHandleIntent runs initSdks only for the INIT action that start() sets. initSdks stores the
 * application context first, adds the logger, builds the crash-report strategy, starts the X5 web
 * environment and reads the saved phone into DbManager; it then sets up paths, the network
 * monitor, the database helper, Bugly and ARouter inside one try block. The order matters:
 * initCrashReport reads appContext and fills crashStrategy, which initBugly later passes to
 * Bugly.init. An exception in the try block skips every later step there and is only printed.
 */
package com.drareNix.tingche.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.amap.api.navi.R;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.db.DatabaseHelper;
import com.drareNix.tingche.db.manager.DbManager;
import com.renmevik.networkStatus.NetworkManager;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.tingche.subjoin.upgrade.ui.activity.UpgradeActivity;
import com.drareNix.tingche.utils.AppConfig;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * an {@link android.app.IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class InitializeService extends IntentService {
    /**
     * Set at the start of initSdks and used by the crash and upgrade callbacks, which may run long
     * after onHandleIntent returns.
     */
    private Context appContext;
    private DatabaseHelper dbHelper;
    /**
     * Filled by initCrashReport and read by initBugly; if initBugly ran first, Bugly.init would
     * get null.
     */
    private CrashReport.UserStrategy crashStrategy;

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * 初始化sdk
     */
    private void initSdks() {
        // Must come first, because initCrashReport reads appContext straight away.
        appContext = getApplicationContext();

        //日志封装工具
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        //初始化异常崩溃采集
        initCrashReport();

        //初始化X5 selectServer
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {

            }

            @Override
            public void onCoreInitFinished() {

            }

        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // Runs outside the try block, so an exception here ends initSdks before paths, network,
        // database, Bugly and ARouter are set up.
        DbManager.userPhone = SharedPrefUtils.getString(appContext, "user_phone");
        try {
            // Everything from here to ARouter.init shares one catch, so a failure in one step
            // skips all the steps after it.
            AppPaths.init(appContext);
            NetworkManager.Companion.getInstance().init(getApplication());
            //初始化数据库
            getDbHelper(appContext);

            // 初始化Bugly
            initBugly();

            // 这两行必须写在init之前，否则这些配置在init过程中将无效
            if (AppConfig.DEBUG) {
                com.alibaba.android.arouter.launcher.ARouter.openLog();    // 打印日志
                com.alibaba.android.arouter.launcher.ARouter.openDebug();    // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
            }
            // 尽可能早，推荐在Application中初始化
            com.alibaba.android.arouter.launcher.ARouter.init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts this service to initialize the SDKs. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        // The action set here is the only one onHandleIntent accepts; the two strings must stay
        // identical. Repeat starts are queued and run one after another.
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction("com.example.githubapp.service.action.INIT");
        context.startService(intent);
    }


    /**
     * 初始化bugly
     */
    private void initBugly() {
        // Beta upgrade settings: check automatically after a 4000 ms delay, use the app icons in
        // its notifications, and do not auto-download on Wi-Fi.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 4 * 1000;
        Beta.largeIconId = com.renmevik.tingche.R.mipmap.app_icon;
        Beta.smallIconId = com.renmevik.tingche.R.mipmap.app_small_icon;
        Beta.showInterruptedStrategy = true;
        Beta.autoDownloadOnWifi = false;

        // MainActivity is the only activity added to the list on which Beta may show its upgrade
        // screens.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        // Patch progress toasts are attached only in debug builds; release builds leave the patch
        // listener unset here.
        if (AppConfig.DEBUG) {
            Beta.betaPatchListener = new BetaPatchListener() {
                @Override
                public void onPatchReceived(String patchFileUrl) {

                    Toast.makeText(appContext, "补丁的下载地址为：" + patchFileUrl, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onDownloadReceived(long savedLength, long totalLength) {
                    // Percent is worked out in long arithmetic with a guard for an unknown total:
                    // 512 of 2048 bytes shows 25%, and a total of 0 shows 0%.
                    Toast.makeText(appContext, String.format(Locale.getDefault(), "%s %d%%",
                            Beta.strNotificationDownloading,
                            (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDownloadSuccess(String patchFilePath) {
                    Toast.makeText(appContext, "下载成功" + patchFilePath, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onDownloadFailure(String msg) {
                    Toast.makeText(appContext, "下载失败" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApplySuccess(String msg) {
                    Toast.makeText(appContext, "补丁成功" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApplyFailure(String msg) {
                    Toast.makeText(appContext, "补丁失败" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPatchRollback() {

                }
            };
        }

        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                // An upgrade strategy means a newer version exists and UpgradeActivity opens; with
                // none, the user is told only when they asked for the check themselves.
                if (strategy != null) {
                    // 有更新
                    Intent intent = new Intent(appContext, UpgradeActivity.class);
                    // This start comes from a service context, not an activity, so NEW_TASK is
                    // needed for it to be allowed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {

                    if (isManual) {
                        // 没有更新
                        Toast.makeText(getApplicationContext(),
                                appContext.getResources().getString(com.renmevik.tingche.R.string.news_versions),
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }
        };
        // Bugly SDK初始化
        // 参数1：上下文对象
        // 参数2：注册时申请的APPID
        // 参数3：是否开启调试模式，调试模式的行为特性如下：
        // 输出详细的bugly sdk的Log；
        // 每一条crash都会被立即上报；
        // 自定义日志将会在Logcat中输出。
        // 建议在测试阶段建议设置成true，发布时设置为false。
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        // 初始化
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, crashStrategy);
    }

    /**
     * 初始化腾讯bugly
     */
    private void initCrashReport() {
        String packageName = appContext.getPackageName();
        // Used with the package name below to tell the main process from any other process.
        String processName = DensityUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Reads the user id from AppContext when the strategy is built, so a later login does not
        // change the id already stored.
        CrashReport.putUserData(appContext, "userId", AppContext.getInstance().getUserId());
        // Adds extras to each crash report: a map holding the X5 web view's crash message, and a
        // fixed byte payload.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                       String errorType,
                                                                       String errorMessage,
                                                                       String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                String x5CrashInfo = WebView.getCrashExtraMessage(appContext);
                map.put("WebParkingWitActivity", x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // UTF-8 is always supported on Android, so the null return below is not
                    // reached in practice.
                    return "Extra data.".getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return null;
            }
        });
        // Uploads only from the main process, or when the process name cannot be read: a process
        // named like the package plus ":remote" gets false.
        final boolean isAppProcess = (processName == null || processName.equals(packageName));//是否是应用主进程
        strategy.setUploadProcess(isAppProcess);
        crashStrategy = strategy;
    }

    /**
     * Creates the helper on the first call and returns the same one after that, for as long as
     * this service object lives.
     */
    public DatabaseHelper getDbHelper(Context context) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context);
        }
        return dbHelper;
    }



    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Any other action, or a null intent, is ignored.
            if ("com.example.githubapp.service.action.INIT".equals(action)) {
                initSdks();
            }
        }
    }

}
