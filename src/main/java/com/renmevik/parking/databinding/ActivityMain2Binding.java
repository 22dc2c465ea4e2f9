/*
 * Typed handle on the activity_main2 layout. Its LinearLayout root carries a BeltIconTextView, a
 * ConstraintLayout Group, eight LinearLayouts, four plain Views, a TextView and a
 * ConstraintLayout. inflate() builds the tree, and bind() looks up all sixteen children in a fixed
 * order, building the instance only when none is missing. Otherwise bind() throws a
 * NullPointerException naming the first absent id.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Root; bind() casts to LinearLayout even though parkingStyle inside is a ConstraintLayout, so
   * only the outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeltIconTextView detailLab;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field affects several widgets at once.
   */
  @NonNull
  public final Group groupParking;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * Held as a plain View, so only View methods are available without a cast; the same holds for
   * line12, line2 and lines.
   */
  @NonNull
  public final View line1;

  /**
   * Field names drop underscores from layout ids: line1_2 becomes line12, which sits next to line1
   * and line2 but is a separate view.
   */
  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView parkTotal;

  @NonNull
  public final ConstraintLayout parkingStyle;

  /**
   * Called only from bind() once all sixteen lookups succeed, so no field is ever left null.
   */
  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull BeltIconTextView detailLab,
      @NonNull Group groupParking, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull View line1,
      @NonNull View line12, @NonNull View line2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull View lines, @NonNull TextView parkTotal,
      @NonNull ConstraintLayout parkingStyle) {
    this.rootView = rootView;
    this.detailLab = detailLab;
    this.groupParking = groupParking;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.line1 = line1;
    this.line12 = line12;
    this.line2 = line2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.lines = lines;
    this.parkTotal = parkTotal;
    this.parkingStyle = parkingStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root for bind()'s cast; with attachToParent true
    // the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // id is written before every lookup so that, when one returns null and breaks out of the
    // block, id still holds the failing resource. Example: with detail_lab present but
    // group_parking absent, the second lookup breaks out and the message names group_parking.
    int id;
    missingId: {
      id = R.id.detail_lab;
      BeltIconTextView detailLab = rootView.findViewById(id);
      if (detailLab == null) {
        break missingId;
      }

      id = R.id.group_parking;
      Group groupParking = rootView.findViewById(id);
      if (groupParking == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1_2;
      View line12 = rootView.findViewById(id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.parkTotal;
      TextView parkTotal = rootView.findViewById(id);
      if (parkTotal == null) {
        break missingId;
      }

      id = R.id.parking_style;
      ConstraintLayout parkingStyle = rootView.findViewById(id);
      if (parkingStyle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root element is of another type,
      // even after every child was found.
      return new ActivityMain2Binding((LinearLayout) rootView, detailLab, groupParking, layout3,
          layout4, layout5, layout6, line1, line12, line2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, lines, parkTotal, parkingStyle);
    }
    // Resource name of the failed id, so the message identifies the layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
