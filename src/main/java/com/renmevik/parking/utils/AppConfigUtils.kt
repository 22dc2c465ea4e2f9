/*
 * Copies the map style files found under the assets folder "amp" into the download directory on an
 * IO thread. It records each copy's absolute path in a list held by the instance, then emits that
 * list on the main thread. getMapStyleOption reads the same list, so it returns options only after
 * a subscription to setMapCustomStyle has filled it. The shared instance from configUtils keeps
 * the list across calls.
 */
package com.renmevik.parking.utils

import com.amap.api.maps.model.CustomMapStyleOptions
import com.renmevik.base.common.BaseApplication
import com.renmevik.base.ext.logDebug
import com.renmevik.base.rx.BaseException
import com.renmevik.base.utils.Config
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class AppConfigUtils {

    /**
     * Filled only by setMapCustomStyle; a path is added only when absent, so repeated
     * subscriptions keep one entry per asset file.
     */
    private val amapStyles:ArrayList<String> by lazy { ArrayList<String>() }

    companion object{
        val configUtils by lazy {
            AppConfigUtils()
        }
    }

    fun setMapCustomStyle():Observable<ArrayList<String>>{
        // The copying runs on the IO scheduler and the list arrives on the main thread, through
        // the operators chained after create.
        return Observable.create<ArrayList<String>> { emitter ->
            val assetsManager = BaseApplication.mContext.assets
            val fileNames = assetsManager.list("amp")
            val rootFile = File(Config.PATH_DOWN_FILE)
            if (!rootFile.exists()) {
                rootFile.mkdir()
            }
            // A null asset listing ends in an error with code 3, while an empty folder still emits
            // the list unchanged.
            fileNames?.let {
                it.forEach {name->
                    val file = File(rootFile,name)
                    // Copy the style file out of the assets only once
                    if (!file.exists()) {
                        file.createNewFile()
                        try {
                            FileOutputStream(file).use { fos ->
                                assetsManager.open("amp/$name").use { open ->
                                    var len:Int = -1
                                    // Copies in 2048-byte chunks; read returns -1 at the end of
                                    // the stream, which ends the loop.
                                    val buffer = ByteArray(2048)
                                    len = open.read(buffer)
                                    while (len != -1) {
                                        fos.write(buffer, 0, len)
                                        len = open.read(buffer)
                                    }
                                    fos.flush()
                                }
                            }
                        } catch (e: Exception) {
                            // A partial copy is removed, so a later call copies the file again.
                            file.delete()
                            throw e
                        }
                        logDebug(this, "666")
                    }
                    logDebug(this, "555")
                    if (!amapStyles.contains(file.absolutePath)) {
                        amapStyles.add(file.absolutePath)
                    }
                }
                // Emits the instance's own list rather than a copy, so the subscriber holds the
                // same object that later calls add to.
                emitter.onNext(amapStyles)
            } ?: run {
                logDebug(this, "444")
                emitter.onError(BaseException(3, "文件缺失"))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getMapStyleOption(): CustomMapStyleOptions? {
        if (amapStyles.isNotEmpty()) {
            // Index 0 becomes the style data path and index 1 the extra style path.
            return CustomMapStyleOptions().setEnable(true).setStyleDataPath(amapStyles[0]).setStyleExtraPath(amapStyles[1])
        }
        return null
    }
}
