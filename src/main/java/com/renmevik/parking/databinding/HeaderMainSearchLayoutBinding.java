/*
 * Wraps the header_main_search_layout layout, whose FrameLayout root holds six required child
 * views exposed as final fields. Inflating passes the root to bind, which finds each child by ID
 * and stops at the first one missing, throwing with its resource name. The constructor runs only
 * once all six are found, so each field of a built binding is non-null.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class HeaderMainSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSlideDown;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final ImageView menuUser;

  @NonNull
  public final RelativeLayout rlHomeSearch;

  /**
   * Typed as LinearLayout, so the layout must declare a LinearLayout or subclass at this ID, or
   * the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout rlHomeSlide;

  @NonNull
  public final ImageView searchPark;

  /**
   * Private and called only from bind with views already checked for null.
   */
  private HeaderMainSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSlideDown, @NonNull TextView locationCity, @NonNull ImageView menuUser,
      @NonNull RelativeLayout rlHomeSearch, @NonNull LinearLayout rlHomeSlide,
      @NonNull ImageView searchPark) {
    this.rootView = rootView;
    this.ivSlideDown = ivSlideDown;
    this.locationCity = locationCity;
    this.menuUser = menuUser;
    this.rlHomeSearch = rlHomeSearch;
    this.rlHomeSlide = rlHomeSlide;
    this.searchPark = searchPark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMainSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMainSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the inflated layout rather than the parent the inflater
    // would return after attaching.
    View root = inflater.inflate(R.layout.header_main_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMainSearchLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // menuUser is absent, ivSlideDown and locationCity are found and the message names menuUser.
    // Lookups after a failure are never tried.
    missingId: {
      id = R.id.ivSlideDown;
      ImageView ivSlideDown = rootView.findViewById(id);
      if (ivSlideDown == null) {
        break missingId;
      }

      id = R.id.locationCity;
      TextView locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.menuUser;
      ImageView menuUser = rootView.findViewById(id);
      if (menuUser == null) {
        break missingId;
      }

      id = R.id.rlHomeSearch;
      RelativeLayout rlHomeSearch = rootView.findViewById(id);
      if (rlHomeSearch == null) {
        break missingId;
      }

      id = R.id.rlHomeSlide;
      LinearLayout rlHomeSlide = rootView.findViewById(id);
      if (rlHomeSlide == null) {
        break missingId;
      }

      id = R.id.searchPark;
      ImageView searchPark = rootView.findViewById(id);
      if (searchPark == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root must be a FrameLayout for this
      // cast.
      return new HeaderMainSearchLayoutBinding((FrameLayout) rootView, ivSlideDown, locationCity,
          menuUser, rlHomeSearch, rlHomeSlide, searchPark);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
