/*
 * Binds the picker dialog layout, which holds a header bar, an overlay text view, a slide index
 * bar and a RecyclerView. inflate() builds the tree and passes the root to bind(). bind() looks
 * the four views up in a fixed order, header, overlay, index bar, then list. It stops at the first
 * one missing and throws with that view's resource name. A binding is built only when all four are
 * present, and it then just holds the references for the dialog code.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.city.view.SlideIndexBar;

/**
 * Contains references to the views with IDs in layout `fragment_picker_dialog.xml`.
 */
public final class FragmentPickerDialogBinding implements ViewBinding {
  /**
   * This is the dialog layout's top-level view, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * The overlay is a TextView. bind() only checks that it exists and does not change its state or
   * visibility.
   */
  @NonNull
  public final TextView mOverlay;

  @NonNull
  public final SlideIndexBar mSlideIndexBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar headerBar, @NonNull TextView mOverlay,
      @NonNull SlideIndexBar mSlideIndexBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.mOverlay = mOverlay;
    this.mSlideIndexBar = mSlideIndexBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching. If attachToParent is true, parent
    // must be non-null, because it is dereferenced next.
    View root = inflater.inflate(R.layout.fragment_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break leaves the failing ID in place. For example, if
    // headerBar and mOverlay are found but mSlideIndexBar is absent, the message names the
    // mSlideIndexBar resource, and recyclerView is never looked up.
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.mOverlay;
      TextView mOverlay = rootView.findViewById(id);
      if (mOverlay == null) {
        break missingId;
      }

      id = R.id.mSlideIndexBar;
      SlideIndexBar mSlideIndexBar = rootView.findViewById(id);
      if (mSlideIndexBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException even
      // when all four lookups have succeeded.
      return new FragmentPickerDialogBinding((LinearLayout) rootView, headerBar, mOverlay,
          mSlideIndexBar, recyclerView);
    }
    // This turns the ID left by the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
