/*
 * Binds the layout_content_no_back layout, rooted in a ConstraintLayout, to its content and label
 * TextViews and a Guideline named guideline2. inflate creates the view tree and delegates to bind.
 * bind resolves the three children in the order content, guideline2, label and throws on the first
 * missing one.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class LayoutContentNoBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView label;

  private LayoutContentNoBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull Guideline guideline2, @NonNull TextView label) {
    this.rootView = rootView;
    this.content = content;
    this.guideline2 = guideline2;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentNoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentNoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is not yet in parent; the check below adds it only on request.
    View root = inflater.inflate(R.layout.layout_content_no_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentNoBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // findViewById is generic, so the assignment casts to Guideline. A view with this id of
      // another type throws ClassCastException here rather than returning null.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new LayoutContentNoBackBinding((ConstraintLayout) rootView, content, guideline2,
          label);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
