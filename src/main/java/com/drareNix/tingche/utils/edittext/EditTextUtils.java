package com.drareNix.tingche.utils.edittext;

import android.widget.EditText;

import com.renmevik.payment.utils.BankCardTextWatcher;

/**
 * Input formats of the older screens' fields.
 */
public class EditTextUtils {

    /** Shows a card number in groups of four digits (the newer screens' BankCardTextWatcher). */
    public static void formatBankCardInput(EditText editText) {
        BankCardTextWatcher.Companion.bind(editText);
    }
}
