/*
 * Catches the delete key on two paths and sends it to delKeyEventListener instead of editing the
 * text. Hardware keys reach onKeyDown. Soft keyboards go through the InputConnection, which
 * onCreateInputConnection wraps in DelKeyInputConnection. That wrapper catches DEL in sendKeyEvent
 * and turns a one-character deleteSurroundingText into a DEL down and up pair, which then passes
 * through its own sendKeyEvent. With no listener set, every path falls back to normal editing.
 */
package com.renmevik.base.widgets.gridPassword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose delete key, from a hardware key or a soft keyboard that only deletes text,
 * goes to an optional listener instead of editing the text.
 */
public class ImeDelBugFixedEditText extends AppCompatEditText {

    private OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A null connection means the view offers no text input, so there is nothing to wrap.
        return connection == null ? null : new DelKeyInputConnection(connection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes DEL only when a listener is set; returning true keeps the superclass from
        // deleting text.
        if (keyCode == KeyEvent.KEYCODE_DEL && delKeyEventListener != null) {
            delKeyEventListener.onDeleteClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passing null restores normal deletion.
     */
    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    private class DelKeyInputConnection extends InputConnectionWrapper {

        DelKeyInputConnection(InputConnection target) {
            // Passing true makes the wrapper mutable, so its target can be replaced later with
            // setTarget.
            super(target, true);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN reaches the listener, so a down and up pair gives one delete; the
            // UP event goes on to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyEventListener != null) {
                delKeyEventListener.onDeleteClick();
                return true;
            }
            return super.sendKeyEvent(event);
        }

        /**
         * A one-character backspace is turned into a DEL key press.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Some soft keyboards send backspace as deleteSurroundingText(1, 0) instead of a key
            // event; turning it into a key press routes it through sendKeyEvent above, and any
            // other span is deleted normally.
            if (beforeLength == 1 && afterLength == 0) {
                // The UP event is sent only if the DOWN one returned true, and the result is true
                // only if both did.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }
}
