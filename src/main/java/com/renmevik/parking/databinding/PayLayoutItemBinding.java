/*
 * Wraps the pay item layout, whose root is a single TextView. Unlike the other bindings, bind
 * performs no child lookups, and both the root field and payItem refer to that same view. The
 * inflate overloads inflate the layout and hand the root to bind.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class PayLayoutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView payItem;

  private PayLayoutItemBinding(@NonNull TextView rootView, @NonNull TextView payItem) {
    this.rootView = rootView;
    this.payItem = payItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is left to addView. A true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.pay_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutItemBinding bind(@NonNull View rootView) {
    // This is the only failure path that checks for null, and its message is the parameter name
    // rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the pay item, so this cast throws ClassCastException if the inflated root
    // is not a TextView.
    TextView payItem = (TextView) rootView;

    // rootView and payItem end up as the same object, so changing one changes the other.
    return new PayLayoutItemBinding((TextView) rootView, payItem);
  }
}
