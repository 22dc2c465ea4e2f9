/*
 * Binds the password_ime_delbug_fixed_edit_text layout, whose content is inflated straight into a
 * caller-supplied parent instead of under a root of its own. The binding therefore treats that
 * parent as its root and finds inputView beneath it.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.gridPassword.ImeDelBugFixedEditText;

public final class PasswordImeDelbugFixedEditTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImeDelBugFixedEditText inputView;

    private PasswordImeDelbugFixedEditTextBinding(@NonNull View rootView,
                                                  @NonNull ImeDelBugFixedEditText inputView) {
        this.rootView = rootView;
        this.inputView = inputView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordImeDelbugFixedEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent) {
        // Unlike the other bindings here, a parent is mandatory, and a null one is rejected before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so parent, not the
        // inflated layout, is the view handed to bind.
        inflater.inflate(R.layout.password_ime_delbug_fixed_edit_text, parent);
        return bind(parent);
    }

    @NonNull
    public static PasswordImeDelbugFixedEditTextBinding bind(@NonNull View rootView) {
        int id = R.id.inputView;
        ImeDelBugFixedEditText inputView = (ImeDelBugFixedEditText) rootView.findViewById(id);
        // Null means no view with this ID exists anywhere under rootView; the message carries the
        // resource name of inputView's ID.
        if (inputView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PasswordImeDelbugFixedEditTextBinding(rootView, inputView);
    }
}
