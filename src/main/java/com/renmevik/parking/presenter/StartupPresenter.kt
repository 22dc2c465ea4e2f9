/*
 * Runs the startup advert flow and stores an app setting. getAppConfig saves the server's config
 * string. getShowAdvert first shows any cached advert, then asks for a fresh one and hands its
 * picture URL to getAdPicture. getAdMessage does the same with a typed result but caches no text.
 * State is shared only through three preference keys: "advertMessage" holds the raw JSON,
 * "adPictureUrl" holds the last downloaded picture URL and "adPictureAddress" holds its file path.
 * getAdPicture reads the local file when the URL matches, and downloads and records it otherwise.
 */
package com.renmevik.parking.presenter

import android.graphics.Bitmap
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseException
import com.renmevik.base.rx.BaseObserver
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.FileUtils
import com.renmevik.base.utils.GsonUtils
import com.renmevik.base.utils.callBack.DefaultDownLoadFileListener
import com.renmevik.parking.bean.AdMessageBean
import com.renmevik.parking.presenter.view.StartupView
import com.renmevik.parking.service.ParkingService
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

class StartupPresenter @Inject constructor() : BasePresenter<StartupView>() {


    /**
     * Injected after construction, so it must be set before any request method is called.
     */
    @Inject
    lateinit var parkingService: ParkingService

    /**
     * 获取配置信息是否开具发票
     * */

    fun getAppConfig() {
        // On success the whole response string is stored under "SHOW_INVOICE" and overwrites the
        // previous value; nothing is sent to the view.
        execute(
            parkingService.getAppConfig(),
            object : BaseObserver<String>(mView) {
                override fun onNext(t: String) {

                    AppPrefsUtils.getAppPrefsUtils().putString("SHOW_INVOICE", t)


                }

                // The empty body replaces the observer's error handling, so a failed request keeps
                // any earlier stored value.
                override fun onError(e: Throwable) {

                }


            }, lifecycleProvider
        )


    }

    /**
     *请求获取广告详情消息
     *
     * */
    fun getShowAdvert() {

        //本地广告消息检查

        getLocalAdvertMessage()

        execute(
            parkingService.getShowAdvert(),
            object : BaseObserver<String>(mView) {
                override fun onNext(t: String) {

                    // The raw text is saved before parsing, so the next getLocalAdvertMessage call
                    // reads exactly this response.
                    AppPrefsUtils.getAppPrefsUtils().putString("advertMessage", t);

                    var bean: AdMessageBean? = null
                    try {

                        // Parse errors are caught and printed. bean stays null, and then no
                        // picture is requested.
                        bean = GsonUtils.instance.gson.fromJson(t, AdMessageBean::class.java)

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }

                    bean?.let {


                        // Every picture uses the same file name, as in getAdMessage, so each one
                        // goes to the same name under the advert folder.
                        getAdPicture(bean.adPictureUrl, "123.jpg")
                    }
                }

            }, lifecycleProvider
        )


    }

    /**
     *
     * 检查本地是否有广告消息
     * */

    private fun getLocalAdvertMessage() {

        // getString gives a non-null String here, because .length is used on it directly; a zero
        // length means nothing is cached.
        AppPrefsUtils.getAppPrefsUtils().getString("advertMessage").let { advertMessage ->

            if (advertMessage.length > 0) {

                var bean: AdMessageBean? = null
                try {

                    bean = GsonUtils.instance.gson.fromJson(advertMessage, AdMessageBean::class.java)

                } catch (e: Exception) {

                    e.printStackTrace()
                }

                bean?.let {

                    // The cached message is shown only when its picture URL matches the URL
                    // recorded after the last successful download. This keeps a message from being
                    // paired with another advert's picture.
                    if (AppPrefsUtils.getAppPrefsUtils().getString("adPictureUrl") == bean.adPictureUrl) {

                        val localPicture = FileUtils.getLocalPicture(AppPrefsUtils.getAppPrefsUtils().getString("adPictureAddress"))

                        // The safe calls skip the view when it is null.
                        mView?.showAdvertPicture(localPicture)
                        mView?.getShowAdvertMessage(it)
                    }

                }

            }


        }


    }

    fun getAdMessage() {

        // The view gets the message at once, and then getAdPicture reuses or downloads the
        // picture.
        execute(
            parkingService.getAdMessage(),
            object : BaseObserver<AdMessageBean>(mView) {
                override fun onNext(t: AdMessageBean) {

                    mView?.getShowAdvertMessage(t)
                    getAdPicture(t.adPictureUrl, "123.jpg")

                }

            }, lifecycleProvider
        )


    }


    /**
     * 根据文件URL去判断相对于指定目录文件是否存在。本地存在从本地加载业务逻辑在此判断
     * */

    fun getAdPicture(fileUrl: String, fileName: String) {


        // If the stored URL equals fileUrl, the picture comes from the stored path with no network
        // call. For example, a second start with the same adPictureUrl never downloads.
        if (AppPrefsUtils.getAppPrefsUtils().getString("adPictureUrl") == fileUrl) {
//            判断本地是否有图片

            mView?.showAdvertPicture(FileUtils.getLocalPicture(AppPrefsUtils.getAppPrefsUtils().getString("adPictureAddress")))


        } else {
//            重新下载


            val observable = parkingService.downLoadFile(fileUrl).flatMap {
                val path = File(Config.PATH_USER_ADVERT_IMAGE).getPath()

                // This runs inside flatMap on the downloaded body. It returns the decoded Bitmap,
                // or null when writing or decoding fails.
                val bitmap = FileUtils.writeResponseBodyToDisk(
                    body = it,
                    fileName = fileName,
                    saveUrl = path,
                    downloadFileListener = object : DefaultDownLoadFileListener() {

                        // Both keys change only in this callback, so a failed write leaves the old
                        // URL in place and the next call downloads again.
                        override fun onSuccess(path: String) {

                            AppPrefsUtils.getAppPrefsUtils().putString("adPictureUrl", fileUrl);
                            AppPrefsUtils.getAppPrefsUtils().putString("adPictureAddress", path);

                        }

                    })

                // A null bitmap becomes a BaseException with code 4, so the failure goes through
                // the observer's error path instead of emitting null.
                if (bitmap != null) {

                    Observable.just(bitmap)
                } else {

                    Observable.error(BaseException(4, "下载图片失败"))


                }

            }


            execute(
                observable,
                object : BaseObserver<Bitmap>(mView) {
                    override fun onNext(t: Bitmap) {


                        mView?.showAdvertPicture(t)


                    }

                }, lifecycleProvider
            )


        }


    }
}
