/*
 * Binds the key_preview_layout layout, whose root is a single TextView, to a binding that holds
 * only that root. Both inflate overloads pass the inflated view to bind, which checks for null and
 * casts.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class KeyPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KeyPreviewLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPreviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only failures are a null root or a root that is not a
    // TextView, which raises ClassCastException.
    return new KeyPreviewLayoutBinding((TextView) rootView);
  }
}
