/*
 * Inflates or wraps the view tree of layout activity_user_center and exposes its root LinearLayout
 * and twelve child views as typed final fields, so callers reach widgets without repeated lookups.
 * Both inflate overloads end in bind, and bind is the only path that calls the private
 * constructor. bind checks each child ID in a fixed order and stops at the first one findViewById
 * cannot locate, throwing instead of returning a partly filled object. A returned binding
 * therefore holds a non-null reference in every field. Because the fields are final, those
 * references stay fixed after bind, even if views are later replaced.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final BeltIconTextView invoice;

  @NonNull
  public final LinearLayout userAboutUs;

  @NonNull
  public final LinearLayout userCoupon;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final LinearLayout userIntegral;

  @NonNull
  public final RelativeLayout userMsg;

  @NonNull
  public final BeltIconTextView userReport;

  @NonNull
  public final BeltIconTextView userVehicle;

  @NonNull
  public final LinearLayout userWallet;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView walletTv;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView integralTv, @NonNull BeltIconTextView invoice,
      @NonNull LinearLayout userAboutUs, @NonNull LinearLayout userCoupon,
      @NonNull CircleImageView userIcon, @NonNull LinearLayout userIntegral,
      @NonNull RelativeLayout userMsg, @NonNull BeltIconTextView userReport,
      @NonNull BeltIconTextView userVehicle, @NonNull LinearLayout userWallet,
      @NonNull TextView username, @NonNull TextView walletTv) {
    this.rootView = rootView;
    this.integralTv = integralTv;
    this.invoice = invoice;
    this.userAboutUs = userAboutUs;
    this.userCoupon = userCoupon;
    this.userIcon = userIcon;
    this.userIntegral = userIntegral;
    this.userMsg = userMsg;
    this.userReport = userReport;
    this.userVehicle = userVehicle;
    this.userWallet = userWallet;
    this.username = username;
    this.walletTv = walletTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // used to generate the root's layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // true flag needs a real container.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a child is missing the view is already
    // attached when the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; that root must be a LinearLayout, because the final
   * cast throws ClassCastException otherwise, and only after every child lookup has passed.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error code,
    // with id still holding the ID that failed; the block can only be left by a break or by the
    // return.
    missingId: {
      id = R.id.integralTv;
      // findViewById searches rootView and its descendants; a view found under this ID but of
      // another class fails the implicit cast with ClassCastException rather than producing the
      // missing-view error.
      TextView integralTv = rootView.findViewById(id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.invoice;
      BeltIconTextView invoice = rootView.findViewById(id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.userAboutUs;
      LinearLayout userAboutUs = rootView.findViewById(id);
      if (userAboutUs == null) {
        break missingId;
      }

      id = R.id.userCoupon;
      LinearLayout userCoupon = rootView.findViewById(id);
      if (userCoupon == null) {
        break missingId;
      }

      id = R.id.userIcon;
      CircleImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIntegral;
      LinearLayout userIntegral = rootView.findViewById(id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.userMsg;
      RelativeLayout userMsg = rootView.findViewById(id);
      // Example: if the layout lacks userMsg, the six lookups before it succeed, id is left at
      // R.id.userMsg, and the lookups for userReport through walletTv never run.
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.userReport;
      BeltIconTextView userReport = rootView.findViewById(id);
      if (userReport == null) {
        break missingId;
      }

      id = R.id.userVehicle;
      BeltIconTextView userVehicle = rootView.findViewById(id);
      if (userVehicle == null) {
        break missingId;
      }

      id = R.id.userWallet;
      LinearLayout userWallet = rootView.findViewById(id);
      if (userWallet == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.walletTv;
      TextView walletTv = rootView.findViewById(id);
      if (walletTv == null) {
        break missingId;
      }

      return new ActivityUserCenterBinding((LinearLayout) rootView, integralTv, invoice,
          userAboutUs, userCoupon, userIcon, userIntegral, userMsg, userReport, userVehicle,
          userWallet, username, walletTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so in the example
    // above the message ends with id/userMsg.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a handler written only for resource
    // exceptions will not catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
