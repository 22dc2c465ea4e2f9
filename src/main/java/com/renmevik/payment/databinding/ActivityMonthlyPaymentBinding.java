/*
 * Binds the activity_monthly_payment layout, whose root is a RelativeLayout, to typed fields.
 * Among them are a scroll container, two view stubs, header images and text views, and a nested
 * binding for an included content layout. inflate builds the tree and delegates to bind. bind
 * looks up twenty-one views in order and wraps the included one with
 * LayoutMonthlyContentItemBinding.bind right after its own null check. Any missing view stops bind
 * with NullPointerException naming that ID, so the private constructor only receives views that
 * were all found.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmevik.payment.R;

public final class ActivityMonthlyPaymentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * Holds a binding object rather than a view. Its own fields reach the views inside the included
   * layout, and it is built from the view found under R.id.contentBinding.
   */
  @NonNull
  public final LayoutMonthlyContentItemBinding contentBinding;

  /**
   * The field keeps the stub itself. Once the stub is inflated, it leaves the view tree and its
   * layout takes its place, so inflated views must be reached through the View that inflate
   * returns.
   */
  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final FrameLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivHeadBg;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llHeaderBg;

  @NonNull
  public final LinearLayout llVipLimitLayout;

  /**
   * Same stub behaviour as errorViewStub: this reference stays the stub object after inflation.
   */
  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tvCname;

  /**
   * Declared as ProgressBar, so code using this field works with progress values, not text.
   */
  @NonNull
  public final ProgressBar tvContractDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWillEndTime;

  /**
   * Private, so bind is the only caller, and every argument, the nested binding included, exists
   * before construction.
   */
  private ActivityMonthlyPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content, @NonNull LayoutMonthlyContentItemBinding contentBinding,
      @NonNull ViewStub errorViewStub, @NonNull FrameLayout headerBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ShapeableImageView ivHeadBg, @NonNull View line3,
      @NonNull LinearLayout llHeaderBg, @NonNull LinearLayout llVipLimitLayout,
      @NonNull ViewStub loadingViewStub, @NonNull View tabIndicator, @NonNull TextView tvCname,
      @NonNull ProgressBar tvContractDay, @NonNull TextView tvEndTime, @NonNull TextView tvPay,
      @NonNull TextView tvPlateNo, @NonNull TextView tvTab, @NonNull TextView tvTab1,
      @NonNull TextView tvTitle, @NonNull TextView tvWillEndTime) {
    this.rootView = rootView;
    this.content = content;
    this.contentBinding = contentBinding;
    this.errorViewStub = errorViewStub;
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHeadBg = ivHeadBg;
    this.line3 = line3;
    this.llHeaderBg = llHeaderBg;
    this.llVipLimitLayout = llVipLimitLayout;
    this.loadingViewStub = loadingViewStub;
    this.tabIndicator = tabIndicator;
    this.tvCname = tvCname;
    this.tvContractDay = tvContractDay;
    this.tvEndTime = tvEndTime;
    this.tvPay = tvPay;
    this.tvPlateNo = tvPlateNo;
    this.tvTab = tvTab;
    this.tvTab1 = tvTab1;
    this.tvTitle = tvTitle;
    this.tvWillEndTime = tvWillEndTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. With attach false, inflate returns this
    // layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_monthly_payment, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow field order, so id always tracks the view currently being searched for.
      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      // Looked up as a plain View, because the included layout's root is wrapped below instead of
      // stored directly.
      View contentBinding = rootView.findViewById(id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs right after the include's null check and before errorViewStub and the later views are
      // looked up, so anything it throws happens before those views are checked.
      LayoutMonthlyContentItemBinding binding_contentBinding = LayoutMonthlyContentItemBinding.bind(contentBinding);

      id = R.id.errorViewStub;
      ViewStub errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.headerBar;
      FrameLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ShapeableImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llHeaderBg;
      LinearLayout llHeaderBg = rootView.findViewById(id);
      if (llHeaderBg == null) {
        break missingId;
      }

      id = R.id.llVipLimitLayout;
      LinearLayout llVipLimitLayout = rootView.findViewById(id);
      if (llVipLimitLayout == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      // Found as a ViewStub only while it has not been inflated. Calling bind after inflating it
      // would reach the missing-view error for this ID.
      ViewStub loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvCname;
      TextView tvCname = rootView.findViewById(id);
      if (tvCname == null) {
        break missingId;
      }

      id = R.id.tvContractDay;
      ProgressBar tvContractDay = rootView.findViewById(id);
      if (tvContractDay == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWillEndTime;
      TextView tvWillEndTime = rootView.findViewById(id);
      if (tvWillEndTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root must also be a RelativeLayout
      // for the cast to hold.
      return new ActivityMonthlyPaymentBinding((RelativeLayout) rootView, content,
          binding_contentBinding, errorViewStub, headerBar, ivBack, ivBg, ivHeadBg, line3,
          llHeaderBg, llVipLimitLayout, loadingViewStub, tabIndicator, tvCname, tvContractDay,
          tvEndTime, tvPay, tvPlateNo, tvTab, tvTab1, tvTitle, tvWillEndTime);
    }
    // id holds the failed lookup. For example, if tvPay is the first view absent, the message
    // names R.id.tvPay, and later views such as tvPlateNo are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
