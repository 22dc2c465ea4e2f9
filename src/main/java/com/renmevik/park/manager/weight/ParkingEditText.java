/*
 * Shows a horizontal row of single-character cells and keeps their characters in mPasswordArr,
 * with the matching views in mViewArr at the same indexes. The row's own EditText gets a null
 * input type, so characters arrive through setContent and appendContent and are removed through
 * deleteContent. position is shared by all these methods: it marks the cell to fill next or the
 * filled cell last tapped. Taps and deletes pass position to the listener's startInput.
 * notifyTextChanged reports the joined text, signals completion and switches the last cell between
 * its text and its icon.
 */
package com.renmevik.park.manager.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevik.base.utils.AndroidUtils;
import com.renmevik.base.widgets.PasswordType;
import com.renmevik.base.widgets.gridPassword.ImeDelBugFixedEditText;
import com.renmevik.base.widgets.gridPassword.Util;
import com.renmevik.park.manager.R;

public class ParkingEditText extends LinearLayout implements ContentChangeView {

    /**
     * Text size in sp, used when the contentTextSize attribute is absent.
     */
    private static final int DEFAULT_TEXTSIZE = 16;
    /**
     * Cell count used when the contentNum attribute is absent.
     */
    private static final int DEFAULT_PASSWORDLENGTH = 8;
    /**
     * Sizes both arrays; indexes 0 and mPasswordLength - 1 are both written during inflation, so
     * it must be at least 1.
     */
    private int mPasswordLength;

    /**
     * Gap in pixels left of each cell after the first, 5dp by default; the dot separator adds 4dp
     * to it on its left.
     */
    private int mLineWidth;
    private Context mContext;
    @SuppressWarnings("all")
    private int mTextSize = DEFAULT_TEXTSIZE;
    private Drawable mContentDrawable;
    private Drawable mContentActiveDrawable;
    /**
     * Background of the small dot view placed between cells 1 and 2.
     */
    private Drawable pointDrawable;
    private ColorStateList mTextColor;
    private ImeDelBugFixedEditText mInputView;
    /**
     * Index 0 is the inflated input view, the last index is energyText, and the cells between are
     * inflated TextViews.
     */
    private TextView[] mViewArr;
    /**
     * One single-character string per cell, or null for an empty cell.
     */
    private String[] mPasswordArr;
    private OnPasswordChangedListener mListener;

    /**
     * The icon is shown while the last cell is empty and the text once it holds a character, as
     * switched in notifyTextChanged.
     */
    private ImageView energyIcon;
    private TextView energyText;

    /**
     * Click handler of the last cell's frame; it reopens input at the current position, not at the
     * last cell.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showKeyboard(position);
        }
    };

    /**
     * Clears one character, walking backwards from position when it is inside the grid, and from
     * the last cell otherwise. Example with 8 cells, cells 0 to 2 filled and position 3: cell 3 is
     * null, so cell 2 is cleared and position becomes 2. If position points at a filled cell after
     * a tap, that cell itself is cleared.
     */
    private ImeDelBugFixedEditText.OnDelKeyEventListener onDelKeyEventListener = new ImeDelBugFixedEditText.OnDelKeyEventListener() {
        @Override
        public void onDeleteClick() {
            int index = mPasswordArr.length - 1;
            if (position < 0 && getContent().length() > 0){
                index = mPasswordArr.length - 1;
            } else if (position >= 0 && position < mPasswordLength){
                index = position;
            } else {
                index = mPasswordArr.length - 1;
            }
            while (index >= 0) {
                if (mPasswordArr[index] != null) {
                    mPasswordArr[index] = null;
                    mViewArr[index].setText(null);
                    position = index;
                    notifyTextChanged();
                    break;
                } else {
                    mViewArr[index].setText(null);
                }
                index--;
            }

            // Nothing was left to clear, so the next entry goes to the first cell.
            if (index == -1) {
                index = 0;
                if (mInputView.isFocused()) {
                    position = index;
                } else {
                    position = index;
                }
            }

            updateGridBackground();
            showKeyboard(position);
        }
    };

