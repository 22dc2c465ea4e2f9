package com.drareNix.tingche.utils;

import com.renmevik.payment.utils.GetBank;

/**
 * Bank card number check of the older screens: the newer screens' rule (GetBank), 16 to 19 digits with a right Luhn
 * check digit.
 */
public class BankCardUtils {

    public static boolean checkBankCard(String cardNumber) {
        return GetBank.INSTANCE.checkBankCard(cardNumber);
    }
}
