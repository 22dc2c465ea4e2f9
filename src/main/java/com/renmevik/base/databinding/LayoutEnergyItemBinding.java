/*
 * Binds the layout_energy_item layout, a FrameLayout holding an ImageView and a TextView, to typed
 * fields. The inflate overloads send the inflated tree to bind, which finds energyIcon and then
 * energyText by ID and passes both, with the root, to the private constructor. A child that cannot
 * be found stops bind with a NullPointerException naming its resource.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class LayoutEnergyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final TextView energyText;

  private LayoutEnergyItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView energyIcon, @NonNull TextView energyText) {
    this.rootView = rootView;
    this.energyIcon = energyIcon;
    this.energyText = energyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_energy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.energyIcon;
      ImageView energyIcon = rootView.findViewById(id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.energyText;
      TextView energyText = rootView.findViewById(id);
      if (energyText == null) {
        break missingId;
      }

      return new LayoutEnergyItemBinding((FrameLayout) rootView, energyIcon, energyText);
    }
    // id holds whichever lookup failed, e.g. R.id.energyText when the icon was found but the text
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
