/*
 * Pages through a PDF in the download folder, one page per pager item. The constructor opens the
 * file read-only in a PdfRenderer. instantiateItem renders the requested page into a screen-wide
 * bitmap shown in an inflated page layout, and returns the layout's root view as the item key.
 */
package com.renmevik.tingche.subjoin.pdfutils.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renmevik.base.utils.Config
import com.renmevik.tingche.subjoin.databinding.ViewPdfPageBinding
import java.io.File

/**
 * PDF 翻页：fileName 为下载目录（Config.PATH_IMAGE_TEMP_PATH）下的文件名，每页按屏宽渲染成图片
 */
open class BasePDFPagerAdapter(fileName: String, protected val context: Context) : PagerAdapter() {

    private var renderer: PdfRenderer? = null

    init {
        try {
            val file = File(Config.PATH_IMAGE_TEMP_PATH, fileName)
            // Any failure leaves renderer null, so getCount is 0 and no page is ever rendered.
            renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (e: Exception) {
            // 文件缺失或不是 PDF 时没有页面
            e.printStackTrace()
        }
    }

    override fun getCount(): Int = renderer?.pageCount ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ViewPdfPageBinding.inflate(LayoutInflater.from(context), container, false)
        renderer?.let {
            val page = it.openPage(position)
            val width = context.resources.displayMetrics.widthPixels
            // Keeps the page's aspect ratio: a width of 1080 px and a 595 by 842 page give a
            // height of 1528 px.
            val height = (width.toFloat() * page.height / page.width).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // White first, since render draws only the page content over the bitmap.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // PdfRenderer allows one open page at a time, so the page is closed before the next
            // item opens another.
            page.close()
            binding.imageView.setImageBitmap(bitmap)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
