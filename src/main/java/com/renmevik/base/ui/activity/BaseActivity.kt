/*
 * Base activity that registers itself with AppManager in onCreate, creates a ProgressLoading, then
 * builds its screen through the setLayoutId, initToolBar and setupViews hooks in that order, and
 * applies ImmersionBar unless a subclass turns it off. Touch dispatch hides the soft keyboard when
 * a press lands outside the focused EditText. handlePermission stores a single PermissionListener
 * and requests only the missing permissions with code 1; onRequestPermissionsResult then reports
 * the outcome to that listener. onDestroy hides the loading dialog, disposes compositeDisposable
 * and removes the activity from AppManager.
 */
package com.renmevik.base.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renmevik.base.R
import com.renmevik.base.common.AppManager
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.logWarn
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.utils.MyToast
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.ProgressLoading
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * 简述　：基类Activity
 */

abstract class BaseActivity : RxAppCompatActivity() {

    // 软键盘管理类
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Built in onCreate and set to null in onDestroy; showSubmitDialog and closeSubmitDialog use
     * safe calls, so they do nothing once it is null.
     */
    var dialogUtils: ProgressLoading? = null
    // 请求码对应的监听器
    private var mListener: PermissionListener? = null
    private var toast: Toast? = null

    // RxJava Subscription
    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with AppManager.instance.finishActivity(this) in onDestroy.
        AppManager.instance.addActivity(this)
        // Created before createMainView, so showSubmitDialog can be called from setupViews.
        dialogUtils = ProgressLoading(this)
        createMainView(savedInstanceState)
        //1.是否使用沉浸式
        if (isImmersionBarEnable()) {
            initImmersionBar()
        }
    }

    /**
     * The hooks run in order: savedInstanceState first, so setupViews can read it, then the
     * layout, then the toolbar, then the views. Any exception from them is printed and the
     * activity is finished instead of crashing.
     */
    private fun createMainView(savedInstanceState: Bundle?) {
        try {
            this.savedInstanceState = savedInstanceState
            setContentView(setLayoutId())
            initToolBar()
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * 子类复写,改变状态栏的颜色
     */
    protected open fun initImmersionBar() {
        // Gives a white status bar with dark icons; fitsSystemWindows(true) keeps the content from
        // being drawn under the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }



    /**
     * 设置显示布局文件
     */
    abstract fun setLayoutId(): Int

    /**
     * 初始化界面控件
     */
    open fun setupViews() {

    }

    /**
     * 保存的实例状态，在初始化控件之前赋值
     */
    protected var savedInstanceState: Bundle? = null

    /**
     * 默认使用沉浸式
     */
    protected open fun isImmersionBarEnable(): Boolean {
        return true
    }

    /**
     * 初始化子类的ToolBar
     */
    open fun initToolBar() {}


    override fun onDestroy() {
        super.onDestroy()
        // Must run before dialogUtils is set to null below, or a visible loading dialog would
        // never be hidden.
        closeSubmitDialog()
        compositeDisposable.dispose()
        if (mInputMethodManager != null) {
            mInputMethodManager = null
        }
        dialogUtils = null
        AppManager.instance.finishActivity(this)
        //销毁沉浸式
        if (isImmersionBarEnable()) {
            // ImmersionBar 3.x destroys an activity's bar by itself when the activity is destroyed.
        }
    }

    /**
     * 显示自定义Dialog
     * 权限缺失时引导用户
     */
    fun showPermissionDialog() {
        DialogUtils.instance.showActionDialog(this, "温馨提示",
                "缺少应用程序必须的权限",
                resources.getString(R.string.cancel),
                "重新获取",
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                DialogInterface.OnClickListener { _, _ ->
                    //跳转到权限设置页面
                    AppUtils.instance.goToAppSetting(this)
                })
    }

    /**
     * 监听触屏事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //判断编辑框是否聚焦
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Only presses (ACTION_DOWN) are checked; every event still goes on to super, so the
            // tapped view gets its touch as usual.
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断点击的是否为编辑框
     * @param v 当前焦点所在的控件
     * *
     * @param event 点击事件
     * @return true 不是编辑框
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
        // Returns true only when an EditText has focus and the press lies outside its bounds in
        // the window. For example, an EditText at (100,200) that is 300x80 covers x 100–400 and y
        // 200–280. A press at (50,250) gives true, and a press exactly on an edge also counts as
        // outside, because the comparisons are strict. Focus on any other view gives false.
        var isHideInput = false
        //当前聚焦的为编辑框
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The event cannot be null here, because the only caller passes it only after
            // ev?.action matched ACTION_DOWN.
            isHideInput = !(event!!.x > left && event.x < right && event.y > top
                    && event.y < bottom)
        }
        return isHideInput
    }

    /**
     * 隐藏自动弹出的键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        // The token is null when nothing has focus; in that case the keyboard is left alone.
        if (token != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyBoard() {
        // Caches the InputMethodManager in mInputMethodManager for later calls; onDestroy clears
        // it.
        val localView = currentFocus
        if (this.mInputMethodManager == null) {
            mInputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (localView != null && mInputMethodManager != null) {
            mInputMethodManager?.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun finishBylayed(){//延时finish
        // Posts finish() 100 ms later on the shared RenmeVikApp.mHandler, not at once.
        RenmeVikApp.mHandler.postDelayed({ finish() },100)
    }

    fun showSoftKeyboard(editText: EditText?) {
        try {
            if (editText != null) {
                // Focus is requested first so the input method attaches to this EditText before
                // showSoftInput; failures are only logged under TAG.
                editText.requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                (inputManager as InputMethodManager).showSoftInput(editText, 0)
            }
        } catch (e: Exception) {
            logWarn(TAG, e.message, e)
        }
    }

    /**
     * 查看大图
     */
    fun watchBigImage(images: List<String>, imageView: ImageView, index: Int = 0) {

    }

    /**
     * 处理权限请求
     * @param permissions 权限
     * @param listener 接口
     */
    fun handlePermission(permissions: Array<String>?, listener: PermissionListener) {
        // A null array or a finishing activity returns without storing the listener and without
        // calling it back.
        if (permissions == null || isFinishing) {
            return
        }
        // Only one listener is kept, so a second call before the result arrives replaces the first
        // listener.
        mListener = listener

        // 检查多个权限是否被授权，看哪些权限还没被授权
        val requestPermissions = ArrayList<String>()
        // Keeps only the permissions not yet granted; if CAMERA is granted and RECORD_AUDIO is
        // not, only RECORD_AUDIO is requested.
        permissions.indices
                .filter { ContextCompat.checkSelfPermission(this, permissions[it]) != PackageManager.PERMISSION_GRANTED }
                .forEach { requestPermissions.add(permissions[it]) }

        // 申请权限
        if (requestPermissions.isNotEmpty()) {
            // Request code 1 is the only code onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, requestPermissions.toTypedArray(), 1)
        } else {
            // 已经全部授权
            listener.onGranted()
        }
    }

    /**
     * 权限请求结果
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 授权
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, calls neither onGranted
            // nor onDenied.
            if (grantResults.isNotEmpty()) {
                val deniedPermissions = ArrayList<String>()
                for (i in grantResults.indices) {
                    val grantResult = grantResults[i]
                    val permission = permissions[i]
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission)
                    }
                }
                if (deniedPermissions.isNotEmpty()) {
                    mListener?.onDenied(deniedPermissions)
                } else {
                    mListener?.onGranted()
                }
            }
        }
    }

    /**
     * 显示Toast
     */
    fun myToast(message: String) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        MyToast.showToast(BaseApplication.mContext, message, Toast.LENGTH_SHORT)
    }


    /**
     * 显示Toast
     */
    fun myToast(id: Int) {
        MyToast.showToast(BaseApplication.mContext, getStringExt(this, id), Toast.LENGTH_SHORT)
    }

    /**
     * 显示加载动画
     */
    fun showSubmitDialog() {
        dialogUtils?.showLoading()
    }

    /**
     * 关闭加载动画
     */
    fun closeSubmitDialog() {
        dialogUtils?.hideLoading()
    }

    companion object {
        /**
         * Log tag passed to logWarn in showSoftKeyboard.
         */
        const val TAG = "BaseActivity"
    }
}
