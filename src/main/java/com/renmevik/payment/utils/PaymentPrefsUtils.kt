/*
 * Keeps the user's balance as a float preference under one key; add and reduce read the stored
 * value, combine it with the amount through DecimalUtils on their string forms, and write the
 * result back.
 */
package com.renmevik.payment.utils

import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.DecimalUtils

object PaymentPrefsUtils {

    fun putUserMoney(money: Float?) {
        // A null amount is stored as zero.
        AppPrefsUtils.getAppPrefsUtils().putFloat("sp_user_money", money ?: 0.0f)
    }


    fun putReduceMoney(money: Float?) {
        val afterMoney = getUserMoney()
        val beforeMoney =
            DecimalUtils.subtract(afterMoney.toString(), money.toString()).toFloat()
        putUserMoney(beforeMoney)
    }

    fun putAddMoney(money: Float?) {
        val afterMoney = getUserMoney()
        val beforeMoney =
            DecimalUtils.add(afterMoney.toString(), money.toString()).toFloat()
        putUserMoney(beforeMoney)
    }

    fun getUserMoney(): Float {
        return AppPrefsUtils.getAppPrefsUtils()
            .getFloat("sp_user_money")
    }


}
