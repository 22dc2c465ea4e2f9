/*
 * Binds the popw_alert_select_content layout and exposes five of its descendants, cancel, content,
 * popLayout, right and view, next to a FrameLayout root. Creation always passes through bind. bind
 * checks that every one of these views exists before the private constructor runs, so each public
 * field is non-null once an instance exists.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.datepicker.view.ContentPick;

public final class PopwAlertSelectContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    /**
     * Typed as ContentPick from the datepicker package; bind casts to that class, so a different
     * view type under this ID fails with ClassCastException.
     */
    @NonNull
    public final ContentPick content;

    @NonNull
    public final ConstraintLayout popLayout;

    @NonNull
    public final TextView right;

    /**
     * Kept as a plain View: bind applies no cast, so any view type under R.id.view is accepted.
     */
    @NonNull
    public final View view;

    private PopwAlertSelectContentBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
            @NonNull ContentPick content, @NonNull ConstraintLayout popLayout,
            @NonNull TextView right, @NonNull View view) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.popLayout = popLayout;
        this.right = right;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwAlertSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwAlertSelectContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popw_alert_select_content, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwAlertSelectContentBinding bind(@NonNull View rootView) {
        // Lookup order is cancel, content, pop_layout, right, view. id is updated before each
        // step, so a failure at right leaves id equal to R.id.right for the message.
        int id = R.id.cancel;
        TextView cancel = (TextView) rootView.findViewById(id);
        if (cancel != null) {
            id = R.id.content;
            ContentPick content = (ContentPick) rootView.findViewById(id);
            if (content != null) {
                id = R.id.pop_layout;
                ConstraintLayout popLayout = (ConstraintLayout) rootView.findViewById(id);
                if (popLayout != null) {
                    id = R.id.right;
                    TextView right = (TextView) rootView.findViewById(id);
                    if (right != null) {
                        id = R.id.view;
                        View view = rootView.findViewById(id);
                        if (view != null) {
                            return new PopwAlertSelectContentBinding((FrameLayout) rootView, cancel,
                                    content, popLayout, right, view);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its package-qualified name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
