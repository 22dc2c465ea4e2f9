/*
 * Binds the dialog_city layout to typed fields: a FrameLayout root holding two text buttons, a
 * CityPicker, a LinearLayout and a plain View. Inflation goes through bind, which finds all five
 * children by ID before building the binding through the private constructor, so a binding it
 * returns has every field set. A missing child stops the search and raises a NullPointerException
 * with that child's resource name.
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
import com.renmevik.citypick.CityPicker;

public final class DialogCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDialogDateCancel;

  @NonNull
  public final TextView btnDialogDateDecide;

  @NonNull
  public final CityPicker cityDialog;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final View view;

  private DialogCityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDialogDateCancel, @NonNull TextView btnDialogDateDecide,
      @NonNull CityPicker cityDialog, @NonNull LinearLayout popLayout, @NonNull View view) {
    this.rootView = rootView;
    this.btnDialogDateCancel = btnDialogDateCancel;
    this.btnDialogDateDecide = btnDialogDateDecide;
    this.cityDialog = cityDialog;
    this.popLayout = popLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if several IDs are missing the message names the first of
      // them, here the cancel button.
      id = R.id.btn_dialog_date_cancel;
      TextView btnDialogDateCancel = rootView.findViewById(id);
      if (btnDialogDateCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date_decide;
      TextView btnDialogDateDecide = rootView.findViewById(id);
      if (btnDialogDateDecide == null) {
        break missingId;
      }

      id = R.id.cityDialog;
      CityPicker cityDialog = rootView.findViewById(id);
      if (cityDialog == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root, and any other root type ends in
      // ClassCastException instead of the NullPointerException.
      return new DialogCityBinding((FrameLayout) rootView, btnDialogDateCancel,
          btnDialogDateDecide, cityDialog, popLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
