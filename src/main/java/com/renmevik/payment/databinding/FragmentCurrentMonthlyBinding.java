/*
 * Builds a typed holder for a fragment layout with one TextView: inflate creates it from
 * R.layout.fragment_current_monthly and bind finds the view with id commit, or throws a
 * NullPointerException naming that id.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

/**
 * A view binding for the {@code fragment_current_monthly.xml} layout resource.
 */
public final class FragmentCurrentMonthlyBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * {@code commit} in the layout.
   */
  public final TextView commit;

  /**
   * Private, so the only route to an instance is bind, which has already checked commit against
   * null.
   */
  private FragmentCurrentMonthlyBinding(@NonNull LinearLayout rootView, @NonNull TextView commit) {
    this.rootView = rootView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent or attachment, the caller must place getRoot() into a hierarchy, for example
    // by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentMonthlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The single lookup; if commit is missing, id stays R.id.commit and control jumps to the
    // exception.
    missingId: {
      id = R.id.commit;
      TextView commit = (TextView) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      // Reached only when commit exists; the root must be a LinearLayout, otherwise the cast
      // throws ClassCastException.
      return new FragmentCurrentMonthlyBinding((LinearLayout) rootView, commit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
