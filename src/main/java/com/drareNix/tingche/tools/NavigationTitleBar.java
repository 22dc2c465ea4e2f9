/*
 * Builds a search header from an inflated layout with a back area, two search fields, a clear
 * button, a cancel button, a title and several action areas, which screens wire up through
 * setters. initViews looks up every view and attaches the default listeners. The back area
 * finishes the hosting Activity, the clear button empties the search content field, and the first
 * action area reports a message. The setters replace those listeners or attach new ones to the
 * other areas.
 */
package com.drareNix.tingche.tools;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.utils.ErrorHandler;

/**
 * Search title bar with back button, search fields and right-side actions.
 */
public class NavigationTitleBar extends RelativeLayout {

    // View
    protected View rootView;
    protected LayoutInflater inflater;

    // Children layout
    protected ImageView deleteButton;
    protected TextView cancelButton;
    protected LinearLayout leftLayout;
    protected LinearLayout leftLayouts;
    protected LinearLayout addMoreLayout;
    protected LinearLayout addMoreLayout2;
    protected LinearLayout qrLayout;
    protected LinearLayout editLayout;
    protected LinearLayout searchLayout;
    protected EditText searchContentView;
    protected EditText searchEditView;

    // Title TextView
    protected TextView appNameView;


    // Back button on click listener
    protected OnClickListener backClickListener;
    protected OnClickListener rightClickListener;
    protected TextView.OnEditorActionListener searchEditorListener;

    // Context
    private Context context;

    public NavigationTitleBar(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    public NavigationTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }


    private OnClickListener defaultRightClickListener() {

        // Returns the stored right listener, or a default that only reports a message through
        // ErrorHandler.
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

    private OnClickListener defaultBackClickListener() {

        OnClickListener onClickListener = backClickListener;

        if (onClickListener == null) {
            onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard if it is active, then finishes the Activity with
                    // base_slide_right_out. The cast throws ClassCastException unless the bar's
                    // context is an Activity.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v
                                        .getApplicationWindowToken(),
                                0);
                    }
                    ((Activity) NavigationTitleBar.this.getContext()).finish();
                    ((Activity) NavigationTitleBar.this.getContext())
                            .overridePendingTransition(0, AppResources.AnimResources.base_slide_right_out);

                }
            };
        }

        return onClickListener;
    }


    /**
     * Initializing views.
     */
    protected void initViews() {

        inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(AppResources.Layout.search_title, null);
        // The root must be added before the findViewById calls below, which search this view's
        // children and would return null otherwise.
        addView(rootView);
        deleteButton = (ImageView) findViewById(AppResources.Id.delete);
        cancelButton = (TextView) findViewById(AppResources.Id.cancel);
        addMoreLayout = (LinearLayout) findViewById(AppResources.Id.addMore);
        addMoreLayout2 = (LinearLayout) findViewById(AppResources.Id.addMore2);
        leftLayout = (LinearLayout) findViewById(AppResources.Id.leftLinearLayout);
        leftLayouts = (LinearLayout) findViewById(AppResources.Id.leftLinearLayouts);
        qrLayout = (LinearLayout) findViewById(AppResources.Id.leftLinearLayoutEWM);
        editLayout = (LinearLayout) findViewById(AppResources.Id.editLayout);
        searchLayout = (LinearLayout) findViewById(AppResources.Id.searchLayout);
        searchContentView = (EditText) findViewById(AppResources.Id.searchContent);
        searchEditView = (EditText) findViewById(AppResources.Id.searchEdit);
        appNameView = (TextView) findViewById(AppResources.Id.appName);
        // The back listener covers the whole left area, not a single button.
        leftLayout.setOnClickListener(defaultBackClickListener());
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only searchContentView, and leaves the text in searchEditView as it is.
                searchContentView.setText("");
            }
        });
        addMoreLayout.setOnClickListener(defaultRightClickListener());
    }

    public EditText getSearchEditView() {
        return searchEditView;
    }

    public EditText getSearchView() {
        return searchContentView;
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backClickListener = listener;
        // Passing null restores the default finishing behaviour.
        leftLayout.setOnClickListener(defaultBackClickListener());
    }

    public void setCancelOnClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        // The "more" listener goes on leftLayouts, which is separate from the back area
        // leftLayout.
        leftLayouts.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightClickListener = listener;
        // Goes through the stored listener field, while setRightOnClickListener1 sets the same
        // area's listener directly, so whichever runs last wins.
        addMoreLayout.setOnClickListener(defaultRightClickListener());
    }

    public void setRightOnClickListener1(OnClickListener listener) {
        addMoreLayout.setOnClickListener(listener);

    }

    public void setRightOnClickListener2(OnClickListener listener) {
        addMoreLayout2.setOnClickListener(listener);
    }

    public void setSearchOnClickListener(TextView.OnEditorActionListener searchEditorListener) {
        this.searchEditorListener = searchEditorListener;

        // Reacts to the keyboard's editor action in searchEditView, such as its search key, rather
        // than to clicks.
        searchEditView.setOnEditorActionListener(this.searchEditorListener);

    }

    public void setTitle(String title) {
        appNameView.setText(title);
    }

    public void setSearchContentOnClickListener(OnClickListener listener) {
        searchContentView.setOnClickListener(listener);
        // Making the field non-focusable lets a single tap reach the listener without focusing the
        // field or opening the keyboard, so the field acts like a button.
        searchContentView.setFocusable(false);
    }

}
