/*
 * Wraps layout_perfect_person_detail as final typed fields set once in the private constructor: a
 * ConstraintLayout root with two ImageViews and two TextViews. Callers get an instance only
 * through inflate, which creates the tree and hands its root to bind, or through bind on an
 * existing view. bind checks all four children in declaration order and throws on the first absent
 * one, so every field of a returned instance is non-null.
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

public final class LayoutPerfectPersonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPerfectPersonal;

  @NonNull
  public final ImageView ivPerfectVip;

  @NonNull
  public final TextView tvImmediatelyDredge;

  @NonNull
  public final TextView tvPerfectPersonal;

  private LayoutPerfectPersonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPerfectPersonal, @NonNull ImageView ivPerfectVip,
      @NonNull TextView tvImmediatelyDredge, @NonNull TextView tvPerfectPersonal) {
    this.rootView = rootView;
    this.ivPerfectPersonal = ivPerfectPersonal;
    this.ivPerfectVip = ivPerfectVip;
    this.tvImmediatelyDredge = tvImmediatelyDredge;
    this.tvPerfectPersonal = tvPerfectPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerfectPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached view whose root layout attributes have no parent
    // to resolve against; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerfectPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_perfect_person_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerfectPersonDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivPerfectPersonal;
      // findViewById searches rootView and all its descendants, so the children may sit at any
      // depth of the layout, not only directly under the root.
      ImageView ivPerfectPersonal = rootView.findViewById(id);
      if (ivPerfectPersonal == null) {
        break missingId;
      }

      id = R.id.ivPerfectVip;
      ImageView ivPerfectVip = rootView.findViewById(id);
      if (ivPerfectVip == null) {
        break missingId;
      }

      id = R.id.tvImmediatelyDredge;
      TextView tvImmediatelyDredge = rootView.findViewById(id);
      if (tvImmediatelyDredge == null) {
        break missingId;
      }

      id = R.id.tvPerfectPersonal;
      TextView tvPerfectPersonal = rootView.findViewById(id);
      if (tvPerfectPersonal == null) {
        break missingId;
      }

      return new LayoutPerfectPersonDetailBinding((ConstraintLayout) rootView, ivPerfectPersonal,
          ivPerfectVip, tvImmediatelyDredge, tvPerfectPersonal);
    }
    // id holds whichever lookup failed, for example R.id.tvImmediatelyDredge when both ImageViews
    // were found but that TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
