/*
 * Binds the dialog_text_item layout, whose root is a single TextView, to a binding that also
 * exposes that root as parkName. The inflate overloads pass the inflated view to bind, which needs
 * no lookups.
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

public final class DialogTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView parkName;

  private DialogTextItemBinding(@NonNull TextView rootView, @NonNull TextView parkName) {
    this.rootView = rootView;
    this.parkName = parkName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextItemBinding bind(@NonNull View rootView) {
    // bind makes no findViewById call that would fail on null, so this check makes a null root
    // throw with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parkName and the root are the same TextView object, and a root that is not a TextView fails
    // here with ClassCastException.
    TextView parkName = (TextView) rootView;

    return new DialogTextItemBinding((TextView) rootView, parkName);
  }
}
