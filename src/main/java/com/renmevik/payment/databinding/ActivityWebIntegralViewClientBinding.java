/*
 * Builds a typed holder for a web page screen: inflate creates the tree from
 * R.layout.activity_web_integral_view_client and bind resolves six views by id, two of them
 * ViewStub placeholders. The root must be a FrameLayout and every id must be found, or bind throws
 * before a binding exists. The stubs are looked up by their own ids, so bind has to run before
 * either stub is inflated.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.web.X5WebView;
import com.renmevik.payment.R;

/**
 * A view binding for the {@code activity_web_integral_view_client.xml} layout resource.
 */
public final class ActivityWebIntegralViewClientBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot.
   */
  private final FrameLayout rootView;

  /**
   * {@code errorViewStub} in the layout.
   */
  public final ViewStub errorViewStub;

  /**
   * {@code iconBack} in the layout.
   */
  public final ImageView iconBack;

  /**
   * {@code loadingViewStub} in the layout.
   */
  public final ViewStub loadingViewStub;

  /**
   * {@code mViewParent} in the layout.
   */
  public final FrameLayout mViewParent;

  /**
   * {@code mWebView} in the layout.
   */
  public final X5WebView mWebView;

  /**
   * {@code titleView} in the layout.
   */
  public final TextView titleView;

  /**
   * Private constructor reached only from bind, after all six views were found.
   */
  private ActivityWebIntegralViewClientBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub errorViewStub, @NonNull ImageView iconBack,
      @NonNull ViewStub loadingViewStub, @NonNull FrameLayout mViewParent,
      @NonNull X5WebView mWebView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.errorViewStub = errorViewStub;
    this.iconBack = iconBack;
    this.loadingViewStub = loadingViewStub;
    this.mViewParent = mViewParent;
    this.mWebView = mWebView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebIntegralViewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to put getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebIntegralViewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_integral_view_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebIntegralViewClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id set to the view just searched for and jumps to the exception,
    // skipping every later lookup.
    missingId: {
      id = R.id.errorViewStub;
      // A ViewStub removes itself from the hierarchy when inflated, so binding a tree whose
      // errorViewStub or loadingViewStub is already inflated fails here with the missing-view
      // exception.
      ViewStub errorViewStub = (ViewStub) rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = (ImageView) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = (ViewStub) rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.mViewParent;
      FrameLayout mViewParent = (FrameLayout) rootView.findViewById(id);
      if (mViewParent == null) {
        break missingId;
      }

      id = R.id.mWebView;
      X5WebView mWebView = (X5WebView) rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityWebIntegralViewClientBinding((FrameLayout) rootView, errorViewStub,
          iconBack, loadingViewStub, mViewParent, mWebView, titleView);
    }
    // The resource name of the first missing id is put into the message, for example one ending in
    // ":id/mWebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
