/*
 * Listener with empty callbacks, so subclasses override only the click events they need.
 */
package com.renmevik.baseAdapter.listener

import android.view.View

open class DefaultItemListener<T>:ItemListener<T> {
    override fun onItemClick(view: View, entity: T, position: Int) {

    }

    override fun onItemLongClick(view: View, entity: T, position: Int) {

    }

}
