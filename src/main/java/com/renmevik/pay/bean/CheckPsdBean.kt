/*
 * Holds a single boolean result flag.
 */
package com.renmevik.pay.bean

class CheckPsdBean(val flag: Boolean)
