/*
 * Builds a top bar from an inflated layout with left, centre and right areas, a back button and a
 * title, and gives screens methods to add, remove and style those parts. Every constructor runs
 * initViews first, because the other public methods use the views it looks up. Clicks on the left
 * area fall back to finishing the hosting Activity, and clicks on the right area fall back to an
 * error report, unless a screen supplies its own listener. The colour modes set title colour, back
 * icon and background together.
 */
package com.drareNix.tingche.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.renmevik.tingche.R;

import java.util.ArrayList;

/**
 * Navigation bar with title, back-button and content view.
 */

public class NavigationBar extends RelativeLayout {

    // View
    protected View rootView;
    protected LayoutInflater inflater;

    // Children layout
    protected LinearLayout leftLayout;
    protected LinearLayout centerLayout;
    protected LinearLayout rightLayout;

    // Back button at most left
    protected ImageView backButton;

    protected ArrayList<View> leftViews;
    protected ArrayList<View> rightViews;

    // Title TextView
    protected TextView titleView;

    // Back button on click listener
    protected OnClickListener backClickListener;
    protected OnClickListener rightClickListener;

    // Context
    private Context context;

    private boolean contentSet;

    public NavigationBar(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initViews();
    }

    private OnClickListener defaultBackClickListener() {

        // Returns the screen's listener when one is stored. Otherwise it returns a default that
        // hides the soft keyboard, finishes the Activity and plays the slide-out animation.
        OnClickListener onClickListener = backClickListener;

        if (onClickListener == null) {
            onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method is active, before finishing.
                    // The later cast of the bar's context to Activity throws ClassCastException
                    // when the bar was created with any other context.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v
                                        .getApplicationWindowToken(),
                                0);
                    }
                    ((Activity) NavigationBar.this.getContext()).finish();
                    ((Activity) NavigationBar.this.getContext())
                            .overridePendingTransition(0, AppResources.AnimResources.slide_out_right);

                }
            };
        }

        return onClickListener;
    }

    private OnClickListener defaultRightClickListener() {

        OnClickListener onClickListener = rightClickListener;

        if (onClickListener == null) {
            onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ErrorHandler.getInstance().report ( "okhttp onclick rightLinearLayout ... " );

                }
            };
        }

        return onClickListener;
    }

    public TextView addRightText(int position, int color) {
        // position is passed to setText(int) and color to getColor, so both must be resource ids,
        // not a literal string or colour value. The side padding is whatever DateUtils.dpToPx
        // returns for 8.0F.
        int padding = DateUtils.dpToPx ( context, 8.0F );
        TextView textView = new TextView ( context );
        textView.setPadding ( padding, 0, padding, 0 );
        textView.setTextSize ( 16 );
        textView.setText ( position );
        textView.setTextColor ( context.getResources ().getColor ( color ) );
        // Goes through addRightView, so a colour resource that resolves to pure white is replaced
        // there.
        addRightView ( textView );
        return textView;
    }

    /**
     * Initializing views.
     */
    protected void initViews() {
        leftViews = new ArrayList<View>();
        rightViews = new ArrayList<View>();

        inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added as a child, so the layout root's own layout_
        // attributes are not applied.
        rootView = inflater.inflate(AppResources.Layout.navigation_bar, null);
        addView(rootView);

        leftLayout = (LinearLayout) rootView.findViewById(AppResources.Id.leftLinearLayout);
        centerLayout = (LinearLayout) rootView.findViewById(AppResources.Id.centerLinearLayout);
        rightLayout =(LinearLayout) rootView.findViewById(AppResources.Id.rightLinearLayout);

        titleView = (TextView) rootView.findViewById(AppResources.Id.titleTextView);

        // The back button is only an image, and the click listener sits on the whole left area, so
        // taps on non-clickable children of that area, such as this image, trigger the back
        // action.
        backButton = (ImageView) inflater.inflate(AppResources.Layout.navigation_bar_back_button, null);

        leftLayout.setOnClickListener(defaultBackClickListener());
        leftLayout.addView(backButton);
    }

    public void addRightImage(int drawableIntId) {
        ImageView button = (ImageView) inflater.inflate(AppResources.Layout.navigation_bar_right_view, null);
        button.setImageResource(drawableIntId);

        addRightView(button);
    }

    public void addRightButton(String title, OnClickListener listener) {
        TextView textView = (TextView) inflater.inflate(AppResources.Layout.navigation_bar_confirm_button, null);
        textView.setText(title);
        // White is set before addRightView so that method sees it and swaps in the bar's action
        // colour. Setting it afterwards would leave the text white.
        textView.setTextColor(getResources().getColor(AppResources.ColorResources.white));
        textView.setTextSize(15);
        // This padding is 12 raw pixels, unlike the dp-based padding of addRightText.
        textView.setPadding(12, 0, 12, 0);
        addRightView(textView);
        textView.setOnClickListener(listener);
    }

    // The same helpers under the names the screens call them by.
    public TextView setRightText(int textRes, int colorRes) { return addRightText(textRes, colorRes); }
    public void setRightText(String title, OnClickListener listener) { addRightButton(title, listener); }
    public void setRightButton(String title, OnClickListener listener) { addRightButton(title, listener); }
    public void setRightImage(int drawableIntId) { addRightImage(drawableIntId); }

    public void addLeftView(View leftView) {
        leftLayout.addView(leftView);
    }

    /**
     * A right-hand action text given in white (as the screens and helpers above give it) takes the
     * bar's action colour instead, since white does not read on the near-white bar.
     */
    public void addRightView(View rightView) {
        // The test is exact equality with opaque white (Color.WHITE), so off-white or translucent
        // white text keeps its colour.
        if (rightView instanceof TextView && ((TextView) rightView).getCurrentTextColor() == Color.WHITE) {
            ((TextView) rightView).setTextColor(getResources().getColor(R.color.old_bar_action_text));
        }
        rightLayout.addView(rightView);

    }

    public int getLeftViewsCount() {
        // Counts the back button too, so this is 1 right after construction and 2 after one
        // addLeftView.
        return leftLayout.getChildCount();
    }

    public View getRightLinearLayout() {
        return rightLayout;
    }

    public int getRightViewsCount() {
        return rightLayout.getChildCount();
    }

    public float getTitleSize() {
        // TextView.getTextSize returns pixels while setTitleSize passes sp to setTextSize, so this
        // value cannot be fed straight back into setTitleSize.
        return titleView.getTextSize();
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void removeLeftView(View leftView) {
        leftLayout.removeView(leftView);
    }

    public void removeRightView(View rightView) {
        rightLayout.removeView(rightView);
    }

    public void setBackButton(ImageView backButton) {
        // The new button goes in at index 0 to stay leftmost and gets the back listener itself,
        // while the left area keeps the listener it already had.
        leftLayout.removeView(this.backButton);
        this.backButton = backButton;
        this.backButton.setOnClickListener(defaultBackClickListener());
        leftLayout.addView(this.backButton, 0);
    }

    public void setBackButtonBg(int backButton) {
        this.backButton.setImageResource(backButton);
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backClickListener = listener;
        // Re-applies the listener to the left area. Passing null restores the default finishing
        // behaviour.
        leftLayout.setOnClickListener(defaultBackClickListener());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Applies the colour to the inflated root view rather than to this RelativeLayout. The
        // mode setters below reach it through this override.
        rootView.setBackgroundColor(color);
    }

    public void setBackgroundImage(int resId) {
        rootView.setBackgroundResource(resId);
    }

    public void setBackgroundPadding(int left, int top, int right, int bottom) {
        rootView.setPadding(left, top, right, bottom);
    }


    public void setBlackMode() {
        setTitleColor(getResources().getColor(AppResources.ColorResources.white));
        setBackButtonBg(AppResources.DrawableResources.back_button_white);
        setBackgroundColor(getResources().getColor(AppResources.ColorResources.black));
    }

    public void setContentView(View view) {
        // Clears the centre area first so that repeated calls swap the content instead of stacking
        // it.
        centerLayout.removeAllViews();
        centerLayout.addView(view);
        contentSet = true;
    }

    public void setRedMode() {
        setTitleColor(getResources().getColor(AppResources.ColorResources.white));
        setBackButtonBg(AppResources.DrawableResources.back_button_white);
        setBackgroundColor(getResources().getColor(AppResources.ColorResources.red));
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightClickListener = listener;
        // Like the back listener, this covers the whole right area. Without a listener, the
        // default only reports a message through ErrorHandler.
        rightLayout.setOnClickListener(defaultRightClickListener());

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitleWidth(int dpWidth) {
        int pxWidth = DateUtils.dpToPixels(context, dpWidth);

        // Relies on the centre area already having layout params from the inflated layout.
        // Changing the width and setting the params back makes the view lay out again.
        ViewGroup.LayoutParams layoutParams = centerLayout.getLayoutParams();
        layoutParams.width = pxWidth;
        centerLayout.setLayoutParams(layoutParams);
    }

    public void setWhiteMode() {
        setTitleColor(getResources().getColor(AppResources.ColorResources.dark_gray));
        // Unlike the black and red modes, the white mode uses a background drawable instead of a
        // solid colour.
        setBackButtonBg(AppResources.DrawableResources.fh);
        setBackgroundImage(AppResources.DrawableResources.navigation_bar_white);
    }

}
