/*
 * A Handler that passes each message to a callback it holds only weakly. Once the callback is
 * garbage collected, messages are silently dropped.
 */
package com.renmevik.base.utils

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

object HandlerUtils {

    class HandlerHolder constructor(listener: Handler.Callback) : Handler() {
        private var reference: WeakReference<Handler.Callback> = WeakReference(listener)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            reference.get()?.handleMessage(msg)
        }
    }

}
