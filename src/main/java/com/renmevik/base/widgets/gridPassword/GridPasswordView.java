/*
 * Keeps one string per cell in mPasswordArr and mirrors it into the cell views through
 * refreshCells, showing each character or a dot depending on mPasswordVisible. appendPassword,
 * deletePassword, setPassword and clearPassword each rewrite the array, redraw the cells and then
 * report through notifyTextChanged. appendPassword, deletePassword and clicks on the row also call
 * showKeyboard with the index of the next empty cell, which lets the listener refuse further
 * input. setmPasswordLength builds the arrays and cells and must run before the other methods,
 * which the constructor ensures.
 */
package com.renmevik.base.widgets.gridPassword;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renmevik.base.R;
import com.renmevik.base.databinding.PasswordDividerBinding;
import com.renmevik.base.databinding.PasswordImeDelbugFixedEditTextBinding;
import com.renmevik.base.databinding.PasswordTextviewBinding;
import com.renmevik.base.widgets.PasswordType;

/**
 * A row of single-character cells. The first cell is an ImeDelBugFixedEditText that takes focus;
 * the others are TextViews. Characters come from appendPassword (the hosts use their own
 * keyboards), and the listener is told of every change and of the next cell to be filled.
 */
public class GridPasswordView extends LinearLayout implements PasswordView {

    private static final int DEFAULT_PASSWORD_LENGTH = 6;
    /**
     * Shown in place of each filled cell while the password is hidden.
     */
    private static final String HIDDEN_CHAR = "\u25CF";

