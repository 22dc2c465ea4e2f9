/*
 * Wraps the polymer_item layout, a FrameLayout root holding one TextView. inflate builds the tree
 * and passes it to bind, or callers hand an existing tree to bind directly; bind finds the text
 * view and returns the holder, or throws when it is absent.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class PolymerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView polymerNum;

  private PolymerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView polymerNum) {
    this.rootView = rootView;
    this.polymerNum = polymerNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolymerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolymerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout parameters here; attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.polymer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolymerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.polymer_num;
      TextView polymerNum = rootView.findViewById(id);
      if (polymerNum == null) {
        break missingId;
      }

      return new PolymerItemBinding((FrameLayout) rootView, polymerNum);
    }
    // id still holds the lookup that failed, so the message names the missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
