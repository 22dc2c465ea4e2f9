// Stand-in for Anko's org.jetbrains.anko find helpers (library not served).
package org.jetbrains.anko

import android.app.Activity
import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id) as T

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<T>(id) as T
