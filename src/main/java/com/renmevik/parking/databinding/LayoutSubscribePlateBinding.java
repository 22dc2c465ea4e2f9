/*
 * Gives typed access to the six required children of the subscribe-plate layout, held under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads,
 * which then delegate to bind, or call bind on a view they already have. bind finds each child in
 * turn and returns an instance only when none is missing. If one is missing, it throws a
 * NullPointerException naming that child's ID.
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
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutSubscribePlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockDetail;

  @NonNull
  public final TextView blockNumber;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView goBook;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  private LayoutSubscribePlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockDetail, @NonNull TextView blockNumber,
      @NonNull TextView defaultText, @NonNull TextView goBook,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.blockDetail = blockDetail;
    this.blockNumber = blockNumber;
    this.defaultText = defaultText;
    this.goBook = goBook;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to addView below. A
    // true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.layout_subscribe_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribePlateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order blockDetail, blockNumber, defaultText, goBook, linearLayout,
    // relativeLayout. If only goBook is absent, the first three succeed and id holds R.id.goBook
    // when the block exits, so that is the name reported.
    missingId: {
      id = R.id.blockDetail;
      LinearLayout blockDetail = rootView.findViewById(id);
      if (blockDetail == null) {
        break missingId;
      }

      id = R.id.blockNumber;
      TextView blockNumber = rootView.findViewById(id);
      if (blockNumber == null) {
        break missingId;
      }

      id = R.id.defaultText;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.goBook;
      TextView goBook = rootView.findViewById(id);
      if (goBook == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LayoutSubscribePlateBinding((ConstraintLayout) rootView, blockDetail, blockNumber,
          defaultText, goBook, linearLayout, relativeLayout);
    }
    // Only reached through a break, so id is always the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
