/*
 * Tracks open activities in a stack so any one of them, or all at once, can be finished, and the
 * whole process ended.
 */
package com.renmevik.base.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

/**
 * activity管理器
 */
class AppManager private constructor() {

    private val activityStack: Stack<Activity> = Stack()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Stack.remove deletes only the first matching entry; an activity not in the stack is still
     * finished.
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /**
     * Throws NoSuchElementException while no activity has been added.
     */
    fun currentActivity(): Activity {
        return activityStack.lastElement()
    }

    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * Finishes every tracked activity first, then kills the package's background processes and
     * exits with status 0.
     */
    fun exitApp(context: Context) {
        finishAllActivity()
        val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityMgr.killBackgroundProcesses(context.packageName)
        System.exit(0)

    }

    companion object {
        val instance: AppManager  by lazy {
             AppManager()
        }

        @JvmName("instance")
        fun getInstance() = instance
    }

}
