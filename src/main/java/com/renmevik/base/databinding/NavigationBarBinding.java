/*
 * Wraps an inflated navigation_bar layout and exposes typed references to its child views as final
 * fields. Both inflate overloads create the view tree, optionally add it to a parent, and end in
 * bind. bind performs every lookup and builds the instance through the private constructor.
 * Because the fields are set once there, each binding stays tied to the view tree it was built
 * from.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.IconfontTextView;

public final class NavigationBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by ID: bind passes the root itself here, so headerBar and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout headerBar;

    @NonNull
    public final IconfontTextView iconBack;

    @NonNull
    public final LinearLayout leftLinearLayout;

    @NonNull
    public final LinearLayout rightLinearLayout;

    @NonNull
    public final IconfontTextView rightTextIv;

    @NonNull
    public final ImageView rightTextTv;

    @NonNull
    public final TextView titleTextView;

    private NavigationBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBar,
                                 @NonNull IconfontTextView iconBack, @NonNull LinearLayout leftLinearLayout,
                                 @NonNull LinearLayout rightLinearLayout, @NonNull IconfontTextView rightTextIv,
                                 @NonNull ImageView rightTextTv, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.iconBack = iconBack;
        this.leftLinearLayout = leftLinearLayout;
        this.rightLinearLayout = rightLinearLayout;
        this.rightTextIv = rightTextIv;
        this.rightTextTv = rightTextTv;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root element are not turned into
        // LayoutParams and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root, not parent, is returned; parent is
        // still passed so the root gets LayoutParams suited to it.
        View root = inflater.inflate(R.layout.navigation_bar, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationBarBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view is not a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) rootView;

        // id is reassigned before each lookup, so on failure it holds the ID that was not found;
        // if iconBack and leftLinearLayout exist but rightLinearLayout does not, the exception
        // names rightLinearLayout.
        int id = R.id.iconBack;
        IconfontTextView iconBack = (IconfontTextView) rootView.findViewById(id);
        if (iconBack != null) {
            id = R.id.leftLinearLayout;
            LinearLayout leftLinearLayout = (LinearLayout) rootView.findViewById(id);
            if (leftLinearLayout != null) {
                id = R.id.rightLinearLayout;
                LinearLayout rightLinearLayout = (LinearLayout) rootView.findViewById(id);
                if (rightLinearLayout != null) {
                    id = R.id.rightTextIv;
                    IconfontTextView rightTextIv = (IconfontTextView) rootView.findViewById(id);
                    if (rightTextIv != null) {
                        id = R.id.rightTextTv;
                        ImageView rightTextTv = (ImageView) rootView.findViewById(id);
                        if (rightTextTv != null) {
                            id = R.id.titleTextView;
                            TextView titleTextView = (TextView) rootView.findViewById(id);
                            if (titleTextView != null) {
                                return new NavigationBarBinding((LinearLayout) rootView, linearLayout, iconBack, leftLinearLayout,
                                        rightLinearLayout, rightTextIv, rightTextTv, titleTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
