/*
 * Binds the session_header_bar layout, a RelativeLayout root with an ImageView progress and a
 * TextView tvRefreshLab. inflate builds and optionally attaches the tree, and bind resolves both
 * children or throws, naming the missing one.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class SessionHeaderBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final TextView tvRefreshLab;

    private SessionHeaderBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView progress,
            @NonNull TextView tvRefreshLab) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvRefreshLab = tvRefreshLab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.session_header_bar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView is called on
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionHeaderBarBinding bind(@NonNull View rootView) {
        // progress is resolved first, then tvRefreshLab; if progress is missing, the second lookup
        // never runs and the error names progress.
        int id = R.id.progress;
        ImageView progress = (ImageView) rootView.findViewById(id);
        if (progress != null) {
            id = R.id.tvRefreshLab;
            TextView tvRefreshLab = (TextView) rootView.findViewById(id);
            if (tvRefreshLab != null) {
                // The root is cast only after both lookups pass, so a root that is not a
                // RelativeLayout surfaces as ClassCastException, not as a missing-view error.
                return new SessionHeaderBarBinding((RelativeLayout) rootView, progress, tvRefreshLab);
            }
        }
        // The numeric ID is converted to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
