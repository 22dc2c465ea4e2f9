/*
 * Holds the Chinese unit words for kilometre and metre as compile-time constants.
 */
package com.renmevik.parking.utils.amap

object ChString {
    const val kilometer = "公里"
    const val meter = "米"
}
