/*
 * Base activity that inflates a ViewBinding supplied by the subclass, registers itself with
 * AppManager, and offers shared helpers for toasts, a loading dialog, soft-keyboard control and
 * runtime permissions. onCreate runs in a fixed order: register the activity, create the
 * ProgressLoading, inflate and set the content view, call initToolBar and then setupViews, and
 * finally apply the immersion bar unless a subclass turns it off. Any exception during inflation
 * or setup finishes the activity instead of crashing it. onDestroy releases the binding, hides and
 * drops the dialog, disposes the shared CompositeDisposable and removes the activity from
 * AppManager.
 */
package com.renmevik.base.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.AMapException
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
 * 基础Activity
 */
abstract class BaseVBActivity<VB : ViewBinding> : RxAppCompatActivity() {

	private var toast: Toast? = null
	// 请求权限回调监听器
	private var mListener: PermissionListener? = null

	/**
	 * Null before onCreate inflates it and again after onDestroy, so subclasses should only read
	 * it between those two points; only subclasses may assign it.
	 */
	var binding: VB? = null
		protected set
	/**
	 * Null after onDestroy; showSubmitDialog and closeSubmitDialog use safe calls, so they do
	 * nothing from then on.
	 */
	var dialogUtils: ProgressLoading? = null
	/**
	 * Filled lazily by hideSoftKeyBoard and cleared in onDestroy.
	 */
	private var mInputMethodManager: InputMethodManager? = null
	protected var savedInstanceState: Bundle? = null

