/*
 * Gives typed access to the PDF viewing screen, which holds a header bar, a progress bar and a
 * remote PDF pager. inflate() builds the layout, optionally attaches it, and hands the root to
 * bind(). bind() looks the three views up in order, header, progress, then pager, and throws on
 * the first one that is missing. The resulting binding only holds references. It does not load or
 * show any document itself.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.pdfutils.view.RemotePdfViewPager;

/**
 * Contains references to the views with IDs in layout `activity_watch_pdf.xml`.
 */
public final class ActivityWatchPdfBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot() for use as the screen content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RemotePdfViewPager remotePDF;

  private ActivityWatchPdfBinding(@NonNull FrameLayout rootView, @NonNull HeaderBar headerBar,
      @NonNull ProgressBar progressBar, @NonNull RemotePdfViewPager remotePDF) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.remotePDF = remotePDF;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here. The following step
    // attaches only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_watch_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before calling findViewById, so a break always leaves the failing
    // ID behind. For example, if headerBar and progressBar are found but remotePDF is absent, the
    // message names the remotePDF resource.
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remotePDF;
      RemotePdfViewPager remotePDF = rootView.findViewById(id);
      if (remotePDF == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. Otherwise
      // ClassCastException is thrown after all three lookups have succeeded.
      return new ActivityWatchPdfBinding((FrameLayout) rootView, headerBar, progressBar, remotePDF);
    }
    // Reached only after a break, so this reports the first ID in lookup order whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
