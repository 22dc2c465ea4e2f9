/*
 * Callback that receives the URL of a video to be played.
 */
package com.renmevik.shimin.previewpicture.listener

interface VideoClickListener {

    fun onPlayerVideo(url: String)

}
