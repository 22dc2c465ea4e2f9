/*
 * Builds the rows of a user "personal center" list. The type of each UserLayoutBean picks one of
 * four view bindings, or an empty fallback, in onCreateViewHolder, and convert then fills in and
 * wires the matching binding. The header row shows the User held by the adapter. setUser stores
 * that User and redraws only position 0, so the header bean is expected to come first in the list.
 * Many account actions pass through LoginUtils.checkLoginAction before they open an activity or a
 * web route. The check-update and contact rows are handed to an OnItemViewClickListener that the
 * host registers. The service row works out its cache size off the main thread and writes the
 * formatted total back on the main thread.
 */
package com.renmevik.parking.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.onClickById
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.FileUtils
import com.renmevik.base.utils.GlideUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.LayoutPerfectPersonDetailBinding
import com.renmevik.parking.databinding.LayoutPersonalCenterBinding
import com.renmevik.parking.databinding.LayoutPersonalServiceBinding
import com.renmevik.parking.databinding.LayoutUserHeadBinding
import com.renmevik.parking.databinding.UserNullLayoutBinding
import com.renmevik.parking.ui.activity.ParkingOweDetailActivity
import com.renmevik.parking.ui.activity.PrivacyActivity
import com.renmevik.parking.ui.adapter.layoutBean.UserLayoutBean
import com.renmevik.provider.NormalWebViewClientActivity
import com.renmevik.provider.common.WebProviderUrl
import com.renmevik.provider.ext.checkInvoice
import com.renmevik.provider.ui.WebViewClientActivity
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.user.bean.User
import com.renmevik.user.ui.activity.AboutActivity
import com.renmevik.park.manager.ui.activity.MyVehicleActivity
import com.renmevik.park.manager.ui.activity.MyParkingListActivity
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity
import com.renmevik.parking.ui.activity.ParkingCollectActivity
import com.renmevik.payment.ui.activity.IntegralActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Many click handlers in convert cast `context` to Activity before they launch a screen, so that
 * context must be an Activity or those clicks throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UserAdapter(context: Context) :
    BaseBindAdapter<UserLayoutBean>() {
    /**
     * Stays null until setItemViewClickListener is called, and until then the check-update and
     * contact clicks are silently dropped.
     */
    private var onItemViewClickListener: OnItemViewClickListener? = null
    /**
     * A null value means the header is drawn in its logged-out state.
     */
    private var user: User? = null
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // viewType comes from the bean's type through getItemViewType. For example, type 2 gives
        // the personal-center grid, while an unknown value such as 0 or 5 gets
        // UserNullLayoutBinding, which convert never touches because no branch matches it.
        return when(viewType){
            1 -> LayoutUserHeadBinding.inflate(inflater, parent, false)
            2 -> LayoutPersonalCenterBinding.inflate(
                inflater,
                parent,
                false
            )
            3 -> LayoutPerfectPersonDetailBinding.inflate(
                inflater,
                parent,
                false
            )
            4 -> LayoutPersonalServiceBinding.inflate(
                inflater,
                parent,
                false
            )
            else -> {
                UserNullLayoutBinding.inflate(inflater, parent, false)
            }
        }
    }
    /**
     * Only position 0 is refreshed, so a header placed anywhere else keeps its old user until the
     * whole list is rebound.
     */
    fun setUser(user: User?){
        this.user = user
        notifyItemChanged(0)
    }
    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        if (viewBinding is LayoutUserHeadBinding){
            // Every header field is reset to a placeholder here, because reused holders would
            // otherwise keep showing the previous user's name, icon, wallet and points.
            if (user == null){
                viewBinding.loginBt.visibility = View.VISIBLE
                viewBinding.phone.visibility = View.GONE
                viewBinding.userName.text = context.getStringExt(R.string.user_default_person_name)
                viewBinding.userIcon.setImageResource(R.drawable.icon_user_default_head)
                viewBinding.userWallet.setPrice("0.00")
                viewBinding.userIntegral.text = "0"
                // The empty handler replaces any listener left over from an earlier bind.
                viewBinding.userName.onClick {  }
                viewBinding.loginBt.onClick {
                    ARouterUtils.instance.startLoginActivity()
                }
            }else{
                viewBinding.loginBt.visibility = View.GONE
                viewBinding.phone.visibility = View.VISIBLE
                // A null nickname and an empty nickname both give a blank name.
                if (!TextUtils.isEmpty(user!!.nickname)){
                    viewBinding.userName.text = user!!.nickname!!
                }else{
                    viewBinding.userName.text = ""
                }
                // A null icon URL is turned into an empty string, so loadHead always receives a
                // String and shows the default head drawable as its fallback.
                var iconurl = user!!.iconurl
                if (null == iconurl){
                    iconurl = ""
                }
                GlideUtils.loadHead(context, iconurl, viewBinding.userIcon, R.drawable.icon_user_default_head)
                // If money is null, s stays "0.00". Otherwise its toString form goes through
                // DecimalUtils.stripTrailizingValue before it is displayed.
                var s = "0.00"
                user?.money?.let {
                    s = it.toString()
                }
                viewBinding.userWallet.setPrice(
                    DecimalUtils.stripTrailizingValue(s)
                )
                // A null point count shows as "0".
                viewBinding.userIntegral.text = user?.point?.toString() ?:"0"
                // The phone number is masked by replacePhoneWithAsterisk before it is put into the
                // formatted label. The user!! here cannot fail because this branch runs only when
                // user is non-null.
                viewBinding.phone.text = context.getStringExt(
                    R.string.user_phone_number,
                    AppUtils.instance
                        .replacePhoneWithAsterisk(user!!.phonenum)
                )
                viewBinding.loginBt.onClickById {  }
            }
            // The wallet row gets an empty handler in both the logged-in and logged-out states.
            viewBinding.llWalletLayout.onClickById {  }
            viewBinding.llCouponLayout.onClickById {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_MY_COUPON_ROUTE)
                }
            }
            viewBinding.llIntegralLayout.onClickById {
                LoginUtils.checkLoginAction {
                    IntegralActivity.actionStart(context as Activity)
                }
            }
        }else if (viewBinding is LayoutPersonalCenterBinding){
            // The invoice entry is hidden with INVISIBLE rather than GONE, so it still takes up
            // its cell in the layout.
            viewBinding.tvInvoice.visibility = if (!checkInvoice()) View.INVISIBLE else View.VISIBLE
            viewBinding.tvOrderNo.onClickById {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_MY_ORDER_LIST_ROUTE)
                }
            }
            viewBinding.tvMyPlate.onClickById {
                LoginUtils.checkLoginAction {
                    MyParkingListActivity.actionStart(context)
                }
            }
            viewBinding.tvMonthlyPayment.onClickById {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_MONTHLY_PAYMENT_LIST)
                }
            }
            viewBinding.tvMyCar.onClickById {
                LoginUtils.checkLoginAction {
                    MyVehicleActivity.actionStart(context)
                }
            }
            viewBinding.tvInvoice.onClickById {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_INVOICE_LIST)
                }
            }
            viewBinding.tvBike.onClickById {
                // This entry opens without a login check and passes a fixed title string and the
                // value 5 to ParkingOweDetailActivity.
                ParkingOweDetailActivity.actionStart(context,"慢行系统",5)
            }
            viewBinding.myComplaint.onClickById {
                LoginUtils.checkLoginAction {
                    NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_COMPLAIN_LIST)
                }
            }
            viewBinding.myReport.onClickById {
                LoginUtils.checkLoginAction {
                    ParkingReportListActivity.actionStart(context)
                }
            }
            viewBinding.myCollect.onClick {
                LoginUtils.checkLoginAction {
                    ParkingCollectActivity.actionStart(context)
                }
            }
        }else if (viewBinding is LayoutPersonalServiceBinding){
            viewBinding.tvCurrentVersion.text = context.getStringExt(R.string.user_check_update_lab, RenmeVikApp.instance.versionName)
            // Each bind creates a new Job. The coroutine starts on Main, getCacheSize switches to
            // IO for the file walk, and the label is written back on Main before the Job is
            // cancelled.
            val coroutineScope = Job()
            CoroutineScope(coroutineScope).launch(Dispatchers.Main) {
                val size = getCacheSize()
                // formatFileSize is asserted non-null, so a null result would throw inside the
                // coroutine.
                viewBinding.tvCache.text = context.getStringExt(R.string.user_cache_lab, FileUtils.formatFileSize(size)!!)
                coroutineScope.cancel()
            }
            viewBinding.llClearCache.onClick {
                // Only the confirm callback clears the cache. Any exception is printed, and the
                // label is set to "0" whether or not clearing succeeded.
                DialogUtils.instance.showActionDialog(context, context.getStringExt(R.string.cache_clear_msg),null,null,null,
                    { _, _ ->
                        try {
                            AppUtils.instance.clearCache(context)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        viewBinding.tvCache.text = context.getStringExt(R.string.user_cache_lab, "0")
                    },null)
            }
            viewBinding.llHelpLayout.onClick {
                NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_INVOICE_LIST)
            }
            viewBinding.llUserPrivacyLayout.onClick {
                PrivacyActivity.actionStart(context)
            }
            // Passes the row's view id to the host, which decides what checking for updates means.
            // Nothing happens if no listener is set.
            viewBinding.llCheckUpdate.onClickById {
                onItemViewClickListener?.getItemViewClick(viewBinding.llCheckUpdate.id)
            }
            // Opens the help web page with a fixed title.
            viewBinding.llHelpLayout.onClick {
                WebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_HELP_URL,"帮助中心")
            }
            viewBinding.llAboutLayout.onClick {
                AboutActivity.actionStart(context)
            }
            viewBinding.tvCache.onClick {  }
            // Like check-update, this row passes its own view id to the listener rather than
            // acting itself.
            viewBinding.llConnectLayout.onClickById {
                onItemViewClickListener?.getItemViewClick(viewBinding.llConnectLayout.id)
            }
        }else if (viewBinding is LayoutPerfectPersonDetailBinding){
            viewBinding.tvPerfectPersonal.onClick {
                LoginUtils.checkLoginAction {
                    MyVehicleActivity.actionStart(context)
                }
            }
            viewBinding.tvImmediatelyDredge.onClick {
                NormalWebViewClientActivity.actionStart(context as Activity,WebProviderUrl.WEB_MY_ORDER_LIST_ROUTE)
            }
        }
    }

    /**
     * 获取缓存大小
     */
    suspend fun getCacheSize(): Long{
        // Adds up the sizes of the five configured folders plus Glide's cache folder when one
        // exists. For example, sizes of 1024, 0, 2048, 0 and 0 bytes with no Glide folder give
        // 3072. Each Config path is asserted non-null, so a missing path throws
        // NullPointerException inside the IO block.
        return withContext(Dispatchers.IO){
            val file = File(Config.PATH_CACHE_ICON!!)
            val file1 = File(Config.PATH_USER_SAVE_IMAGE!!)
            val file2 = File(Config.PATH_CACHE_IMAGES!!)
            val file3 = File(Config.PATH_IMAGE_TEMP_PATH!!)
            val file4 = File(Config.PATH_DOWN_FILE!!)
            val glideCacheFile = GlideUtils.getCacheDir()
            var cacheSize = 0L
            cacheSize = FileUtils.getFolderSize(file)
                .plus(FileUtils.getFolderSize(file1))
                .plus(FileUtils.getFolderSize(file2))
                .plus(FileUtils.getFolderSize(file3))
                .plus(FileUtils.getFolderSize(file4))
            // When getCacheDir returns null, the Glide folder is left out of the total.
            glideCacheFile?.let {
                cacheSize = cacheSize.plus(FileUtils.getFolderSize(it))
            }
            cacheSize
        }
    }
    /**
     * The view type is read straight from the bean, so position must be a valid index into
     * dataList.
     */
    override fun getItemViewType(position: Int): Int {
        val list: MutableList<UserLayoutBean> = dataList
        return list[position].type
    }
    /**
     * The callback receives the resource id of the clicked row's view, which lets one listener
     * tell the rows apart.
     */
    interface OnItemViewClickListener{
        fun getItemViewClick(id: Int)
    }
    /**
     * Replaces any listener registered earlier, because only one is kept.
     */
    fun setItemViewClickListener(clickListener: OnItemViewClickListener){
        this.onItemViewClickListener = clickListener
    }
}
