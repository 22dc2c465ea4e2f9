package com.drareNix.tingche.view.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per character, filled from the app's own keyboards (appendText,
 * deleteLastChar) — used for plate numbers (7 or 8 boxes) and codes. After each change the
 * listener hears the text and its length; when every box is filled, the finished text.
 */
public class GridPasswordView extends LinearLayout {

    /**
     * What the screens listen for. Callers name the length callback onPositionChanged,
     * onLengthChanged or onCharacterIndex and the finish callback onInputFinish or onInputFinished;
     * every name is called, each does nothing unless overridden. The boolean answers are not used.
     * Clearing the row tells only onTextChanged: the screens clear it when they close the keyboard.
     */
    public interface PasswordChangedListener {
        default void onTextChanged(String text) {
        }

        default boolean onPositionChanged(int length) {
            return false;
        }

        default boolean onLengthChanged(int length) {
            return false;
        }

        default boolean onCharacterIndex(int length) {
            return false;
        }

        default void onInputFinish(String text) {
        }

        default void onInputFinished(String text) {
        }
    }

    private final StringBuilder text = new StringBuilder();
    private int length = 6;
    private PasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setup();
    }

    /** Builds the boxes for the current length. */
    public void setup() {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show();
    }

    public void setupInput() {
        setup();
    }

    /** Sets how many characters the row takes (the text is cut to fit). */
    public void setmPasswordLength(int passwordLength) {
        length = Math.max(1, passwordLength);
        if (text.length() > length) text.setLength(length);
        setup();
    }

    public void setOnPasswordChangedListener(PasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return text.toString();
    }

    public void appendText(String s) {
        if (s == null) return;
        for (char c : s.toCharArray()) if (text.length() < length) text.append(c);
        changed();
    }

    public void deleteLastChar() {
        if (text.length() > 0) text.deleteCharAt(text.length() - 1);
        changed();
    }

    public void clearPassword() {
        text.setLength(0);
        show();
        if (listener != null) listener.onTextChanged("");
    }

    /** Editing restarts at box position: the characters from there on are removed. */
    public void setPosition(int position) {
        if (position >= 0 && position < text.length()) text.setLength(position);
        changed();
    }

    // The same operations under the names the screens call them by.
    public void focusAt(int position) { setPosition(position); }
    public void setInputPosition(int position) { setPosition(position); }
    public void moveToPosition(int position) { setPosition(position); }
    public void setCurrentIndex(int position) { setPosition(position); }
    public void append(String s) { appendText(s); }
    public void appendPassword(String s) { appendText(s); }
    public void deleteLast() { deleteLastChar(); }
    public void deleteChar() { deleteLastChar(); }
    public void clear() { clearPassword(); }
    public void init() { setup(); }
    public void initInputView() { setup(); }
    public void prepareInput() { setup(); }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    private void changed() {
        show();
        if (listener == null) return;
        String t = text.toString();
        listener.onTextChanged(t);
        listener.onPositionChanged(t.length());
        listener.onLengthChanged(t.length());
        listener.onCharacterIndex(t.length());
        if (t.length() == length) {
            listener.onInputFinish(t);
            listener.onInputFinished(t);
        }
    }
}
