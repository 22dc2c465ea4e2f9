/*
 * Binds the activity_deposit_result layout, a LinearLayout root holding a header bar, three
 * divider views, a ConstraintLayout barrier and group, and eleven text views, to typed fields. The
 * inflate overloads produce the view tree and hand its root to bind. bind looks up the sixteen
 * required views in a fixed order and stops at the first one absent, throwing NullPointerException
 * with that ID's resource name. Only when all are found does it call the private constructor, so
 * every public field is non-null for the life of the instance.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.payment.R;

public final class ActivityDepositResultBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier positions itself from the views it references. It is checked and held here like any
   * other required view.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * Typed as plain View, so any widget class with this ID passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so one call shows or hides that set together.
   */
  @NonNull
  public final Group showOutTime;

  @NonNull
  public final TextView tvBankCardLab;

  @NonNull
  public final TextView tvIntoBank;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvOutTimeLab;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeLab;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLab;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityDepositResultBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull HeaderBar headerBar, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull Group showOutTime, @NonNull TextView tvBankCardLab, @NonNull TextView tvIntoBank,
      @NonNull TextView tvOutTime, @NonNull TextView tvOutTimeLab, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeLab, @NonNull TextView tvState, @NonNull TextView tvStateLab) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.headerBar = headerBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.showOutTime = showOutTime;
    this.tvBankCardLab = tvBankCardLab;
    this.tvIntoBank = tvIntoBank;
    this.tvOutTime = tvOutTime;
    this.tvOutTimeLab = tvOutTimeLab;
    this.tvPrice = tvPrice;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLab = tvStartTimeLab;
    this.tvState = tvState;
    this.tvStateLab = tvStateLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching here would make inflate return the
    // parent, and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_deposit_result, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. Reordering them changes which ID the error reports when
      // several views are missing, but not whether bind fails.
      id = R.id.barrier4;
      Barrier barrier4 = rootView.findViewById(id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.showOutTime;
      // findViewById is generic and returns the type of the assignment. If this ID belongs to a
      // view that is not a Group, the implicit cast throws ClassCastException instead of reaching
      // the missing-view error.
      Group showOutTime = rootView.findViewById(id);
      if (showOutTime == null) {
        break missingId;
      }

      id = R.id.tvBankCardLab;
      TextView tvBankCardLab = rootView.findViewById(id);
      if (tvBankCardLab == null) {
        break missingId;
      }

      id = R.id.tvIntoBank;
      TextView tvIntoBank = rootView.findViewById(id);
      if (tvIntoBank == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = rootView.findViewById(id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvOutTimeLab;
      TextView tvOutTimeLab = rootView.findViewById(id);
      if (tvOutTimeLab == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceCharge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeLab;
      TextView tvStartTimeLab = rootView.findViewById(id);
      if (tvStartTimeLab == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLab;
      TextView tvStateLab = rootView.findViewById(id);
      if (tvStateLab == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must also be a LinearLayout for
      // the cast to hold.
      return new ActivityDepositResultBinding((LinearLayout) rootView, barrier4, headerBar, line1,
          line2, line3, showOutTime, tvBankCardLab, tvIntoBank, tvOutTime, tvOutTimeLab, tvPrice,
          tvServiceCharge, tvStartTime, tvStartTimeLab, tvState, tvStateLab);
    }
    // id is the ID of the lookup that broke out. For example, if the first ten views are found and
    // tvPrice is not, the message names R.id.tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
