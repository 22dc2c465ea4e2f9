/*
 * Binds the layout_city layout to its LinearLayout root and three pickers for province, city and
 * district. inflate creates the tree unattached and attaches it to a parent only when asked, then
 * hands the root to bind. bind looks up each picker by ID and either returns a binding holding all
 * three or throws naming the first missing one.
 */
package com.renmevik.datepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.citypick.city.CityPick;
import com.renmevik.citypick.city.DistrictPick;
import com.renmevik.citypick.city.ProvincePick;
import com.renmevik.datepicker.R;

public final class LayoutCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CityPick cityPick;

  @NonNull
  public final DistrictPick districtPick;

  @NonNull
  public final ProvincePick provincePick;

  private LayoutCityBinding(@NonNull LinearLayout rootView, @NonNull CityPick cityPick,
      @NonNull DistrictPick districtPick, @NonNull ProvincePick provincePick) {
    this.rootView = rootView;
    this.cityPick = cityPick;
    this.districtPick = districtPick;
    this.provincePick = provincePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_city, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order is city, district, province, not declaration order; if both the city and
      // province pickers are absent, the message names cityPick because the block is left at the
      // first miss.
      id = R.id.cityPick;
      CityPick cityPick = rootView.findViewById(id);
      if (cityPick == null) {
        break missingId;
      }

      id = R.id.districtPick;
      DistrictPick districtPick = rootView.findViewById(id);
      if (districtPick == null) {
        break missingId;
      }

      id = R.id.provincePick;
      ProvincePick provincePick = rootView.findViewById(id);
      if (provincePick == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LayoutCityBinding((LinearLayout) rootView, cityPick, districtPick, provincePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
