/*
 * Shows a vehicle plate number split across two text views, taking colour, text size and number
 * from XML attributes. The init block reads them, inflates the layout, then applies each value
 * only when it was set; setPlateNumber can be called later to replace the number.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renmevik.base.R
import com.renmevik.base.databinding.ViewVehicleNumberBinding
import com.renmevik.base.ext.getColorExt
import org.jetbrains.anko.px2dip

class VehicleNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewVehicleNumberBinding

    /**
     * the plate color value
     */
    private var plateColor = -1

    /**
     * the plate number size
     */
    private var plateSize: Int = -1

    /**
     * the plate number value
     */
    private var plateNumber: String? = null

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.VehicleNumberView,
            defStyleAttr,
            0
        )
        plateColor = ta.getColor(R.styleable.VehicleNumberView_plateColor, plateColor)
        // -1 marks an unset size, so the layout's own text size stays.
        plateSize = ta.getDimensionPixelSize(R.styleable.VehicleNumberView_plateSize, -1)
        plateNumber = ta.getString(R.styleable.VehicleNumberView_plateNo)

        ta.recycle()


        // attachToRoot is false so that the next line adds the root exactly once.
        binding = ViewVehicleNumberBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        if (plateColor != -1) {
            binding.tvFront.setTextColor(plateColor)
            binding.tvAfter.setTextColor(plateColor)
        }
        if (plateSize != -1) {
            binding.tvFront.textSize = context.px2dip(plateSize).toFloat()
            binding.tvAfter.textSize = context.px2dip(plateSize).toFloat()
        }
        if (plateNumber != null && plateNumber!!.isNotEmpty()) {
            setPlateNumber(plateNumber!!)
        }

    }

    /**
     * Puts the first two characters in tvFront and the rest in tvAfter, e.g. "AB12345" gives "AB"
     * and "12345"; two characters or fewer leave both views unchanged.
     */
    fun setPlateNumber(plateNumber: String) {
        if (plateNumber.isNotEmpty() && plateNumber.length > 2) {
            binding.tvFront.text = plateNumber.substring(0, 2)
            binding.tvAfter.text = plateNumber.substring(2, plateNumber.length)
        }
    }
}
