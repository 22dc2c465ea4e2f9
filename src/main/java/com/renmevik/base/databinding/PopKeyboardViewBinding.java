/*
 * Gives typed access to the views of the pop_keyboard_view layout: a FrameLayout root with change,
 * delete, gpvPlateNumber, keyboardView and xKeyBoardLayout beneath it. Callers either inflate
 * through an overload or wrap an existing tree with bind. bind looks up each required view in a
 * fixed order and either returns a complete binding or throws, so no partly filled instance is
 * ever produced.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.XKeyboardView;
import com.renmevik.base.widgets.gridPassword.GridPasswordView;

public final class PopKeyboardViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView change;

    @NonNull
    public final LinearLayout delete;

    @NonNull
    public final GridPasswordView gpvPlateNumber;

    @NonNull
    public final XKeyboardView keyboardView;

    @NonNull
    public final LinearLayout xKeyBoardLayout;

    private PopKeyboardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView change,
            @NonNull LinearLayout delete, @NonNull GridPasswordView gpvPlateNumber,
            @NonNull XKeyboardView keyboardView, @NonNull LinearLayout xKeyBoardLayout) {
        this.rootView = rootView;
        this.change = change;
        this.delete = delete;
        this.gpvPlateNumber = gpvPlateNumber;
        this.keyboardView = keyboardView;
        this.xKeyBoardLayout = xKeyBoardLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root take LayoutParams from parent
        // while staying detached until addView below.
        View root = inflater.inflate(R.layout.pop_keyboard_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopKeyboardViewBinding bind(@NonNull View rootView) {
        // Lookups run in the order change, delete, gpvPlateNumber, keyboardView, xKeyBoardLayout,
        // and id always holds the ID of the current step. If keyboardView is missing, for example,
        // id equals R.id.keyboardView when the nested ifs fall through.
        int id = R.id.change;
        ImageView change = (ImageView) rootView.findViewById(id);
        if (change != null) {
            id = R.id.delete;
            LinearLayout delete = (LinearLayout) rootView.findViewById(id);
            if (delete != null) {
                id = R.id.gpvPlateNumber;
                GridPasswordView gpvPlateNumber = (GridPasswordView) rootView.findViewById(id);
                if (gpvPlateNumber != null) {
                    id = R.id.keyboardView;
                    XKeyboardView keyboardView = (XKeyboardView) rootView.findViewById(id);
                    if (keyboardView != null) {
                        id = R.id.xKeyBoardLayout;
                        LinearLayout xKeyBoardLayout = (LinearLayout) rootView.findViewById(id);
                        if (xKeyBoardLayout != null) {
                            // The root is cast only after every child is found, so a root that is
                            // not a FrameLayout fails with ClassCastException rather than with the
                            // missing-view error.
                            return new PopKeyboardViewBinding((FrameLayout) rootView, change, delete,
                                    gpvPlateNumber, keyboardView, xKeyBoardLayout);
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup; the message uses the resource name, not the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
