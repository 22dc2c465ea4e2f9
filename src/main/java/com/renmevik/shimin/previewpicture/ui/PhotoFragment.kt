/*
 * Shows one image from its arguments. newInstance packs the item and the single-tap flag into a
 * Bundle, and onViewCreated reads them back and asks GPreviewBuilder's shared loader to draw the
 * url into photoView. The loading view stays visible until the target reports ready or failed.
 */
package com.renmevik.shimin.previewpicture.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.renmevik.shimin.previewpicture.GPreviewBuilder
import com.renmevik.shimin.previewpicture.R
import com.renmevik.shimin.previewpicture.enitity.IThumbViewInfo
import com.renmevik.shimin.previewpicture.listener.MySimpleTarget

/**
 * 预览的一页：用 GPreviewBuilder 的加载器显示一张图，加载中显示进度
 */
class PhotoFragment : Fragment() {

    companion object {
        private const val KEY_PATH = "key_item"
        private const val KEY_SING_FLING = "isSingleFling"

        fun newInstance(item: IThumbViewInfo, isSingleFling: Boolean): PhotoFragment =
            PhotoFragment().apply {
                // A Bundle in arguments is kept when the fragment is recreated, unlike values
                // passed to a constructor.
                arguments = Bundle().apply {
                    putParcelable(KEY_PATH, item)
                    putBoolean(KEY_SING_FLING, isSingleFling)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_image_photo_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = arguments?.getParcelable<IThumbViewInfo>(KEY_PATH)
        val photoView = view.findViewById<ImageView>(R.id.photoView)
        val loading = view.findViewById<View>(R.id.loading)
        // Comparing with true also treats missing arguments as off.
        if (arguments?.getBoolean(KEY_SING_FLING) == true) {
            photoView.setOnClickListener { activity?.finish() }
        }
        val url = item?.getUrl()
        val loader = GPreviewBuilder.mediaLoader
        // With no url, an empty url, or no loader set, the progress view is hidden and no image is
        // requested.
        if (url.isNullOrEmpty() || loader == null) {
            loading.visibility = View.GONE
            return
        }
        loading.visibility = View.VISIBLE
        val target = object : MySimpleTarget {
            override fun onResourceReady() {
                loading.visibility = View.GONE
            }

            override fun onLoadFailed(errorRes: Drawable?) {
                loading.visibility = View.GONE
                // A null error drawable leaves whatever photoView already shows.
                if (errorRes != null) photoView.setImageDrawable(errorRes)
            }
        }
        // The check ignores case, so "A.GIF" also goes to displayGifImage.
        if (url.endsWith(".gif", true)) {
            loader.displayGifImage(this, url, photoView, target)
        } else {
            loader.displayImage(this, url, photoView, target)
        }
    }

    override fun onStop() {
        // Tells the shared loader this fragment is stopping, before the base class handles onStop.
        GPreviewBuilder.mediaLoader?.onStop(this)
        super.onStop()
    }
}
