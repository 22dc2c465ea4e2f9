/*
 * Binds the layout for a single PDF page, which is a LinearLayout root holding a TransImageView.
 * inflate() builds the tree and passes the root to bind(). bind() finds the image view, or throws
 * with its resource name if it is missing.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.bigImg.view.TransImageView;

/**
 * Contains references to the views with IDs in layout `view_pdf_page.xml`.
 */
public final class ViewPdfPageBinding implements ViewBinding {
  /**
   * This is the page's top-level view, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransImageView imageView;

  private ViewPdfPageBinding(@NonNull LinearLayout rootView, @NonNull TransImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The root is attached only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPdfPageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this block, skipping the return. id still holds
    // R.id.imageView for the error.
    missingId: {
      id = R.id.imageView;
      TransImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPdfPageBinding((LinearLayout) rootView, imageView);
    }
    // Only a failed lookup reaches this line. It reports the missing ID by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
