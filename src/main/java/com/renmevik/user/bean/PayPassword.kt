/*
 * Holds one mutable boolean flag, the only state of this type.
 */
package com.renmevik.user.bean

class PayPassword(var flag: Boolean)