    /**
     * Ranges from 0 to mPasswordLength; it equals mPasswordLength once every cell is filled, and
     * then no cell is highlighted.
     */
    int position = 0;
    /**
     * Records the last index passed to showKeyboard.
     */
    int positionForListener = -1;

    public ParkingEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ParkingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ParkingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ParkingEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        // Attributes must be read first, because the views are built from the cell count and the
        // drawables.
        initAttrs(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParkingEditText, defStyleAttr, 0);
        mTextColor = typedArray.getColorStateList(R.styleable.ParkingEditText_contentTextColor);
        if (mTextColor == null) {
            mTextColor = ColorStateList.valueOf(getResources().getColor(android.R.color.primary_text_light));
        }
        // -1 marks an absent attribute; the pixel size is turned back into sp for
        // TextView.setTextSize.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.ParkingEditText_contentTextSize, -1);
        if (textSize != -1) {
            mTextSize = Util.px2sp(context, textSize);
        }
        mLineWidth = typedArray.getDimensionPixelSize(R.styleable.ParkingEditText_spaceWidth, Util.dp2px(getContext(), 5));
        mContentDrawable = typedArray.getDrawable(R.styleable.ParkingEditText_contentDrawable);
        mContentActiveDrawable = typedArray.getDrawable(R.styleable.ParkingEditText_contentActiveDrawable);
        pointDrawable = typedArray.getDrawable(R.styleable.ParkingEditText_pointDrawable);
        mPasswordLength = typedArray.getInt(R.styleable.ParkingEditText_contentNum, DEFAULT_PASSWORDLENGTH);
        typedArray.recycle();
        mPasswordArr = new String[mPasswordLength];
        mViewArr = new TextView[mPasswordLength];
    }

    /**
     * Rebuilds all child views and both arrays. The new arrays are all null, so the first
     * deleteContent call sets position to 0, calls showKeyboard(0) and ends the loop. Characters
     * are not carried over into the new grid.
     */
    public void setmPasswordLength(int mPasswordLength) {
        removeAllViews();
        this.mPasswordLength = mPasswordLength;
        mPasswordArr = new String[mPasswordLength];
        mViewArr = new TextView[mPasswordLength];
        initViews(mContext);
        if (position > 0){
            for (int i = 0 ; i < position ; i ++){
                deleteContent();
            }
        }
        clearContent();
    }

    private void initViews(Context context) {
        setShowDividers(SHOW_DIVIDER_NONE);
        setOrientation(HORIZONTAL);
        inflaterViews(context);
    }

    /**
     * With 8 cells the children are, in order: input view, cell 1, dot, cells 2 to 6, then the
     * last cell's frame. Every cell except the dot has width 0 and weight 1, so the cells share
     * the width equally.
     */
    private void inflaterViews(final Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.password_ime_delbug_fixed_edit_text, this);

        mInputView = (ImeDelBugFixedEditText) findViewById(R.id.inputView);
        mInputView.setMaxEms(mPasswordLength);
        // The length filter and max ems track the cell count.
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPasswordLength)});
        mInputView.setDelKeyEventListener(onDelKeyEventListener);
        setCustomAttr(mInputView, 0);
        mInputView.setBackground(mContentDrawable);
        // A null input type keeps the system keyboard from typing into the view, so cell contents
        // change only through this class.
        mInputView.setInputType(InputType.TYPE_NULL);
        mInputView.addTextChangedListener(textWatcher);
        mViewArr[0] = mInputView;

        // Runs from 1 to mPasswordLength - 2; the first and last cells are built outside this
        // loop.
        for (int i = 1; i < mPasswordLength - 1; i++) {
            if (i == 2) {
                View view = new View(mContext);
                LayoutParams layoutParams = new LayoutParams(15, 15);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.leftMargin = (int) (mLineWidth + AndroidUtils.INSTANCE.dip2Px(mContext, 4));
                layoutParams.rightMargin = (int) AndroidUtils.INSTANCE.dip2Px(mContext, 4);
                view.setBackground(pointDrawable);
                addView(view, layoutParams);
            }
            TextView item = (TextView) layoutInflater.inflate(R.layout.password_textview, null);
            setCustomAttr(item, i);
            if (mContentDrawable != null) {
                item.setBackground(mContentDrawable);
            }

            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = mLineWidth;
            addView(item, layoutParams);
            mViewArr[i] = item;
        }
        FrameLayout frameLayout = (FrameLayout) View.inflate(mContext, R.layout.layout_energy_item, null);
        energyText = frameLayout.findViewById(R.id.energyText);
        energyIcon = frameLayout.findViewById(R.id.energyIcon);
        energyText.setVisibility(GONE);
        frameLayout.setBackgroundResource(R.drawable.btn_energy_active_bg);
        // energyText keeps the last index, so its click handler refers to the last cell.
        setCustomAttr(energyText, mPasswordLength - 1);
        mViewArr[mPasswordLength - 1] = energyText;

        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = mLineWidth;
        frameLayout.setPadding(1, 1, 1, 1);
        addView(frameLayout, layoutParams);
        frameLayout.setOnClickListener(mOnClickListener);
    }

    /**
     * Tapping a filled cell moves position to it and calls startInput. Tapping an empty cell
     * leaves position unchanged and reopens input there. With a listener set, a tap on a filled
     * cell calls startInput twice, once directly and once through showKeyboard.
     */
    private void setCustomAttr(final TextView item, final int pos) {
        if (mTextColor != null) {
            item.setTextColor(mTextColor);
        }
        item.setTextSize(mTextSize);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && !TextUtils.isEmpty(mPasswordArr[pos])) {
                    position = pos;
                    mListener.startInput(position);
                }
                updateGridBackground();
                showKeyboard(position);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void showKeyboard(int position) {
        if (mListener != null) {
            mListener.startInput(position);
        }
        positionForListener = position;
    }

    private float touchDownX;

    /**
     * Skips the last index, whose frame keeps its own background; the cell at position gets the
     * active drawable and every other cell the normal one.
     */
    public void updateGridBackground() {

        for (int i = 0; i < mViewArr.length - 1; i++) {
            if (mViewArr[i] != null) {
                if (i == position) {
                    if (position == mPasswordLength - 1) {
                    }else {
                        mViewArr[i].setBackground(mContentActiveDrawable);
                    }
                } else {
                    mViewArr[i].setBackground(mContentDrawable);
                }
            }
        }
    }

    /**
     * Completion needs position at least mPasswordLength - 1 and no inner gap. Example with 8
     * cells, cells 0 to 6 filled and position 7: the content is 7 characters with no space, so
     * onInputFinish fires and the last cell stays optional.
     */
    private void notifyTextChanged() {
        String content = getContent();
        if (mListener != null) {
            mListener.onTextChanged(content);
        }

        if (position >= mPasswordLength - 1 && mListener != null && !content.contains(" ")) {
            mListener.onInputFinish(content);
        }

        if (mPasswordArr[mPasswordLength - 1] != null && !mPasswordArr[mPasswordLength - 1].equals(" ") && !mPasswordArr[mPasswordLength - 1].equals("")) {
            energyText.setVisibility(VISIBLE);
            energyIcon.setVisibility(GONE);
        } else {
            energyText.setVisibility(GONE);
            energyIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the superclass state together with the per-cell array, nulls included.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putStringArray("passwordArr", mPasswordArr);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String[] restored = bundle.getStringArray("passwordArr");
            Parcelable superData = bundle.getParcelable("instanceState");
            // Each saved cell is written back to the same index, so gaps stay where they were.
            mInputView.removeTextChangedListener(textWatcher);
            // Position ends one past the last non-null cell; the watcher is detached so refilling
            // the cells does not fire text callbacks.
            clearContent();
            for (int i = 0; i < restored.length && i < mPasswordArr.length; i++) {
                mPasswordArr[i] = restored[i];
                mViewArr[i].setText(restored[i]);
                if (restored[i] != null) {
                    position = i + 1;
                }
            }
            notifyTextChanged();
            updateGridBackground();
            mInputView.addTextChangedListener(textWatcher);
            // The superclass receives only the state it saved itself.
            state = superData;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Empty cells become spaces before trimming, so inner gaps appear as spaces while leading and
     * trailing empty cells vanish. Example: "A", null, "B", then all null gives "A B".
     */
    @Override
    public String getContent() {
        StringBuilder passwordStr = new StringBuilder();
        for (int i = 0; i < mPasswordArr.length; i++) {
            if (mPasswordArr[i] != null) {
                passwordStr.append(mPasswordArr[i]);
            } else {
                passwordStr.append(" ");
            }
        }
        return passwordStr.toString().trim();
    }

    /**
     * With 8 cells, cell 0 empty and cells 1 to 7 filled, the trimmed text is 7 characters with no
     * space, so this also returns true.
     */
    public Boolean isNotEmpty() {

        if (getContent().length() >= mPasswordLength -1 && !getContent().contains(" ")) {
            return true;
        }

        return false;
    }

    /**
     * Resets cells and position without notifying the listener and without switching the last
     * cell's icon.
     */
    @Override
    public void clearContent() {
        for (int i = 0; i < mPasswordArr.length; i++) {
            mPasswordArr[i] = null;
            mViewArr[i].setText(null);
        }
        position = 0;
        updateGridBackground();
    }

    @Override
    public void setContent(String content) {
        clearContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        char[] charArr = content.toCharArray();
        mInputView.removeTextChangedListener(textWatcher);
        position = 0;
        for (int i = 0; i < charArr.length; i++) {
            if (position < mPasswordArr.length) {
                mPasswordArr[position] = charArr[i] + "";
                mViewArr[position].setText(mPasswordArr[position]);
                position++;
            }
        }
        mInputView.addTextChangedListener(textWatcher);
        notifyTextChanged();
        updateGridBackground();
    }

    @Override
    public void appendContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        char[] charArr = content.toCharArray();
        mInputView.removeTextChangedListener(textWatcher);
        for (int i = 0; i < charArr.length; i++) {
            if (position < mPasswordArr.length) {
                mPasswordArr[position] = charArr[i] + "";
                mViewArr[position].setText(mPasswordArr[position]);
                position++;
            }
        }
        showKeyboard(position);
        notifyTextChanged();
        updateGridBackground();
        mInputView.addTextChangedListener(textWatcher);
    }

    @Override
    public void deleteContent() {
        onDelKeyEventListener.onDeleteClick();
    }

    @Override
    public void toggleContentVisibility() {
        boolean passWordVisibility = getPassWordVisibility();
        setContentVisibility(!passWordVisibility);
    }

    @Override
    public void setContentVisibility(boolean show) {

    }

    /**
     * Treats cell 0 as visible when it has no transformation method.
     */
    private boolean getPassWordVisibility() {
        return mViewArr[0].getTransformationMethod() == null;
    }

    /**
     * Its callbacks do nothing; it is detached and reattached around bulk writes.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void setOnContentChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * Sets the same input type on every cell, replacing the null type the first cell got during
     * inflation; any unlisted type falls back to a numeric password.
     */
    @Override
    public void setContentType(PasswordType passwordType) {
        boolean passWordVisibility = getPassWordVisibility();
        int inputType;
        switch (passwordType) {
            case NULL:
                inputType = InputType.TYPE_NULL;
                break;
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        for (TextView view : mViewArr) {
            view.setInputType(inputType);
        }
        setContentVisibility(passWordVisibility);
    }

    /**
     * Background calls on the row itself have no effect; the cells and the last cell's frame set
     * their own backgrounds.
     */
    @Override
    public void setBackground(Drawable background) {

    }

    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

    }

    @Override
    public void setBackgroundResource(int resId) {

    }

    /**
     * startInput receives the index where input should go next, onTextChanged the trimmed content,
     * and onInputFinish the content once it is complete.
     */
    public interface OnPasswordChangedListener {

        boolean startInput(int position);

        void onInputFinish(String result);

        void onTextChanged(String text);
    }
}
