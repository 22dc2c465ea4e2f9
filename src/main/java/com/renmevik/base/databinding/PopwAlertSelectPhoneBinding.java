/*
 * Binds the popw_alert_select_phone layout, whose LinearLayout root contains album, cancel,
 * photograph and pop_layout. Either inflate overload inflates the layout and ends in bind, which
 * also serves callers that already hold the inflated view. bind fails on the first absent child
 * instead of leaving any field null.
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
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class PopwAlertSelectPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * album and photograph are FrameLayout containers, and bind casts them as such.
     */
    @NonNull
    public final FrameLayout album;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final FrameLayout photograph;

    @NonNull
    public final LinearLayout popLayout;

    private PopwAlertSelectPhoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout album,
            @NonNull TextView cancel, @NonNull FrameLayout photograph,
            @NonNull LinearLayout popLayout) {
        this.rootView = rootView;
        this.album = album;
        this.cancel = cancel;
        this.photograph = photograph;
        this.popLayout = popLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwAlertSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwAlertSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popw_alert_select_phone, parent, false);
        if (attachToParent) {
            // Adding by hand after inflating with attachToRoot false means the returned root is
            // the layout itself rather than parent; a null parent here throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwAlertSelectPhoneBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so if album, cancel and photograph are found but pop_layout
        // is not, the exception names pop_layout.
        int id = R.id.album;
        FrameLayout album = (FrameLayout) rootView.findViewById(id);
        if (album != null) {
            id = R.id.cancel;
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel != null) {
                id = R.id.photograph;
                FrameLayout photograph = (FrameLayout) rootView.findViewById(id);
                if (photograph != null) {
                    id = R.id.pop_layout;
                    LinearLayout popLayout = (LinearLayout) rootView.findViewById(id);
                    if (popLayout != null) {
                        // The root is cast to LinearLayout only on success; a root of another type
                        // throws ClassCastException.
                        return new PopwAlertSelectPhoneBinding((LinearLayout) rootView, album, cancel,
                                photograph, popLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
