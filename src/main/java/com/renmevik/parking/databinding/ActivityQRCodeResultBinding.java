/*
 * Binds the activity_q_r_code_result layout: a ConstraintLayout root with a Button, a LinearLayout
 * and a HeaderBar that must all be present. inflate produces the tree. bind checks the three ids
 * in order and either returns the filled binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.parking.R;

public final class ActivityQRCodeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCommit;

  /**
   * Looked up under the id empty_retry_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout emptyRetryView;

  @NonNull
  public final HeaderBar headerBar;

  private ActivityQRCodeResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCommit,
      @NonNull LinearLayout emptyRetryView, @NonNull HeaderBar headerBar) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.emptyRetryView = emptyRetryView;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQRCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With null, the root is inflated without
   * a parent's layout params, as in the one-argument inflate above.
   */
  @NonNull
  public static ActivityQRCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_q_r_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQRCodeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btCommit;
      Button btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.empty_retry_view;
      LinearLayout emptyRetryView = rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // Last check: a missing headerBar is reported only when btCommit and empty_retry_view were
      // both found.
      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityQRCodeResultBinding((ConstraintLayout) rootView, btCommit, emptyRetryView,
          headerBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
