/*
 * Single-field request body carrying a username, used to check registration.
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

data class UsernameReq(val username: String) : BaseReq()
