package com.renmevik.payment.utils

object GetBank {
    /**
     * A card number is 16 to 19 digits whose Luhn check digit (the last one) is right.
     */
    fun checkBankCard(cardId: String): Boolean {
        if (!cardId.matches(Regex("\\d{16,19}"))) {
            return false
        }
        var sum = 0
        for (i in cardId.indices) {
            var d = cardId[cardId.length - 1 - i] - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
