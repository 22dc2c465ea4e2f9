/*
 * Copies every asset under the "amp" folder into the Config.PATH_DOWN_FILE directory and collects
 * the files' absolute paths into one list. getMapStyleOption turns that list into map style
 * options, so it returns null until setMapCustomStyle has emitted. The instance is reached through
 * the lazy configUtils singleton, so the list persists across calls.
 */
package com.renmevik.base.common

import com.amap.api.maps.model.CustomMapStyleOptions
import com.renmevik.base.ext.logDebug
import com.renmevik.base.rx.BaseException
import com.renmevik.base.utils.Config
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class AppConfigUtils {

    /**
     * Does the work on the io scheduler and delivers on the main thread. A null asset listing
     * produces a BaseException with code 3 instead of a list.
     */
    fun setMapCustomStyle():Observable<ArrayList<String>>{
        return Observable.create(ObservableOnSubscribe<ArrayList<String>> {
            val assetManager = BaseApplication.mContext.assets
            val list = assetManager.list("amp")
            // mkdir creates only the last directory level, so the parent directory must already
            // exist.
            val file = File(Config.PATH_DOWN_FILE)
            if (!file.exists()) {
                file.mkdir()
            }
            if (list!=null){
                list.forEach {name->
                    val file1 = File(file, name)
                    // Files already present are not recopied, but their paths are still added
                    // below.
                    if (!file1.exists()) {
                        file1.createNewFile()
                        var copied = false
                        try {
                            FileOutputStream(file1).use { fos ->
                                assetManager.open("amp/$name").use { bis ->
                                    val buffer = ByteArray(2048)
                                    // Copies in 2048-byte chunks until read returns -1; a
                                    // 5000-byte asset takes reads of 2048, 2048 and 904 bytes.
                                    var len = bis.read(buffer)
                                    while (len != -1) {
                                        fos.write(buffer, 0, len)
                                        len = bis.read(buffer)
                                    }
                                    fos.flush()
                                }
                            }
                            copied = true
                        } finally {
                            // A failed copy removes the partly written file so a later run retries
                            // it. The exception still propagates to the subscriber as an error.
                            if (!copied) {
                                file1.delete()
                            }
                        }
                        logDebug(this,"666")
                    }
                    logDebug(this,"555")
                    if (!amapStyles.contains(file1.absolutePath)) {
                        amapStyles.add(file1.absolutePath)
                    }
                }
                // Emits the shared amapStyles list itself, not a copy.
                it.onNext(amapStyles)
            } else{
                logDebug(this,"444")
                val baseException = BaseException(3,"文件缺失")
                it.onError(baseException)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getMapStyleOption():CustomMapStyleOptions?{
        // Index 0 becomes the style data path and index 1 the extra path, so the result depends on
        // the order in which paths were added.
        if (!amapStyles.isEmpty()){
            return CustomMapStyleOptions().setEnable(true)
                .setStyleDataPath(amapStyles[0])
                .setStyleExtraPath(amapStyles[1])
        }
        return null
    }

    private val amapStyles : ArrayList<String> by lazy {
        ArrayList<String>()
    }

    companion object{
        val configUtils:AppConfigUtils by lazy { AppConfigUtils() }
    }
}
