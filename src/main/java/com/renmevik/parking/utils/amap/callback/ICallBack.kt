/*
 * Callback interface reporting a speech synthesis result as an integer code.
 */
package com.renmevik.parking.utils.amap.callback

/**
 * @Describer: 语音合成状态
 */
interface ICallBack {
    fun onCompleted(code: Int)
}
