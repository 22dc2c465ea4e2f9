/*
 * Inflates or wraps layout dialog_reminder_person, which has a LinearLayout root, and exposes
 * three TextViews, agree, tvCancel and tvContent, as typed final fields. bind resolves them in
 * that order and throws on the first missing one, so callers get either a fully populated object
 * or an exception. The inflate overloads only create the view tree and hand it to bind.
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

public final class DialogReminderPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogReminderPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.agree = agree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, is used only for layout params, and addView
    // below applies attachToParent.
    View root = inflater.inflate(R.layout.dialog_reminder_person, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException, so attaching
      // needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderPersonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If only tvContent is missing, agree and tvCancel resolve, id ends as R.id.tvContent, and the
    // thrown message names that ID.
    missingId: {
      id = R.id.agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogReminderPersonBinding((LinearLayout) rootView, agree, tvCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
