package com.renmevik.parking.utils.amap.callback

/**
 * @Describer: 语音合成接口
 */
interface TTS {
    fun init()//初始化
    fun playText(playText: String)//播放的语音
    fun stopSpeak()//停止
    fun isPlaying(): Boolean
    fun destroy()//释放资源
    /**
     * Registers the ICallBack whose onCompleted receives the completion code.
     */
    fun setCallback(callback: ICallBack)
}
