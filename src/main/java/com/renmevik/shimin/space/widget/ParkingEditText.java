/*
 * A row of single-character cells for a parking-space code, driven by calls rather than by typing.
 * The first cell is an ImeDelBugFixedEditText with input type TYPE_NULL, and the middle cells are
 * TextViews, with a dot drawn before the third cell. The last cell is a frame that shows an icon
 * while empty and the character once filled. mPasswordArr holds one string or null per cell, and
 * mViewArr holds the view shown for it. position is the next cell to fill. setContent,
 * appendContent and deleteContent move position, and then notifyTextChanged and
 * updateGridBackground refresh the listener and the highlight.
 */
package com.renmevik.shimin.space.widget;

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
import com.renmevik.shimin.space.R;

public class ParkingEditText extends LinearLayout implements ContentChangeView {
    private Context mContext;
    //默认密码个数
    private static final int DEFAULT_PASSWORDLENGTH = 8;

    //输入框之间的间距
    private int mLineWidth;
    //密码个数
    private int mPasswordLength;
    private static final int DEFAULT_TEXTSIZE = 16;
    private int mTextSize = DEFAULT_TEXTSIZE;
    private ColorStateList mTextColor;
    private Drawable mContentDrawable;
    private Drawable mContentActiveDrawable;
    private Drawable pointDrawable;
    private ImageView energyIcon;
    private TextView energyText;
    //输入内容数组
    private String[] mPasswordArr;
    //每个数字文本颜色控件
    private TextView[] mViewArr;
    //点击最后一项时弹出键盘进行输入
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the last cell reports the current insertion position, not that cell's own
            // index.
            showKeyboard(position);
        }
    };

    //真正的输入框
    private ImeDelBugFixedEditText mInputView;
    private OnPasswordChangedListener mListener;

    public ParkingEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ParkingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ParkingEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ParkingEditText(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }
    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        // initAttrs must run first because it allocates mPasswordArr and mViewArr, which
        // inflaterViews fills by index.
        initAttrs(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initAttrs(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParkingEditText, defStyleAttr, 0);
        mTextColor = ta.getColorStateList(R.styleable.ParkingEditText_contentTextColor);
        if(mTextColor == null) {
            // With no contentTextColor attribute, the framework's light-theme primary text colour
            // is used.
            mTextColor = ColorStateList.valueOf(getResources().getColor(android.R.color.primary_text_light));
        }
        final int textSize = ta.getDimensionPixelSize(R.styleable.ParkingEditText_contentTextSize, -1);
        if (textSize != -1) {
            // The attribute comes in pixels and is converted to sp, because setTextSize(int) later
            // reads the number as sp.
            mTextSize = Util.px2sp(context, textSize);
        }

        mLineWidth = ta.getDimensionPixelSize(R.styleable.ParkingEditText_spaceWidth, Util.dp2px(getContext(),5));

        mContentDrawable = ta.getDrawable(R.styleable.ParkingEditText_contentDrawable);
        mContentActiveDrawable = ta.getDrawable(R.styleable.ParkingEditText_contentActiveDrawable);

        pointDrawable = ta.getDrawable(R.styleable.ParkingEditText_pointDrawable);

        // contentNum sets the cell count, 8 by default, including the last cell.
        mPasswordLength = ta.getInt(R.styleable.ParkingEditText_contentNum, DEFAULT_PASSWORDLENGTH);
        ta.recycle();
        mPasswordArr = new String[mPasswordLength];
        mViewArr = new TextView[mPasswordLength];
    }
    public void setmPasswordLength(int mPasswordLength){
        // Old child views are dropped and both arrays reallocated before rebuilding, so no view
        // from the previous layout survives. clearContent at the end leaves the row empty with
        // position 0.
        removeAllViews();
        this.mPasswordLength = mPasswordLength;
        mPasswordArr = new String[mPasswordLength];
        mViewArr = new TextView[mPasswordLength];
        initViews(mContext);
        if(position > 0){
            for (int i=0;i<position;i++){
                deleteContent();
            }
        }
        clearContent();
    }

    /**
     * 初始化界面
     */
    private void initViews(final Context context) {
        setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);//默认模式
        setOrientation(LinearLayout.HORIZONTAL);
        inflaterViews(context);
    }

    /**
     * 创建显示界面
     *
     * @param context
     */
    private void inflaterViews(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated input view is attached as the first child and serves as cell 0.
        inflater.inflate(R.layout.password_ime_delbug_fixed_edit_text, this);
        mInputView = (ImeDelBugFixedEditText) findViewById(R.id.inputView);
        mInputView.setMaxEms(mPasswordLength);
        mInputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mPasswordLength) });
        mInputView.setDelKeyEventListener(onDelKeyEventListener);
        setCustomAttr(mInputView, 0);
        mInputView.setBackground(mContentDrawable);
        // TYPE_NULL keeps the system keyboard from handling this view, so characters enter only
        // through setContent and appendContent.
        mInputView.setInputType(InputType.TYPE_NULL);
        int i =0;
        mInputView.addTextChangedListener(textWatcher);
        mViewArr[i++] = mInputView;
        //动态添加输入格并且设置其background
        for (; i < mPasswordLength - 1; i++) {
            // The dot is a 15×15 pixel view inserted before cell 2. With the default 8 cells the
            // row reads two cells, the dot, then the remaining six. It only appears when there are
            // more than three cells.
            if (i == 2)  {
                View view = new View(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15,15);
                params.gravity = Gravity.CENTER;
                params.leftMargin = (int) (mLineWidth + AndroidUtils.INSTANCE.dip2Px(mContext, 4));
                params.rightMargin = (int)AndroidUtils.INSTANCE.dip2Px(mContext, 4);
                view.setBackground(pointDrawable);
                addView(view, params);
            }

            TextView textView = (TextView) inflater.inflate(R.layout.password_textview, null);
            setCustomAttr(textView, i);
            if (mContentDrawable != null) {
                textView.setBackground(mContentDrawable);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.CENTER;
            params.leftMargin = mLineWidth;
            addView(textView, params);
            mViewArr[i] = textView;
        }
        // The last cell is a FrameLayout holding energyText and energyIcon. The text stays hidden
        // until notifyTextChanged sees a value in the last slot.
        FrameLayout view = (FrameLayout) View.inflate(mContext,R.layout.layout_energy_item,null);
        energyText = view.findViewById(R.id.energyText);
        energyIcon = view.findViewById(R.id.energyIcon);
        energyText.setVisibility(View.GONE);
        view.setBackgroundResource(R.drawable.btn_energy_active_bg);
        setCustomAttr(energyText, mPasswordLength - 1);
        // Storing energyText in mViewArr lets setContent and deleteContent write the last
        // character the same way as the other cells.
        mViewArr[mPasswordLength - 1] = energyText;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER;
        params.leftMargin = mLineWidth;
        view.setPadding(1,1,1,1);
        addView(view, params);
        view.setOnClickListener(mOnClickListener);
    }
    private void setCustomAttr(final TextView textView, final int pos) {
        if (mTextColor != null) {
            textView.setTextColor(mTextColor);
        }
        textView.setTextSize(mTextSize);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    // Only a filled cell moves the insertion point there. Tapping an empty cell
                    // keeps position, so input continues at the next free cell. When a filled cell
                    // is tapped, startInput is called here and again through showKeyboard.
                    if(!TextUtils.isEmpty(mPasswordArr[pos])){
                        position = pos;
                        mListener.startInput(position);
                    }
                }
                updateGridBackground();
                showKeyboard(position);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    private float touchDownX;
    /**
     * This opens no system keyboard. It tells the listener where input should go and remembers
     * that index in positionForListener.
     */
    public  void showKeyboard(final int position){
        if(mListener != null){
            mListener.startInput(position);
        }
        positionForListener = position;
    }
    public void updateGridBackground() {
        // The loop stops before the last index, so the energy cell's background is never replaced.
        // Only the cell at position gets the active drawable. When position is past the last
        // regular cell, nothing is highlighted.
        for(int i = 0; i < mViewArr.length-1; i++){
            if(mViewArr[i] != null){
                if(i == position){
                    if(position != mPasswordLength - 1){
                        mViewArr[i].setBackground(mContentActiveDrawable);
                    }
                }else{
                    mViewArr[i].setBackground(mContentDrawable);
                }
            }
        }
    }

    //删除数字的监听
    private ImeDelBugFixedEditText.OnDelKeyEventListener onDelKeyEventListener = new ImeDelBugFixedEditText.OnDelKeyEventListener() {
        @Override
        public void onDeleteClick() {
            // After the last cell is filled, position equals mPasswordLength, so the final branch
            // starts the search from the last cell.
            int index ;//要删除的位置
            if (position < 0) {
                if(getContent().length()>0){
                    index = mPasswordArr.length - 1;
                }else{
                    index = mPasswordArr.length - 1;
                }

            } else if (position >= 0 && position < mPasswordLength) {
                index = position;
            } else {
                index = mPasswordArr.length - 1;
            }
            //从后往前找到第一个有值的输入框并删除
            for (; index >= 0; index--) {
                if(mPasswordArr[index] == null){
                    //如果当前数组的值为null，当前输入框的值也必须为null
                    mViewArr[index].setText(null);
                    continue;
                }else{
                    mPasswordArr[index] = null;
                    mViewArr[index].setText(null);
                    position = index;
                    notifyTextChanged();
                }
                break;
            }
            //如果当前数组的值全都为null了，说明当前的position为初始位置
            if(index == -1){
                if(mInputView.isFocused()){
                    position = 0;
                }else{
                    position = 0;
                }
            }
            updateGridBackground();
            showKeyboard(position);

        }
    };
    /**
     * position is the index of the next cell to fill. It ranges from 0 up to mPasswordLength,
     * which it reaches once every cell is filled.
     */
    int position = 0;
    /**
     * positionForListener holds the last index passed to showKeyboard, and -1 before any call.
     */
    int positionForListener = -1;
    /**
     * This watcher reacts to nothing. It is detached and re-attached around bulk updates to the
     * input view.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    };
    private void notifyTextChanged() {
        String content = getContent();
        if(mListener != null){
            mListener.onTextChanged(content);
        }
        // Completion needs the insertion point at or past the last cell's index and no gaps.
        // Example with 8 cells: cells 0–6 filled gives position 7 and content "ABCDEFG", so
        // onInputFinish fires without the last cell. A null at cell 2 would leave a space and
        // block it.
        if(position >= mPasswordLength - 1 && mListener != null && !content.contains(" "))
            mListener.onInputFinish(content);
        // The last cell shows its character only when it holds a non-blank value. Otherwise the
        // icon is shown instead.
        if(mPasswordArr[mPasswordLength-1] == null || (mPasswordArr[mPasswordLength-1].equals(" ") || mPasswordArr[mPasswordLength-1].equals(""))){
            energyText.setVisibility(GONE);
            energyIcon.setVisibility(VISIBLE);
        }else{
            energyText.setVisibility(VISIBLE);
            energyIcon.setVisibility(GONE);
        }
    }

    /**
     * 状态的保存与恢复，当界面发生突然销毁或者因内存不足发生释放时会自动保存状态，这里将密码的数组保存
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the cell strings are saved, beside the superclass state. The views are refilled
        // from them on restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putStringArray("passwordArr", mPasswordArr);
        return bundle;
    }

    /**
     * 将状态进行恢复
     */
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            final String[] restored = bundle.getStringArray("passwordArr");
            final Parcelable superState = bundle.getParcelable("instanceState");
            // Each saved cell is written back to the same index, so gaps stay where they were.
            mInputView.removeTextChangedListener(textWatcher);
            clearContent();
            // Copying stops at the shorter of the saved and current arrays. position ends one past
            // the last filled index: saved [A, B, null, D, …] gives position 4.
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
            super.onRestoreInstanceState(superState);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Empty cells become spaces and the result is trimmed. Outer gaps vanish, but inner gaps stay:
     * [null, A, B, null] gives "AB", and [A, null, B] gives "A B".
     */
    public String getContent() {
        final StringBuilder passwordString = new StringBuilder();
        for (int i = 0; i < mPasswordArr.length; i++) {
            if (mPasswordArr[i] != null) {
                passwordString.append(mPasswordArr[i]);
            } else {
                passwordString.append(" ");
            }
        }
        return passwordString.toString().trim();
    }
    /**
     * Filled means at least mPasswordLength-1 characters with no inner gap, so the last cell is
     * optional here as well.
     */
    public Boolean isNotEmpty(){
        return getContent().length() >= mPasswordLength - 1 && !getContent().contains(" ");
    }
    @Override
    public void clearContent() {
        // Every cell and its view are emptied, position returns to 0 and the highlight is redrawn
        // on cell 0.
        for (int i = 0; i < mPasswordArr.length; i++) {
            mPasswordArr[i] = null;
            mViewArr[i].setText(null);
        }
        position = 0;
        updateGridBackground();
    }

    @Override
    public void setContent(final String password) {
        // Characters fill cells from index 0 and any beyond the cell count are dropped. With 8
        // cells, "ABC1234X9" stores the first 8 characters and leaves position at 8.
        clearContent();
        if (TextUtils.isEmpty(password)) {
            return;
        }
        final char[] chars = password.toCharArray();
        mInputView.removeTextChangedListener(textWatcher);
        position = 0;

        for (int i = 0; i < chars.length; i++) {
            //更新禁用键盘数据并显示
            if (position < mPasswordArr.length) {
                mPasswordArr[position] = chars[i] + "";
                mViewArr[position].setText(mPasswordArr[position]);
                position++;
            }
        }
        mInputView.addTextChangedListener(textWatcher);
        notifyTextChanged();
        updateGridBackground();
    }

    /**
     * Unlike setContent, this continues from the current position without clearing, and tells the
     * listener the new position.
     */
    public void appendContent(final String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        final char[] chars = password.toCharArray();
        mInputView.removeTextChangedListener(textWatcher);
        for (int i = 0; i < chars.length; i++) {

            //更新禁用键盘数据并显示
            if (position < mPasswordArr.length) {
                mPasswordArr[position] = chars[i] + "";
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
        // This takes the same path as the input view's delete key, clearing the nearest filled
        // cell at or before position.
        onDelKeyEventListener.onDeleteClick();
    }
    @Override
    public void toggleContentVisibility() {
        // Visibility is read from the first cell's transformation method and the opposite value is
        // passed on.
        final boolean visible = !getPassWordVisibility();
        setContentVisibility(visible);
    }

    @Override
    public void setContentVisibility(final boolean visible) {
    }

    /**
     * Background calls made on this layout itself are ignored. The row's look comes only from the
     * per-cell drawables set in inflaterViews.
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
    public void setBackgroundResource(int resid) {

    }

    /**
     * @return if the password is in visible mode
     */
    private boolean getPassWordVisibility() {
        // Content counts as visible when the first cell has no transformation method.
        return (mViewArr[0].getTransformationMethod() == null);
    }

    /**
     * @param listener set it to listen password changes
     */
    @Override
    public void setOnContentChangedListener(final OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * change type of soft input
     */
    @Override
    public void setContentType(final PasswordType passwordType) {
        final boolean visible = getPassWordVisibility();
        int typeface = InputType.TYPE_CLASS_TEXT;
        int type = InputType.TYPE_NULL;
        // Each case pairs a class with a password variation. NULL sets both to TYPE_NULL, giving
        // 0, and any type not listed falls back to numeric password.
        switch (passwordType) {
            case TEXT:
                type = InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case NULL:
                typeface = InputType.TYPE_NULL;
                type = InputType.TYPE_NULL;
                break;
            case TEXTVISIBLE:
                type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                type = InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            case NUMBER:
                typeface = InputType.TYPE_CLASS_NUMBER;
                type = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
            default:
                typeface = InputType.TYPE_CLASS_NUMBER;
                type = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }

        for(int i=0;i<mViewArr.length;i++){
            // The combined class and variation flags are applied to every cell, including the
            // input view and the last cell.
            final int input = typeface | type;
            mViewArr[i].setInputType(input);
        }

        setContentVisibility(visible);
    }
    /**
     * The row calls onTextChanged on every change, onInputFinish once the content passes the
     * completion check in notifyTextChanged, and startInput with the cell index where input should
     * go.
     */
    public interface OnPasswordChangedListener {
        /**
         * Fires when the password is changed
         *
         * @param password
         */
        void onTextChanged(String password);

        void onInputFinish(String password);

        boolean startInput(int pos);
    }
}
