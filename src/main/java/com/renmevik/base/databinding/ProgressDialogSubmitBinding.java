/*
 * Binds the progress_dialog_submit layout, a FrameLayout root with loading_msg_tv and progressBar
 * beneath it. bind looks up those two views and builds the instance. The inflate overloads only
 * create the view tree and optionally attach it before delegating to bind.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class ProgressDialogSubmitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set by bind to the root itself rather than found by ID, so this is the same FrameLayout that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout linearLayout;

    @NonNull
    public final TextView loadingMsgTv;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressDialogSubmitBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout linearLayout, @NonNull TextView loadingMsgTv,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.loadingMsgTv = loadingMsgTv;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_dialog_submit, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogSubmitBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any child lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;

        // loading_msg_tv is checked before progressBar, and whichever is missing first is named in
        // the exception; for example, R.id.progressBar is named when only the text view exists.
        int id = R.id.loading_msg_tv;
        TextView loadingMsgTv = (TextView) rootView.findViewById(id);
        if (loadingMsgTv != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar != null) {
                return new ProgressDialogSubmitBinding((FrameLayout) rootView, frameLayout,
                        loadingMsgTv, progressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
