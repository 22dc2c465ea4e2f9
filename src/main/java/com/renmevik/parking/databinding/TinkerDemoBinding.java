/*
 * Wraps the tinker_demo layout, a RelativeLayout root with five Buttons and two TextViews. inflate
 * creates the tree and passes it to bind, which finds every child by id in declaration order and
 * returns a holder exposing them as public final fields; it throws on the first child not found.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class TinkerDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cleanPatch;

  @NonNull
  public final Button killSelf;

  @NonNull
  public final Button loadLibrary;

  @NonNull
  public final Button loadPatch;

  @NonNull
  public final Button showInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMessage;

  private TinkerDemoBinding(@NonNull RelativeLayout rootView, @NonNull Button cleanPatch,
      @NonNull Button killSelf, @NonNull Button loadLibrary, @NonNull Button loadPatch,
      @NonNull Button showInfo, @NonNull TextView textView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cleanPatch = cleanPatch;
    this.killSelf = killSelf;
    this.loadLibrary = loadLibrary;
    this.loadPatch = loadPatch;
    this.showInfo = showInfo;
    this.textView = textView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinkerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinkerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only reads layout parameters from parent; attaching is
    // done below when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tinker_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinkerDemoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block while id still names that lookup, so the
    // thrown message points at the first absent view; a layout missing both killSelf and showInfo
    // reports killSelf.
    missingId: {
      id = R.id.cleanPatch;
      Button cleanPatch = rootView.findViewById(id);
      if (cleanPatch == null) {
        break missingId;
      }

      id = R.id.killSelf;
      Button killSelf = rootView.findViewById(id);
      if (killSelf == null) {
        break missingId;
      }

      id = R.id.loadLibrary;
      Button loadLibrary = rootView.findViewById(id);
      if (loadLibrary == null) {
        break missingId;
      }

      id = R.id.loadPatch;
      Button loadPatch = rootView.findViewById(id);
      if (loadPatch == null) {
        break missingId;
      }

      id = R.id.showInfo;
      Button showInfo = rootView.findViewById(id);
      if (showInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The field tvMessage is filled from the id tv_message; the lookup goes by the resource id,
      // not the field name.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TinkerDemoBinding((RelativeLayout) rootView, cleanPatch, killSelf, loadLibrary,
          loadPatch, showInfo, textView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
