/*
 * Binds the password_divider layout, which exposes no child views, so the binding only holds the
 * inflated root and returns it from getRoot. inflate creates the view and optionally adds it to a
 * parent, while bind just wraps an existing view.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class PasswordDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PasswordDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_divider, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordDividerBinding bind(@NonNull View rootView) {
        // Enforces the @NonNull contract at run time, failing with a message that names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PasswordDividerBinding(rootView);
    }
}
