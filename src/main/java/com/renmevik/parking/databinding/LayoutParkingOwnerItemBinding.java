/*
 * Gives typed access to the owner-item layout: a ConstraintLayout root with one ImageView and
 * three TextViews. The inflate overloads inflate it, attach it only on request, and call bind.
 * bind resolves the four children in order and throws, naming the first one that is missing.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingOwnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutParkingOwnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull TextView tvCommit, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvCommit = tvCommit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_parking_owner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingOwnerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight out of this labeled block, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.ivHeadIcon;
      // The generic findViewById result is cast to ImageView on assignment, so a view of another
      // type under this ID throws ClassCastException.
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutParkingOwnerItemBinding((ConstraintLayout) rootView, ivHeadIcon, tvCommit,
          tvMessage, tvTitle);
    }
    // For example, if tvMessage is absent, id was last set to R.id.tvMessage and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
