/*
 * Event pairing a function name string with a string content payload.
 */
package com.renmevik.provider.event

class WebEvent(val functionName: String, val content: String) {
}
