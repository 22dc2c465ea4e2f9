/*
 * Binds an inflated keyboard layout whose FrameLayout root holds a cancel TextView, an
 * XKeyboardView and a LinearLayout container. The two inflate overloads differ only in how they
 * handle the parent, and both hand the new root to bind. bind resolves the three children in order
 * and throws a NullPointerException naming the first missing ID.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.XKeyboardView;

public final class LayoutXkeyboardViewV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelKey;

  @NonNull
  public final XKeyboardView keyboardView;

  @NonNull
  public final LinearLayout xKeyBoardLayout;

  private LayoutXkeyboardViewV1Binding(@NonNull FrameLayout rootView, @NonNull TextView cancelKey,
      @NonNull XKeyboardView keyboardView, @NonNull LinearLayout xKeyBoardLayout) {
    this.rootView = rootView;
    this.cancelKey = cancelKey;
    this.keyboardView = keyboardView;
    this.xKeyBoardLayout = xKeyBoardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXkeyboardViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXkeyboardViewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. With attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_xkeyboard_view_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXkeyboardViewV1Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if keyboardView is missing, the block exits
    // with id equal to R.id.keyboardView, and xKeyBoardLayout is not searched.
    missingId: {
      id = R.id.cancelKey;
      TextView cancelKey = rootView.findViewById(id);
      if (cancelKey == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      XKeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.xKeyBoardLayout;
      LinearLayout xKeyBoardLayout = rootView.findViewById(id);
      if (xKeyBoardLayout == null) {
        break missingId;
      }

      // Reached only when all three children resolved.
      return new LayoutXkeyboardViewV1Binding((FrameLayout) rootView, cancelKey, keyboardView,
          xKeyBoardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
