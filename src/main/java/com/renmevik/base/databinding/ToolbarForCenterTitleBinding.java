/*
 * Binds the toolbar_for_center_title layout, a FrameLayout root with iconBack, rightTextFl,
 * titleView and toolbar beneath it. inflate inflates and optionally attaches the tree. bind then
 * locates every child in turn and either builds the binding or throws, naming the first one that
 * is absent.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class ToolbarForCenterTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout here, while NavigationBarBinding casts the view under the same ID name to
     * IconfontTextView; each binding resolves iconBack within its own layout.
     */
    @NonNull
    public final FrameLayout iconBack;

    @NonNull
    public final FrameLayout rightTextFl;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout toolbar;

    private ToolbarForCenterTitleBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout iconBack, @NonNull FrameLayout rightTextFl,
            @NonNull TextView titleView, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.rightTextFl = rightTextFl;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarForCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarForCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_for_center_title, parent, false);
        // parent must not be null in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarForCenterTitleBinding bind(@NonNull View rootView) {
        // The order is iconBack, rightTextFl, titleView, toolbar. Because id is reassigned before
        // each findViewById, a layout lacking only toolbar produces a message naming toolbar's
        // resource.
        int id = R.id.iconBack;
        FrameLayout iconBack = (FrameLayout) rootView.findViewById(id);
        if (iconBack != null) {
            id = R.id.rightTextFl;
            FrameLayout rightTextFl = (FrameLayout) rootView.findViewById(id);
            if (rightTextFl != null) {
                id = R.id.titleView;
                TextView titleView = (TextView) rootView.findViewById(id);
                if (titleView != null) {
                    id = R.id.toolbar;
                    RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
                    if (toolbar != null) {
                        // The root cast comes last, so a root of another type throws
                        // ClassCastException even when all four children exist.
                        return new ToolbarForCenterTitleBinding((FrameLayout) rootView, iconBack, rightTextFl,
                                titleView, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
