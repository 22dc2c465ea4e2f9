/*
 * Binds the dialog_comm_single layout, a LinearLayout holding three TextViews, to typed fields.
 * The inflate overloads hand the inflated tree to bind, which resolves parkName, summary and yes
 * in that order and constructs the binding only once all three are found. Otherwise it throws a
 * NullPointerException naming the absent view.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class DialogCommSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView yes;

  private DialogCommSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView parkName,
      @NonNull TextView summary, @NonNull TextView yes) {
    this.rootView = rootView;
    this.parkName = parkName;
    this.summary = summary;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent, and with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_comm_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommSingleBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new DialogCommSingleBinding((LinearLayout) rootView, parkName, summary, yes);
    }
    // This is reached only through break, and id is the last ID tried, e.g. R.id.yes when parkName
    // and summary were found but yes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
