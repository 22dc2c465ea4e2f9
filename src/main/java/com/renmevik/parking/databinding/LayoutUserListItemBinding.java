/*
 * Gives typed access to the single required BeltIconTextView inside the user list item layout,
 * held under a ConstraintLayout root. The inflate overloads inflate the layout and call bind,
 * which finds that one child or throws a NullPointerException naming its ID.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

public final class LayoutUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeltIconTextView beltLayout;

  private LayoutUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeltIconTextView beltLayout) {
    this.rootView = rootView;
    this.beltLayout = beltLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id as R.id.beltLayout.
    missingId: {
      id = R.id.beltLayout;
      BeltIconTextView beltLayout = rootView.findViewById(id);
      if (beltLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new LayoutUserListItemBinding((ConstraintLayout) rootView, beltLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
