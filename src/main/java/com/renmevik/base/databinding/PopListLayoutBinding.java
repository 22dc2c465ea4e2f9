/*
 * Holds references to the cancel TextView, the pop_layout LinearLayout and the recyclerView inside
 * the pop_list_layout layout, whose root is a FrameLayout. The inflate overloads create the tree
 * and pass it to bind. bind performs the lookups and also serves as the entry point for an already
 * inflated view.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class PopListLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    /**
     * Found under the XML ID pop_layout.
     */
    @NonNull
    public final LinearLayout popLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private PopListLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
            @NonNull LinearLayout popLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.popLayout = popLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_list_layout, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopListLayoutBinding bind(@NonNull View rootView) {
        // Three nested lookups run in turn: cancel, then pop_layout, then recyclerView. On the
        // first null, id still names that view for the error below, so if cancel and pop_layout
        // exist but recyclerView does not, the message reports recyclerView's resource name.
        int id = R.id.cancel;
        TextView cancel = (TextView) rootView.findViewById(id);
        if (cancel != null) {
            id = R.id.pop_layout;
            LinearLayout popLayout = (LinearLayout) rootView.findViewById(id);
            if (popLayout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView != null) {
                    // A root that is not a FrameLayout fails here with ClassCastException.
                    return new PopListLayoutBinding((FrameLayout) rootView, cancel, popLayout, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