	//  订阅集合
	val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		AppManager.instance.addActivity(this)
		// Created before createMainView, so showSubmitDialog can be called from setupViews.
		dialogUtils = ProgressLoading(this)
		createMainView(savedInstanceState)
		if (isImmersionBarEnable()) {
			initImmersionBar()
		}
	}

	private fun createMainView(savedInstanceState: Bundle?) {
		try {
			this.savedInstanceState = savedInstanceState
			// The savedInstanceState field is set just before this, so bindViewLayout and
			// setupViews can both read it.
			binding = bindViewLayout(layoutInflater, savedInstanceState)
			val view = binding!!.root
			setContentView(view)
			initToolBar()
			setupViews()
		} catch (e: Exception) {
			// Any failure in inflating, initToolBar or setupViews, including the declared
			// AMapException, closes the screen rather than leaving it half built.
			e.printStackTrace()
			finish()
		}
	}

	/**
	 * Override to return false to keep the default status bar styling; it is checked in both
	 * onCreate and onDestroy.
	 */
	protected open fun isImmersionBarEnable(): Boolean {
		return true
	}

	/**
	 * 初始化沉浸式
	 * Init immersion bar.
	 */
	protected open fun initImmersionBar() {
		// White status bar with dark icons; fitsSystemWindows pads the content so it sits below
		// the bar.
		ImmersionBar.with(this)
				.statusBarColor(R.color.white)
				.fitsSystemWindows(true)
				.statusBarDarkFont(true)
				.init()
	}


	/**
	 * 绑定视图
	 *
	 * 命名规则：如果xml命名为xx_xxx_layout，那么ViewBinding命名为XxXxxLayoutBinding。如果xml被归类为为某个模块，如module_xx_xxx_layout，那么ViewBinding命名为
	 * ModuleXxXxxLayoutBinding。
	 */
	abstract fun bindViewLayout(inflater: LayoutInflater,
								savedInstanceState: Bundle?): VB

	/**
	 * Called after setContentView and before setupViews, so views from the binding already exist
	 * here.
	 */
	open fun initToolBar() {}

	/**
	 * 初始化视图
	 * @Throws AMapException 高德定位类抛出异常
	 */
	@Throws(AMapException::class)
	open fun setupViews() {}


	override fun onDestroy() {
		super.onDestroy()
		// Any code that still reads binding after this point sees null.
		binding = null
		closeSubmitDialog()
		// Ends every subscription in the set; a disposed CompositeDisposable also disposes
		// anything added to it afterwards.
		compositeDisposable.dispose()
		if(mInputMethodManager !=null) {

			mInputMethodManager=null
		}
		dialogUtils=null
		// Pairs with addActivity in onCreate.
		AppManager.instance.finishActivity(this)
		if (isImmersionBarEnable()) {
			// ImmersionBar 3.x destroys an activity's bar by itself when the activity is destroyed.
		}
	}

	/**
	 * 显示缺少权限提示对话框
	 */

	fun showPermissionDialog() {
		// Cancel only dismisses the dialog, while the second button calls AppUtils.goToAppSetting
		// with this activity.
		DialogUtils.getInstance().showActionDialog(this,"温馨提示", "缺少应用程序必须的权限",
			resources.getString(R.string.cancel),
			"重新获取",
			DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() },
			DialogInterface.OnClickListener { dialogInterface, i ->
				AppUtils.getInstance().goToAppSetting(this)
			})
	}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Only a finger-down event is checked, so a drag that starts inside the EditText and ends
		// outside it keeps the keyboard open.
		if (ev?.action == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			val currentFocus = currentFocus
			if (isShouldHideInput(currentFocus, ev)) {
				hideSoftInput(currentFocus?.windowToken)
			}
		}
		// The event is always passed on, so hiding the keyboard never swallows the tap.
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
	 *
	 * @param v     当前获得焦点的View
	 * @param event 点击事件
	 * @return 是否需要隐藏键盘
	 */
	private fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
		// Only a focused EditText counts; any other focused view, or no focus at all, leaves the
		// keyboard alone.
		if ((v != null) && (v is EditText)) {
			val l = intArrayOf(0, 0)
			v.getLocationInWindow(l)
			val left: Int = l[0]
			val top: Int = l[1]
			val bottom: Int = top + v.getHeight()
			val right: Int = left + v.getWidth()
			// The bounds are strict. For an EditText at left 100 with width 200, a tap at x 100 or
			// x 300 counts as outside and hides the keyboard, while x 150 within the vertical
			// range keeps it.
			return !(event!!.x > left && event.x < right
					&& event.y > top && event.y < bottom)
		}
		// 如果焦点不是EditText则忽略
		return false
	}

	/**
	 * 隐藏键盘
	 *
	 * @param token 窗口token
	 */
	private fun hideSoftInput(token: IBinder?) {
		// A null token means no view has focus, so there is no window to hide the keyboard from.
		if (token != null) {
			val im: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
		}
	}
	/**
	 * Hides the keyboard for whichever view has focus and caches the InputMethodManager in the
	 * field for later calls; does nothing when no view has focus.
	 */
	fun hideSoftKeyBoard() {
		val localView: View? = currentFocus
		if (this.mInputMethodManager == null) {
			var mInputMethodManager:InputMethodManager= getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;

			this.mInputMethodManager = mInputMethodManager;

		}
		if((localView!=null)&&(mInputMethodManager!=null)) {

			if(mInputMethodManager != null){
				mInputMethodManager!!.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
			}
		}
	}

	fun finishBylayed() {
			// Finishes 100 ms later on the app-wide handler instead of at once.
			RenmeVikApp.getMHandler().postDelayed(Runnable {
				finish()
			}, 100L)
	}

	fun showSoftKeyboard(editText:EditText?) {
		// Focus is requested before showSoftInput, which acts on a focused view; any failure is
		// logged, not thrown.
		if(editText != null){
			try {
				editText.requestFocus()
				val inputManager: InputMethodManager = (getSystemService(Context.INPUT_METHOD_SERVICE)?:throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")) as InputMethodManager
				inputManager.showSoftInput(editText, 0)
			} catch (e: Exception) {
				logWarn("BaseActivity",e.message,e)
			}
		}
	}

	/**
	 * @param images 图片切换预览滑动
	 * @param imageView 预览图片View
	 * @param index 预览图片当前显示项的下标
	 */
	fun watchBigImage(images: List<String>, imageView: ImageView, index: Int = 0) {}

	/**
	 * 请求权限
	 * @param permissions 权限
	 * @param listener 结果监听
	 */
	fun handlePermission(permissions: Array<out String>?, listener: PermissionListener) {
		// With null permissions or a finishing activity nothing happens, and the listener is never
		// called.
		if (permissions != null && !isFinishing) {
			// Only one listener is kept, so a second request made before the first result arrives
			// replaces it, and the first listener gets no answer.
			mListener = listener
			val permissionList = arrayListOf<String>()
			permissions.forEach {
				if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
					permissionList.add(it)
				}
			}

			// Requests only the permissions still missing, under request code 1; if all are
			// already granted, onGranted runs at once with no system dialog.
			if (permissionList.isNotEmpty()) {
				ActivityCompat.requestPermissions(this,
					permissionList.toTypedArray(), 1)
			} else {
				listener.onGranted()
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		when (requestCode) {
			1 -> {
				// An empty result array, as when the request is interrupted, calls neither
				// callback.
				if (grantResults.isNotEmpty()) {
					val deniedList = arrayListOf<String>()
					// Example: with android.permission.CAMERA granted and
					// android.permission.ACCESS_FINE_LOCATION denied, onDenied receives a list
					// holding only the location permission.
					grantResults.forEachIndexed { index, i ->
						val deniedPermission = permissions[index]
						if (i != PackageManager.PERMISSION_GRANTED) {
							deniedList.add(deniedPermission)
						}
					}

					if (deniedList.isNotEmpty()) {
						mListener?.onDenied(deniedList)
					} else {
						mListener?.onGranted()
					}
				}
			}
		}
	}
	 /**
	  * Shows the toast through the application context rather than this activity.
	  */
	 fun myToast(message:String){
		MyToast.showToast(BaseApplication.mContext,message, Toast.LENGTH_SHORT)
	}

	/**
	 * Resolves the string resource first, then shows it the same way as the String overload.
	 */
	fun myToast( id: Int){
		 MyToast.showToast(BaseApplication.mContext,getStringExt(this,id), Toast.LENGTH_SHORT)
	}

	fun showSubmitDialog() {

			dialogUtils?.showLoading();

	}

	/**
	 * Also called from onDestroy, just before dialogUtils is set to null.
	 */
	fun closeSubmitDialog() {

			dialogUtils?.hideLoading();
	}
	companion object {
		const val TAG = "BaseActivity"
	}
}
