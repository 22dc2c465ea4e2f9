/*
 * Reuses one Toast. The first call creates it with the given context and duration. Later calls
 * only replace the text and show it again, so their duration argument is ignored.
 */
package com.renmevik.base.utils

import android.content.Context
import android.widget.Toast

/**
 *Toast 复用
 */
object MyToast {

    private var toast: Toast? = null


    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration)
        } else {
            toast!!.setText(message)
        }

        toast!!.show()
    }

}
