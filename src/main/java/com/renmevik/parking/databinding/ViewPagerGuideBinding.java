/*
 * Wraps the view_pager_guide layout, a ConstraintLayout root holding two ImageViews and a
 * Guideline. inflate creates the tree and passes it to bind, which looks up goLogin, guideline6
 * and itemImage in that order and builds the holder only when all three are found.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ViewPagerGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goLogin;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView itemImage;

  private ViewPagerGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goLogin,
      @NonNull Guideline guideline6, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.goLogin = goLogin;
    this.guideline6 = guideline6;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id still set to that lookup, so if
    // goLogin and itemImage are both absent the error names goLogin.
    missingId: {
      id = R.id.goLogin;
      ImageView goLogin = rootView.findViewById(id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass; a root of another type fails with
      // ClassCastException.
      return new ViewPagerGuideBinding((ConstraintLayout) rootView, goLogin, guideline6, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
