/*
 * Immutable title and content pair; impower is false unless it is passed.
 */
package com.renmevik.user.bean

class PrivacyBean(val title: String, val content: String, val impower: Boolean=false)
