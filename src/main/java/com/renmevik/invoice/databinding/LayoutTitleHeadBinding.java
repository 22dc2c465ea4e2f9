/*
 * Binds R.layout.layout_title_head, a ConstraintLayout with two TextViews, parkName and textView3.
 * inflate builds the tree, and bind checks parkName then textView3. It returns the binding only
 * when both exist; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.invoice.R;

public final class LayoutTitleHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView textView3;

  private LayoutTitleHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView parkName,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.parkName = parkName;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent provide layout parameters,
    // while attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_title_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast requires the bound view to be
      // the ConstraintLayout root itself.
      return new LayoutTitleHeadBinding((ConstraintLayout) rootView, parkName, textView3);
    }
    // getResourceName uses the root view's Resources, so the message shows the package:id/entry
    // name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
