/*
 * Gives typed access to the icon and text of the energy item layout, whose root is a FrameLayout.
 * inflate builds the layout and then hands its root to bind, while bind can also wrap a view built
 * elsewhere. bind returns a binding only if both views are found, and throws otherwise.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.shimin.space.R;

public final class LayoutEnergyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final TextView energyText;

  private LayoutEnergyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView energyIcon,
      @NonNull TextView energyText) {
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
    // Inflating without attaching returns the item root itself, which bind needs; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_energy_item, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first, then the text; id keeps whichever lookup failed, so the exception
    // names the missing view.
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

      // The root must be a FrameLayout, or this cast throws.
      return new LayoutEnergyItemBinding((FrameLayout) rootView, energyIcon, energyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
