/*
 * Masks a bank card number for display, keeping its first and last four characters with asterisks
 * between and double spaces between groups; empty input gives an empty string, and numbers of
 * eight or fewer characters come back unchanged.
 */
package com.renmevik.payment.utils

object BankCardUtils {
    /**
     * 初始化银行卡号
     *
     * @param bankCard String
     * @return String
     */
    fun initBankCard(bankCard: String): String {
        var card = bankCard
        if (bankCard.isEmpty()) {
            return ""
        }

//        初始化银行卡号，隐藏除前四后四位以外的所有数字，
//        即截取卡号字符串前四位和后四位，中间用 ******** 代替。
        if (bankCard.length > 8) {
            val last = bankCard.substring(bankCard.length - 4, bankCard.length)
            val builder = StringBuilder(last)
            for (i in 0..7) {
                builder.insert(0, "*")
            }
            val first = bankCard.substring(0, 4)
            builder.insert(0, first)

            /*将银行卡号每四位之间加两个“ ”（空格）*/
            for (j in 0..21) {
                if (j == 4 || j == 10 || j == 16 || j == 22 || j == 28) {
                    builder.insert(j, ' ')
                    builder.insert(j, ' ')
                }
            }
            card = builder.toString()
        }
        return card
    }


}
