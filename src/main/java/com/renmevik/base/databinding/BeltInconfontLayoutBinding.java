/*
 * Binds the belt_inconfont_layout layout to typed view fields. Both inflate overloads end in bind,
 * which looks the children up once and passes them to the private constructor, so callers read the
 * fields instead of searching the tree again. The root LinearLayout itself serves as iconLayout.
 * If a required child is absent, bind throws a NullPointerException naming that child's resource.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.IconfontTextView;

public final class BeltInconfontLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView iconFont;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView titleView;

  private BeltInconfontLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconFont, @NonNull LinearLayout iconLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.iconLayout = iconLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltInconfontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltInconfontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while attaching
    // stays manual below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.belt_inconfont_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltInconfontLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iconFont;
      IconfontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      // There is no lookup here because iconLayout is the root itself, so it cannot be missing,
      // and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout iconLayout = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new BeltInconfontLayoutBinding((LinearLayout) rootView, iconFont, iconLayout,
          titleView);
    }
    // id still holds the lookup that failed, e.g. R.id.titleView when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
