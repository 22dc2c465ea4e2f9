/*
 * Wraps the layout_parking_space_flgure layout as final typed fields: a ConstraintLayout root
 * holding a default TextView, a LinearLayout, a RecyclerView, a RelativeLayout and three
 * BeltIconTextView children. inflate creates the view tree and hands its root to bind. bind looks
 * up all seven children in a fixed order and only then calls the private constructor, so no
 * instance exists with a missing child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

public final class LayoutParkingSpaceFlgureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BeltIconTextView textView;

  @NonNull
  public final BeltIconTextView textView2;

  @NonNull
  public final BeltIconTextView textView6;

  private LayoutParkingSpaceFlgureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultText, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull BeltIconTextView textView, @NonNull BeltIconTextView textView2,
      @NonNull BeltIconTextView textView6) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingSpaceFlgureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_width, layout_height and other layout
    // attributes get no LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingSpaceFlgureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parking_space_flgure, parent, false);
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingSpaceFlgureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both defaultText and textView6 are
      // missing, only defaultText appears in the exception.
      id = R.id.defaultText;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      BeltIconTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      BeltIconTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      BeltIconTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast expects the passed root to be a ConstraintLayout; binding a view of any other
      // type throws ClassCastException even when every child is found.
      return new LayoutParkingSpaceFlgureBinding((ConstraintLayout) rootView, defaultText,
          linearLayout, recyclerView, relativeLayout, textView, textView2, textView6);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing textView2 is
    // reported by that readable name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
