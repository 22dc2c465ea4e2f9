/*
 * Wraps the user_info_detail layout, a LinearLayout root holding fourteen LinearLayout children
 * that the holder exposes as public final fields. inflate creates the tree and passes it to bind;
 * bind looks up each child by id, in the same order as the fields, and builds the holder only when
 * every lookup succeeds. A failing lookup stops the search and throws with the name of that id.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class UserInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutLayout;

  @NonNull
  public final LinearLayout llCollectLayout;

  @NonNull
  public final LinearLayout llConnectLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEvaluateLayout;

  @NonNull
  public final LinearLayout llHelpLayout;

  @NonNull
  public final LinearLayout llInvoiceLayout;

  @NonNull
  public final LinearLayout llOrderLayout;

  @NonNull
  public final LinearLayout llPlateLayout;

  @NonNull
  public final LinearLayout llPrivacyLayout;

  @NonNull
  public final LinearLayout llReportLayout;

  @NonNull
  public final LinearLayout llUpdateLayout;

  @NonNull
  public final LinearLayout llVehicleLayout;

  @NonNull
  public final LinearLayout llVipLayout;

  /**
   * Stores the root and the fourteen children unchanged; being private, it is reached only through
   * bind, which passes it only non-null views.
   */
  private UserInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutLayout, @NonNull LinearLayout llCollectLayout,
      @NonNull LinearLayout llConnectLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEvaluateLayout, @NonNull LinearLayout llHelpLayout,
      @NonNull LinearLayout llInvoiceLayout, @NonNull LinearLayout llOrderLayout,
      @NonNull LinearLayout llPlateLayout, @NonNull LinearLayout llPrivacyLayout,
      @NonNull LinearLayout llReportLayout, @NonNull LinearLayout llUpdateLayout,
      @NonNull LinearLayout llVehicleLayout, @NonNull LinearLayout llVipLayout) {
    this.rootView = rootView;
    this.llAboutLayout = llAboutLayout;
    this.llCollectLayout = llCollectLayout;
    this.llConnectLayout = llConnectLayout;
    this.llContent = llContent;
    this.llEvaluateLayout = llEvaluateLayout;
    this.llHelpLayout = llHelpLayout;
    this.llInvoiceLayout = llInvoiceLayout;
    this.llOrderLayout = llOrderLayout;
    this.llPlateLayout = llPlateLayout;
    this.llPrivacyLayout = llPrivacyLayout;
    this.llReportLayout = llReportLayout;
    this.llUpdateLayout = llUpdateLayout;
    this.llVehicleLayout = llVehicleLayout;
    this.llVipLayout = llVipLayout;
  }

  /**
   * Returns the same root that was inflated or bound, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies the root's layout parameters; the addView
    // below attaches it when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the message names the
    // view whose lookup returned null; with llOrderLayout and llVipLayout both absent, the error
    // names llOrderLayout because it is searched first.
    missingId: {
      id = R.id.llAboutLayout;
      LinearLayout llAboutLayout = rootView.findViewById(id);
      if (llAboutLayout == null) {
        break missingId;
      }

      id = R.id.llCollectLayout;
      LinearLayout llCollectLayout = rootView.findViewById(id);
      if (llCollectLayout == null) {
        break missingId;
      }

      id = R.id.llConnectLayout;
      LinearLayout llConnectLayout = rootView.findViewById(id);
      if (llConnectLayout == null) {
        break missingId;
      }

      // llContent is searched from the root like its siblings, so it has to exist in the root's
      // tree for bind to succeed.
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEvaluateLayout;
      LinearLayout llEvaluateLayout = rootView.findViewById(id);
      if (llEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.llHelpLayout;
      LinearLayout llHelpLayout = rootView.findViewById(id);
      if (llHelpLayout == null) {
        break missingId;
      }

      id = R.id.llInvoiceLayout;
      LinearLayout llInvoiceLayout = rootView.findViewById(id);
      if (llInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.llOrderLayout;
      LinearLayout llOrderLayout = rootView.findViewById(id);
      if (llOrderLayout == null) {
        break missingId;
      }

      id = R.id.llPlateLayout;
      LinearLayout llPlateLayout = rootView.findViewById(id);
      if (llPlateLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacyLayout;
      LinearLayout llPrivacyLayout = rootView.findViewById(id);
      if (llPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.llReportLayout;
      LinearLayout llReportLayout = rootView.findViewById(id);
      if (llReportLayout == null) {
        break missingId;
      }

      id = R.id.llUpdateLayout;
      LinearLayout llUpdateLayout = rootView.findViewById(id);
      if (llUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llVehicleLayout;
      LinearLayout llVehicleLayout = rootView.findViewById(id);
      if (llVehicleLayout == null) {
        break missingId;
      }

      id = R.id.llVipLayout;
      LinearLayout llVipLayout = rootView.findViewById(id);
      if (llVipLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass and throws ClassCastException
      // for any other root type.
      return new UserInfoDetailBinding((LinearLayout) rootView, llAboutLayout, llCollectLayout,
          llConnectLayout, llContent, llEvaluateLayout, llHelpLayout, llInvoiceLayout,
          llOrderLayout, llPlateLayout, llPrivacyLayout, llReportLayout, llUpdateLayout,
          llVehicleLayout, llVipLayout);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
