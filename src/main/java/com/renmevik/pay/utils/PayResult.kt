/*
 * Splits a semicolon-separated result string whose parts look like key={value} into status, result
 * and memo values, all filled in the constructor; getMessage returns the memo.
 */
package com.renmevik.pay.utils

class PayResult(rawResult: String) {

    var resultStatus = ""
        private set
    var result = ""
        private set

    private var memo = ""

    init {
        for (item in rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus")
            }
            if (item.startsWith("result")) {
                result = getValue(item, "result")
            }
            if (item.startsWith("memo")) {
                memo = getValue(item, "memo")
            }
        }
    }

    /**
     * Returns the text after the first "key={" up to the last "}". For "memo={ok}", the prefix is
     * 6 long at index 0 and "}" is at 8, so it returns "ok".
     */
    fun getValue(content: String, key: String): String {
        val prefix = key + "={"
        return content.substring(content.indexOf(prefix) + prefix.length,
            content.lastIndexOf("}"))
    }

    fun getMessage() = memo

}
