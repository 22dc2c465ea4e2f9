/*
 * Horizontal star rating widget. The constructor reads the star size, spacing, count and drawables
 * from styled attributes, then adds one ImageView per star showing the empty drawable. Each star's
 * click handler fills stars up to its position and notifies the listener, but only while clicking
 * is enabled. setStar repaints children by index, so child order must match star order.
 * setRatingEnable toggles clicks at runtime, and setOnRationChangeListener wraps a lambda in the
 * listener interface.
 */
package com.renmevik.parking.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.renmevik.base.ext.onClick
import com.renmevik.parking.R
import java.math.BigDecimal
import org.jetbrains.anko.px2dip

/**
 * 星级评分控件
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    //图片大小
    private var startImageSize = 0f
    //图片文件
    private var starFillDrawable: Drawable? = null
    private var starEmptyDrawable: Drawable? = null
    //是否可以点击
    private var mClickable:Boolean = true
    private var starHalfDrawable: Drawable? = null
    //图片间的空隙
    private var spacing = 0
    //总星星数目
    private var starCount = 0

    private var onRatingChangeListener: OnRatingChangeListener? = null

    init {
        //方向设置为横向
        orientation = HORIZONTAL

        // defStyleRes is 0, so there is no fallback style resource beyond defStyleAttr.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr,0)

        array.run {
            // When attributes are absent, the defaults are a 20 pixel star, 5 pixel spacing and 5
            // stars.
            startImageSize = this.getDimension(R.styleable.RatingBar_starImageSize, 20f);
            spacing = this.getDimensionPixelSize(R.styleable.RatingBar_starImageSpacing, 5)
            starCount = this.getInteger(R.styleable.RatingBar_maxCount, 5)
            starEmptyDrawable = this.getDrawable(R.styleable.RatingBar_starEmpty)
            starFillDrawable = this.getDrawable(R.styleable.RatingBar_starFill)
            mClickable = this.getBoolean(R.styleable.RatingBar_clickable,true)
            var mStep: Boolean = this.getBoolean(R.styleable.RatingBar_clickable,true)

        }


        // Builds one child per star; a maxCount of 0 leaves the bar empty.
        for (index in 0 until  starCount){
            var imageView = getStarImageView()
            //设置View点击事件
            imageView.onClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mClickable) {
                        //设置星星
                        setStar(indexOfChild(v) + 1)
                        onRatingChangeListener?.onRatingChange(indexOfChild(v) + 1)
                    }
                }
            })
            addView(imageView)
        }

        // Recycled only after every value has been copied into fields.
        array.recycle()
    }


    /**
     * 获取每个星星的view
     */
    private fun getStarImageView():ImageView{
        var imageView = ImageView(context)
        // The star is square and its size is rounded to whole pixels, so 20.6 becomes 21.
        var layoutParams = LayoutParams(Math.round(startImageSize),Math.round(startImageSize))
        // The margin is on the right only, so the spacing follows every star, the last included.
        layoutParams.setMargins(0,0,spacing,0)
        imageView.layoutParams = layoutParams
        imageView.setImageDrawable(starEmptyDrawable)
        imageView.maxHeight=10
        imageView.maxWidth=10
        return imageView
    }

    /**
     * 设置星星个数
     */
    private fun setStar(count:Int){
        // Clamped to starCount: with 5 stars, a count of 7 fills all 5.
        var star= if (count > starCount)  starCount else count
        var floatNumber:Float
       var bc1 = BigDecimal(starCount.toString())
       var bc2 = BigDecimal(count.toString())
        floatNumber = bc1.subtract(bc2).toFloat()
        // A negative count becomes 0, leaving every star empty.
        if (star < 0) star = 0
        //Full Star
        for (index in 0 until star) {
            val starView = getChildAt(index) as ImageView
                starView.setImageDrawable(starFillDrawable)
        }
        if (floatNumber > 0) { //Empty Star
            for (index in star until starCount) {
                // The cast relies on every child being an ImageView added in init.
                val starView = getChildAt(index) as ImageView
                starView.setImageDrawable(starEmptyDrawable)
            }
        } else { //Empty Star
            for (index in star until starCount) {
                val starView = getChildAt(index) as ImageView
                starView.setImageDrawable(starEmptyDrawable)
            }
        }
    }

    fun setRatingEnable(enable: Boolean) {
        mClickable = enable
    }

    /**
     * toInt truncates toward zero, so 3.7 shows 3 stars and -0.5 shows none.
     */
    fun setStar(count: Float) = setStar(count.toInt())

    interface OnRatingChangeListener {
        fun onRatingChange(rating: Int)
    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    fun setOnRationChangeListener(method: (Int) -> Unit) {
        onRatingChangeListener = object : OnRatingChangeListener{
            override fun onRatingChange(rating: Int) {
                method(rating)
            }
        }
    }
}
