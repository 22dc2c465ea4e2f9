/*
 * Declares five password input kinds as plain constants without properties.
 */
package com.renmevik.base.widgets

enum class PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB, NULL
}
