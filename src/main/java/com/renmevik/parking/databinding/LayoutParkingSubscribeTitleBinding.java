/*
 * Wraps layout_parking_subscribe_title as typed final fields: a LinearLayout root with a default
 * TextView, an inner LinearLayout, a RecyclerView, a FrameLayout and an included loading-progress
 * section. inflate builds the tree and passes its root to bind, which resolves each child in order
 * and only then constructs the instance. The included section is not kept as a plain View: bind
 * wraps it in its own LayoutLoadingProgressBinding, so its inner views are reached through
 * loadingBinding.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingSubscribeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nested binding for the included section, created by delegating to
   * LayoutLoadingProgressBinding.bind on the view found under the include's ID.
   */
  @NonNull
  public final LayoutLoadingProgressBinding loadingBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout relativeLayout;

  private LayoutParkingSubscribeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultText, @NonNull LinearLayout linearLayout,
      @NonNull LayoutLoadingProgressBinding loadingBinding, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout relativeLayout) {
    this.rootView = rootView;
    this.defaultText = defaultText;
    this.linearLayout = linearLayout;
    this.loadingBinding = loadingBinding;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingSubscribeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingSubscribeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parking_subscribe_title, parent, false);
    // addView is called only after inflating unattached, so the view handed to bind is the
    // layout's root; a null parent here with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingSubscribeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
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

      id = R.id.loadingBinding;
      // Found as a plain View; giving it a type is left to the nested binding's bind.
      View loadingBinding = rootView.findViewById(id);
      if (loadingBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before a
      // missing recyclerView or relativeLayout would be reported.
      LayoutLoadingProgressBinding binding_loadingBinding = LayoutLoadingProgressBinding.bind(loadingBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      FrameLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new LayoutParkingSubscribeTitleBinding((LinearLayout) rootView, defaultText,
          linearLayout, binding_loadingBinding, recyclerView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
