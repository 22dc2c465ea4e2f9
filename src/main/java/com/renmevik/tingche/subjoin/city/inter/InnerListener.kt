/*
 * Generic callback: one method takes a position with T data, another takes nothing.
 */
package com.renmevik.tingche.subjoin.city.inter

interface InnerListener<T> {
    fun dimiss(position: Int, data: T)
    fun locate()

}
