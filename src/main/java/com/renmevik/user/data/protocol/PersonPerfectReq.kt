/*
 * Body for commitPersonPerfectInfo; paypassword defaults to password, so PersonPerfectReq(url,
 * "nick", "abc", "7") sends paypassword "abc".
 */
package com.renmevik.user.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class PersonPerfectReq(
    val iconurl:String,
    val nickname:String,
    val password:String,
    val userid:String,
    val paypassword:String=password
)
: BaseReq()
