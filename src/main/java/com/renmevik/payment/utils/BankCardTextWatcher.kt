package com.renmevik.payment.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows a card number in groups of four digits, e.g. "6222 0212 3456 7890". Readers strip the
 * spaces again.
 */
class BankCardTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only spaces are stripped, so any other character stays in the regrouped text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val digits = s.toString().replace(" ", "")
        val grouped = digits.chunked(4).joinToString(" ")
        // The text is rewritten only when it differs. For example, typing a fifth digit turns
        // "12345" into "1234 5".
        if (grouped != s.toString()) {
            // The listener is removed during setText, which would otherwise call afterTextChanged
            // again; it is added back afterwards.
            editText.removeTextChangedListener(this)
            editText.setText(grouped)
            // The cursor always moves to the end, even after an edit in the middle.
            editText.setSelection(grouped.length)
            editText.addTextChangedListener(this)
        }
    }

    companion object {
        fun bind(editText: EditText) {
            editText.addTextChangedListener(BankCardTextWatcher(editText))
        }
    }
}
