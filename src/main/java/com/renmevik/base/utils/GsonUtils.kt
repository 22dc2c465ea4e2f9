/*
 * A lazily created singleton that holds one Gson, used to turn objects into JSON and parse JSON
 * into reified types.
 */
package com.renmevik.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class GsonUtils private constructor() {

    var gson: Gson = Gson()

    fun getBeanToJson(type: Any): String {
        return gson.toJson(type).toString()
    }

    companion object {
        val instance: GsonUtils by lazy {
            GsonUtils()
        }

        @JvmName("instance")
        fun getInstance() = instance
    }

    /**
     * Any parse exception is printed and turned into a null result.
     */
    inline fun <reified T> parseCustomObjResult(json: String): T? {
        try {
            return gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(Exception::class)
    inline fun <reified T> parseGetCustomListResult(json: String): T {
        val jsonObject = JSONObject(json)
        val jsonArray = jsonObject.getJSONArray("dataList")
        return gson.fromJson(jsonArray.toString(), object : TypeToken<T>() {}.type)
    }


}
