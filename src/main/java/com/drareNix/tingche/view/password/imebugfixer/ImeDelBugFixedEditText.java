package com.drareNix.tingche.view.password.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Turns a soft keyboard's single backspace into DEL key events and passes each DEL key press to an
 * optional listener instead of the editor. onCreateInputConnection wraps the editor's connection
 * in DelKeyInputConnection. A deleteSurroundingText(1, 0) there calls the wrapper's own
 * sendKeyEvent for the key-down and the key-up. When delKeyListener is set, the key-down goes to
 * the listener and is not forwarded, so the listener decides what a delete does. When it is null,
 * both events reach the wrapped connection.
 */
public class ImeDelBugFixedEditText extends EditText {

    /**
     * Null means DEL key events pass through unchanged; it is read on every key event, so it can
     * be swapped at any time.
     */
    private OnDelKeyListener delKeyListener;// 事件监听器对象

    /**
     * 初始化方法
     *
     * @param context 上下文
     */
    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    /**
     * 初始化方法
     *
     * @param context 上下文
     * @param attrs   控件属性
     */
    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化方法
     *
     * @param context  上下文
     * @param attrs    控件属性
     * @param defStyle 控件默认属性
     */
    public ImeDelBugFixedEditText(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Returns null when the superclass gives no connection; otherwise the connection is
        // wrapped. The flag true lets the wrapper's target be replaced later.
        InputConnection connection = super.onCreateInputConnection(outAttrs);

        return connection == null ? null : new DelKeyInputConnection(
                connection, true);
    }

    /**
     * 真正处理键盘删除的类
     */
    private class DelKeyInputConnection extends InputConnectionWrapper {

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * 删除光标前一个字符时，改为发送DEL按键事件
         *
         * @param beforeLength 光标前要删除的字符数
         * @param afterLength  光标后要删除的字符数
         * @return 是否执行成功
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Example: beforeLength 1 and afterLength 0 becomes a down and up pair of DEL events.
            // Any other pair, such as 2 and 0 or 1 and 1, is deleted by the wrapped connection.
            boolean ret; // 方法执行的结果

            // 判断为回退删除一个字符
            if (beforeLength == 1 && afterLength == 0) {
                // 发一个DEL类型按下事件
                ret = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        // 再发一个DEL类型抬起事件
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            } else {
                // 其他删除动作交给父类处理
                ret = super.deleteSurroundingText(beforeLength, afterLength);
            }

            return ret;
        }

        /**
         * 调用父类方法，出现异常时返回false
         *
         * @return 是否成功
         */
        @Override
        public boolean finishComposingText() {
            boolean b;

            // Any exception from the wrapped call is printed and reported as false rather than
            // thrown to the input method.
            try {
                b = super.finishComposingText();
            } catch (Exception e) {
                b = false;
                e.printStackTrace();
            }

            return b;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only a DEL key-down with a listener set is diverted; the key-up and all other keys
            // go to the wrapped connection.
            boolean b;
            // 触发的事件如果为DEL键按下
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyListener != null) {// 监听器不为null
                delKeyListener.onDelKeyPressed(); // 触发事件监听到删除方法
                // Reports success without forwarding, so the editor's text is not changed by this
                // key press.
                b = true;// 执行成功
            } else {
                // 执行父类的事件方法
                b = super.sendKeyEvent(event);

            }

            return b;
        }
    }

    /**
     * 触摸事件，交给父类处理后返回false
     *
     * @param event 事件
     * @return 事件结果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The superclass still handles the touch (focus, cursor), but false reports the event to
        // the parent as not consumed.
        super.onTouchEvent(event);
        return false;
    }

    /**
     * 设置了删除事件的监听器
     *
     * @param l 监听器
     */
    public void setDelKeyEventListener(OnDelKeyListener l) {
        // Passing null restores plain DEL handling.
        this.delKeyListener = l;
    }

    /**
     * 删除的接口
     */
    public interface OnDelKeyListener {
        /**
         * 删除方法接口
         */
        void onDelKeyPressed();
    }
}
