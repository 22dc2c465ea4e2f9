/*
 * Binds the dialog_comm_two layout, a LinearLayout with a divider View and four TextViews, to
 * typed fields. inflate inflates the layout and optionally attaches it, then bind resolves each
 * child by ID and builds the binding through the private constructor. Because bind constructs
 * nothing until every lookup succeeds, callers never receive a partly filled binding, and a
 * missing child instead raises a NullPointerException carrying its resource name.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class DialogCommTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineDialog;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DialogCommTwoBinding(@NonNull LinearLayout rootView, @NonNull View lineDialog,
      @NonNull TextView no, @NonNull TextView summary, @NonNull TextView title,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.lineDialog = lineDialog;
    this.no = no;
    this.summary = summary;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommTwoBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    // Views are checked in the order lineDialog, no, summary, title, yes, so with lineDialog and
    // yes both absent the message names only lineDialog.
    missingId: {
      id = R.id.lineDialog;
      View lineDialog = rootView.findViewById(id);
      if (lineDialog == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with
      // ClassCastException.
      return new DialogCommTwoBinding((LinearLayout) rootView, lineDialog, no, summary, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
