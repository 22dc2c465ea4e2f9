/*
 * Request body for addBankCard.
 */
package com.renmevik.payment.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * Carries the cardholder name, card number, bank names and user id.
 */
class BankCardReq(
        val username: String,
        val cardno: String,
        val bankname: String,
        val depositbank: String,
        val userid: String
) : BaseReq()