    /**
     * Also stored as cell 0 of mViewArr, so it displays the first character.
     */
    private ImeDelBugFixedEditText mInputView;
    private TextView[] mViewArr;
    /**
     * One entry per cell, null when empty; these methods keep the non-null entries as a prefix,
     * which filledCount relies on.
     */
    private String[] mPasswordArr;
    private boolean mPasswordVisible;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // This inflate call adds the edit text as the layout's first child, which
        // setmPasswordLength keeps by removing children only from index 1 onward.
        mInputView = PasswordImeDelbugFixedEditTextBinding.inflate(LayoutInflater.from(context), this).inputView;
        // With TYPE_NULL the edit text asks for no text input type; characters are expected to
        // arrive through appendPassword.
        mInputView.setInputType(InputType.TYPE_NULL);
        mInputView.setCursorVisible(false);
        // Delete presses on the edit text go to deletePassword instead of editing its own text.
        mInputView.setDelKeyEventListener(new ImeDelBugFixedEditText.OnDelKeyEventListener() {
            @Override
            public void onDeleteClick() {
                deletePassword();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row reports the first empty cell, e.g. 2 when two characters have
                // been entered.
                showKeyboard(filledCount());
            }
        });
        // gpvPasswordLength sets the cell count, with six used when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridPasswordView);
        setmPasswordLength(a.getInt(R.styleable.GridPasswordView_gpvPasswordLength, DEFAULT_PASSWORD_LENGTH));
        a.recycle();
    }

    /**
     * Rebuilds the row with the given number of cells, keeping the characters that still fit.
     */
    public void setmPasswordLength(int passwordLength) {
        // Read before the arrays are replaced; on the first call mPasswordArr is still null, so
        // nothing is carried over.
        String old = mPasswordArr == null ? "" : getPassWord();
        // Drops every divider and text cell from an earlier build and keeps only the edit text at
        // index 0.
        removeViews(1, getChildCount() - 1);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mViewArr = new TextView[passwordLength];
        mPasswordArr = new String[passwordLength];
        mViewArr[0] = mInputView;
        // Every cell, including the edit text, gets zero width and weight 1, so all cells share
        // the row width equally.
        mInputView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        for (int i = 1; i < passwordLength; i++) {
            // A divider is added before each cell after the first, so n cells get n-1 dividers.
            addView(PasswordDividerBinding.inflate(inflater, this, false).getRoot());
            TextView cell = PasswordTextviewBinding.inflate(inflater, this, false).getRoot();
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mViewArr[i] = cell;
        }
        // Copies the old prefix and cuts it when the row shrinks, e.g. "1234" put into 3 cells
        // keeps "123".
        for (int i = 0; i < passwordLength && i < old.length(); i++) {
            mPasswordArr[i] = String.valueOf(old.charAt(i));
        }
        refreshCells();
    }

    /**
     * Focuses the grid and tells the listener which cell is to be filled next.
     */
    public void showKeyboard(int index) {
        // Focus is requested before the listener is asked, so a false from beforeInput takes the
        // focus away again at once.
        mInputView.requestFocus();
        if (mListener != null && !mListener.beforeInput(index)) {
            mInputView.clearFocus();
        }
    }

    @Override
    public String getPassWord() {
        StringBuilder builder = new StringBuilder();
        // Nulls are skipped; because filled cells form a prefix, the result is the text of cells 0
        // to filledCount-1.
        for (String s : mPasswordArr) {
            if (s != null) {
                builder.append(s);
            }
        }
        return builder.toString();
    }

    @Override
    public void clearPassword() {
        for (int i = 0; i < mPasswordArr.length; i++) {
            mPasswordArr[i] = null;
        }
        refreshCells();
        notifyTextChanged();
    }

    @Override
    public void setPassword(@NonNull String password) {
        for (int i = 0; i < mPasswordArr.length; i++) {
            // Characters beyond the cell count are dropped and missing ones leave cells empty,
            // e.g. "12" in six cells fills two.
            mPasswordArr[i] = i < password.length() ? String.valueOf(password.charAt(i)) : null;
        }
        refreshCells();
        notifyTextChanged();
    }

    @Override
    public void appendPassword(@NonNull String password) {
        int index = filledCount();
        // Nothing happens, not even a listener call, when the grid is full or the input is empty.
        if (index >= mPasswordArr.length || password.isEmpty()) {
            return;
        }
        // Fills from the first empty cell and stops at the last cell, so "789" with five of six
        // cells filled takes only the 7.
        for (int i = 0; i < password.length() && index < mPasswordArr.length; i++) {
            mPasswordArr[index++] = String.valueOf(password.charAt(i));
        }
        refreshCells();
        notifyTextChanged();
        // index now points past the last written cell, which is the next cell to fill, or the cell
        // count when the grid is full.
        showKeyboard(index);
    }

    @Override
    public void deletePassword() {
        int index = filledCount();
        // Deleting from an empty grid is ignored and the listener is not told.
        if (index == 0) {
            return;
        }
        // Clears the last filled cell, which then becomes the next cell to fill that the listener
        // is told about.
        mPasswordArr[index - 1] = null;
        refreshCells();
        notifyTextChanged();
        showKeyboard(index - 1);
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        mPasswordVisible = visible;
        refreshCells();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!mPasswordVisible);
    }

    @Override
    public void setPasswordType(@NonNull PasswordType passwordType) {
        setPasswordVisibility(passwordType == PasswordType.TEXTVISIBLE);
    }

    @Override
    public void setOnPasswordChangedListener(@NonNull OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * Counts the leading non-null cells, which is the index of the next empty cell, or the cell
     * count when every cell is filled.
     */
    private int filledCount() {
        int count = 0;
        while (count < mPasswordArr.length && mPasswordArr[count] != null) {
            count++;
        }
        return count;
    }

    private void refreshCells() {
        for (int i = 0; i < mViewArr.length; i++) {
            String s = mPasswordArr[i];
            // Empty cells show nothing; filled cells show the character or HIDDEN_CHAR.
            mViewArr[i].setText(s == null ? "" : mPasswordVisible ? s : HIDDEN_CHAR);
        }
    }

    private void notifyTextChanged() {
        if (mListener == null) {
            return;
        }
        String password = getPassWord();
        mListener.onTextChanged(password);
        // Full length means every cell is filled, so onInputFinish follows onTextChanged after any
        // change that leaves the grid full, including setPassword with a long enough string.
        if (password.length() == mPasswordArr.length) {
            mListener.onInputFinish(password);
        }
    }

    public interface OnPasswordChangedListener {
        /**
         * Called after every change, with the whole current input.
         */
        void onTextChanged(String psw);

        /**
         * Called when every cell is filled.
         */
        void onInputFinish(String psw);

        /**
         * Called with the index of the cell to be filled next; returning false ends input and
         * takes the focus away from the grid.
         */
        boolean beforeInput(int index);
    }
}
