/*
 * Web page screen built on WebViewClientActivity that exposes JavaScript bridge methods.
 * postMessage takes a JSON message, turns its params string into a key-value map, and resolves the
 * lat and lng values to a position through AMapUtils. When a position comes back, it starts route
 * planning to it. actionStart launches the screen with a URL and a title as extras.
 */
package com.renmevik.shimin.space.ui.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.utils.GsonUtils
import com.renmevik.provider.bean.WebParamBean
import com.renmevik.provider.ui.WebViewClientActivity
import com.renmevik.shimin.space.utils.AMapUtils
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class ParkingSpaceDetailActivity : WebViewClientActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      initView()
    }

    @JavascriptInterface
    fun parkNavigator(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        val lat = jsonObject.getString("lat")
        val lng = jsonObject.getString("lng")
    }


    @JavascriptInterface
    override fun postMessage(jsonString: String) {
       // Malformed JSON is logged and turns into null, so the message is silently ignored.
       val bean:WebParamBean?= try {
            GsonUtils.instance.gson.fromJson(jsonString, WebParamBean::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
        bean?.apply {
            // params is a "key=value&key=value" string
            val list= params.split("&")
            val map= mutableMapOf<String,String>()
            list.forEach {item->
              if (item.isNotEmpty() && item.contains("=")){
                   // Splits each pair on "=", e.g. "lat=30.5" maps "lat" to "30.5"; with "a=b=c"
                   // only "b" is kept for "a".
                   val keyValue=item.split("=")
                  map[keyValue[0]]=keyValue[1]
              }
            }

            // A missing key becomes the string "null", because toString on a null value gives that
            // text.
            val latLng = AMapUtils.getParkingLatLng(map["lat"].toString(), map["lng"].toString())
            latLng?.let {
                val navi = NaviLatLng(latLng.latitude,latLng.longitude)
                // Passes null as the start point and the parsed position as the destination.
                AMapUtils.routePlainToNavi(this@ParkingSpaceDetailActivity, null, navi)
            }


        }

    }

    fun initView() {
    }



    companion object {
        const val WEB_URL = "webUrl"
        const val WEB_TITLE="web_title"
        fun actionStart(activity: Activity, url: String,title:String) {
          activity.startActivity<ParkingSpaceDetailActivity>(WEB_URL to url, WEB_TITLE to title)
        }
    }
}
