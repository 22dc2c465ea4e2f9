/*
 * Binds an inflated keyboard layout with a FrameLayout root and six children: a cancel key, a
 * change icon, a delete area, a GridPasswordView, a key container and an XKeyboardView. Inflation
 * always passes the new root to bind. bind looks the children up by ID one after another, keeping
 * each ID in a shared variable so a failure can name it. No child is optional, so any one missing
 * aborts the whole binding.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.XKeyboardView;
import com.renmevik.base.widgets.gridPassword.GridPasswordView;

public final class LayoutXkeyboardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cancelKey;

  @NonNull
  public final ImageView change;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final GridPasswordView gpvPlateNumber;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final XKeyboardView viewKeyboard;

  private LayoutXkeyboardViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cancelKey, @NonNull ImageView change, @NonNull LinearLayout delete,
      @NonNull GridPasswordView gpvPlateNumber, @NonNull LinearLayout keyLayout,
      @NonNull XKeyboardView viewKeyboard) {
    this.rootView = rootView;
    this.cancelKey = cancelKey;
    this.change = change;
    this.delete = delete;
    this.gpvPlateNumber = gpvPlateNumber;
    this.keyLayout = keyLayout;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXkeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXkeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout's own root, which bind needs. The parent is
    // added to by hand only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.layout_xkeyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXkeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null breaks out. For example, if only
      // gpvPlateNumber is absent, the three earlier lookups succeed and the error names
      // R.id.gpvPlateNumber, while keyLayout and view_keyboard are never searched.
      id = R.id.cancelKey;
      RelativeLayout cancelKey = rootView.findViewById(id);
      if (cancelKey == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gpvPlateNumber;
      GridPasswordView gpvPlateNumber = rootView.findViewById(id);
      if (gpvPlateNumber == null) {
        break missingId;
      }

      id = R.id.keyLayout;
      LinearLayout keyLayout = rootView.findViewById(id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      XKeyboardView viewKeyboard = rootView.findViewById(id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces as
      // ClassCastException only when every ID resolves.
      return new LayoutXkeyboardViewBinding((FrameLayout) rootView, cancelKey, change, delete,
          gpvPlateNumber, keyLayout, viewKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
