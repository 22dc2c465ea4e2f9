/*
 * Wraps layout_personal_service, a LinearLayout root with six LinearLayout rows and two TextViews,
 * exposing each as a final typed field. Both inflate overloads end in bind, which resolves the
 * eight children in a fixed order and only then calls the private constructor; bind also serves
 * callers that already hold the inflated root. The binding caches references only and keeps no
 * other state.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutPersonalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutLayout;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llConnectLayout;

  @NonNull
  public final LinearLayout llHelpLayout;

  @NonNull
  public final LinearLayout llUserPrivacyLayout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCurrentVersion;

  private LayoutPersonalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutLayout, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llConnectLayout,
      @NonNull LinearLayout llHelpLayout, @NonNull LinearLayout llUserPrivacyLayout,
      @NonNull TextView tvCache, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.llAboutLayout = llAboutLayout;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.llConnectLayout = llConnectLayout;
    this.llHelpLayout = llHelpLayout;
    this.llUserPrivacyLayout = llUserPrivacyLayout;
    this.tvCache = tvCache;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, typed narrower than the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static LayoutPersonalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build LayoutParams for the root; attachment happens on the
    // next line so the inflater's return value stays the root.
    View root = inflater.inflate(R.layout.layout_personal_service, parent, false);
    // attachToParent with a null parent throws NullPointerException from addView, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalServiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookup order matches the field order; on the first absent child control jumps past the
      // return to the exception below, skipping the remaining lookups.
      id = R.id.llAboutLayout;
      LinearLayout llAboutLayout = rootView.findViewById(id);
      if (llAboutLayout == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llClearCache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llConnectLayout;
      LinearLayout llConnectLayout = rootView.findViewById(id);
      if (llConnectLayout == null) {
        break missingId;
      }

      id = R.id.llHelpLayout;
      LinearLayout llHelpLayout = rootView.findViewById(id);
      if (llHelpLayout == null) {
        break missingId;
      }

      id = R.id.llUserPrivacyLayout;
      LinearLayout llUserPrivacyLayout = rootView.findViewById(id);
      if (llUserPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrongly typed root with all children
      // present fails here with ClassCastException rather than with the missing-view message.
      return new LayoutPersonalServiceBinding((LinearLayout) rootView, llAboutLayout, llCheckUpdate,
          llClearCache, llConnectLayout, llHelpLayout, llUserPrivacyLayout, tvCache,
          tvCurrentVersion);
    }
    // The resource name, in package:id/llClearCache form for example, makes the message readable
    // where the raw integer ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
