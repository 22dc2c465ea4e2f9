/*
 * Restricts an EditText holding a money amount by rewriting its text in onTextChanged: at most two
 * decimal places, a lone "." becomes "0.", and a leading zero may only be followed by a point.
 */
package com.renmevik.payment.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class MoneyTextWatcher(val price: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().contains(".")) {
            // More than two digits after the point: "12.345" gives 6-1-2=3, so the text is cut to
            // "12.34" and the cursor moved to its end.
            if (s!!.length - 1 - s.indexOf(".") > 2) {
                val newText = s.toString().subSequence(0, s.indexOf(".") + 3)
                price.setText(newText)
                price.setSelection(newText.length)
            }
        }
        if (s.toString().trim() == ".") {
            val newText = "0${s}"
            price.setText(newText)
            price.setSelection(newText.length)
        }
        if (s.toString().startsWith("0") && s.toString().length > 1) {
            // "05" collapses to "0", while "0.5" is kept.
            if (s.toString().substring(1, 2) != ".") {
                price.setText(s?.subSequence(0, 1))
                price.setSelection(1)

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
