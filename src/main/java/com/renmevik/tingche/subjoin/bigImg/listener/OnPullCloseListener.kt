package com.renmevik.tingche.subjoin.bigImg.listener

/**
 * 下拉关闭大图的回调
 */
interface OnPullCloseListener {

    /**
     * 下拉未达到关闭距离，图片复位
     */
    fun onCancel()

    /**
     * 下拉中，range 为 0..1 的下拉比例
     */
    fun onPull(range: Float)

    /**
     * 下拉达到关闭距离
     */
    fun onClose()
}
