/*
 * Tinker application delegate that holds a process-wide instance, the application context and a
 * stack of live activities, all assigned in onCreate. Screens register through addActivity and
 * removeActivity. finishAll pops and finishes each tracked activity, and the exit methods call it
 * before asking ActivityManager to kill the package's background processes, optionally ending the
 * VM. Until onCreate runs, getInstance returns null and the stack methods throw
 * NullPointerException.
 */
package com.drareNix.tingche.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.multidex.MultiDex;

import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.Stack;

public class SampleApplicationLike extends DefaultApplicationLike {

    private Context mContext;
    /**
     * Created in onCreate; all activity-tracking methods dereference it without a null check.
     */
    private Stack<Activity> mActivitys;

    private static SampleApplicationLike mBaseApplication;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static SampleApplicationLike getInstance() {
        return mBaseApplication;
    }

    /**
     * Duplicates are skipped by an equals check, so registering the same activity twice leaves one
     * entry.
     */
    public void addActivity(Activity activity) {
        if (!mActivitys.contains(activity)) {
            mActivitys.add(activity);
        }
    }

    public void cancleActivity() {
        if (mActivitys.isEmpty()) {
            return;
        }
    }

    public void exit() {
        exit(false);
    }

    /**
     * With isBackground false the process keeps running after its activities finish; with true,
     * System.exit(0) ends it.
     */
    public void exit(boolean isBackground) {
        finishAll();
        ActivityManager activityMgr = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        assert activityMgr != null;
        activityMgr.killBackgroundProcesses(mContext.getPackageName());
        if (isBackground) {
            System.exit(0);
        }
    }

    /**
     * Uses the caller's context instead of the stored one and always ends the process.
     */
    public void exitApp(Context context) {
        finishAll();
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assert activityMgr != null;
        activityMgr.killBackgroundProcesses(context.getPackageName());
        System.exit(0);
    }

    public void finishAll() {
        // Pops in last-in-first-out order, so the most recently added activity is finished first.
        while (!mActivitys.isEmpty()) {
            Activity activity = mActivitys.pop();
            activity.finish();
        }
        mActivitys.clear();
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stack, instance and context are set before the guarded init calls, so a failure
        // there still leaves them assigned.
        mActivitys = new Stack<>();
        mBaseApplication = this;
        mContext = getApplication();
        try {
            AppContext.getInstance().init(getApplication());
            AppHandler.init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that was never added leaves the stack unchanged.
        if (!mActivitys.isEmpty()) {
            mActivitys.remove(activity);
        }
    }

}
