package com.drareNix.tingche.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renmevik.base.widgets.PwdInputMethodView;

/**
 * Pay password box: six cells, each filled with a dot as a digit comes from the number pad
 * (PwdInputMethodView); any other key takes the last digit back. With six digits the listener
 * gets the password. (The same rule as the newer base PayPwdView.)
 */
public class PayPwdView extends View implements PwdInputMethodView.InputReceiver {

    /** Told the six digits once all are entered. */
    public interface PasswordInputListener {
        void onInputFinish(String password);
    }

    private static final int LENGTH = 6;
    private final StringBuilder result = new StringBuilder();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordInputListener listener;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.LTGRAY);
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
        dot.setColor(Color.BLACK);
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setInputReceiver(this);
    }

    public void setInputCallBack(PasswordInputListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return result.toString();
    }

    public void clearPassword() {
        result.setLength(0);
        invalidate();
    }

    public void clearInput() {
        clearPassword();
    }

    @Override
    public void receive(String num) {
        if (num.length() == 1 && Character.isDigit(num.charAt(0))) {
            if (result.length() < LENGTH) {
                result.append(num);
                invalidate();
                if (result.length() == LENGTH && listener != null) listener.onInputFinish(result.toString());
            }
        } else if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) LENGTH;
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * cell;
            canvas.drawRect(left, top, left + cell, bottom, border);
            if (i < result.length()) canvas.drawCircle(left + cell / 2, (top + bottom) / 2, Math.min(cell, bottom - top) / 8, dot);
        }
    }
}
