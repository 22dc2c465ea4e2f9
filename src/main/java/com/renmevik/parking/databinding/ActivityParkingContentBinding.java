/*
 * Gives typed access to the views of the activity_parking_content layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required view by id, wraps the two included sub-layouts in their own binding classes, and
 * builds an instance only when every lookup succeeds. A missing view ends binding with a
 * NullPointerException naming the first absent id, so a caller gets either a binding with every
 * field set or no object at all.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.utils.sliding.SlidingUpPanelLayout;
import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

public final class ActivityParkingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailHead;

  /**
   * Binding for the included detail-head sub-layout. LayoutParkingDetailHeadBinding.bind builds it
   * from the view found under R.id.headBinding, so its fields are views inside that included view,
   * not direct children of this root.
   */
  @NonNull
  public final LayoutParkingDetailHeadBinding headBinding;

  @NonNull
  public final BeltIconTextView navigation;

  @NonNull
  public final ConstraintLayout navigationLayout;

  /**
   * Works like headBinding, but for the included pay sub-layout found under R.id.payBinding.
   */
  @NonNull
  public final LayoutParkingUsablePayBinding payBinding;

  @NonNull
  public final BeltIconTextView routeDivide;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final BeltIconTextView userCollect;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument.
   */
  private ActivityParkingContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailHead, @NonNull LayoutParkingDetailHeadBinding headBinding,
      @NonNull BeltIconTextView navigation, @NonNull ConstraintLayout navigationLayout,
      @NonNull LayoutParkingUsablePayBinding payBinding, @NonNull BeltIconTextView routeDivide,
      @NonNull ScrollView scrollView, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull BeltIconTextView userCollect) {
    this.rootView = rootView;
    this.detailHead = detailHead;
    this.headBinding = headBinding;
    this.navigation = navigation;
    this.navigationLayout = navigationLayout;
    this.payBinding = payBinding;
    this.routeDivide = routeDivide;
    this.scrollView = scrollView;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.userCollect = userCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent set to false, so the parent can supply layout
   * params without the root being added to it. The root is then added by hand only when asked.
   * Passing true together with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityParkingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detailHead;
      LinearLayout detailHead = rootView.findViewById(id);
      if (detailHead == null) {
        break missingId;
      }

      // headBinding and payBinding are looked up as plain Views and then wrapped in their own
      // bindings. If a view is missing inside an included layout, that nested bind throws and
      // names its own id rather than one from this layout.
      id = R.id.headBinding;
      View headBinding = rootView.findViewById(id);
      if (headBinding == null) {
        break missingId;
      }
      LayoutParkingDetailHeadBinding binding_headBinding = LayoutParkingDetailHeadBinding.bind(headBinding);

      id = R.id.navigation;
      BeltIconTextView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      ConstraintLayout navigationLayout = rootView.findViewById(id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.payBinding;
      View payBinding = rootView.findViewById(id);
      if (payBinding == null) {
        break missingId;
      }
      LayoutParkingUsablePayBinding binding_payBinding = LayoutParkingUsablePayBinding.bind(payBinding);

      id = R.id.routeDivide;
      BeltIconTextView routeDivide = rootView.findViewById(id);
      if (routeDivide == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = rootView.findViewById(id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.userCollect;
      BeltIconTextView userCollect = rootView.findViewById(id);
      if (userCollect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child id was found.
      return new ActivityParkingContentBinding((RelativeLayout) rootView, detailHead, binding_headBinding,
          navigation, navigationLayout, binding_payBinding, routeDivide, scrollView,
          slidingUpPanelLayout, userCollect);
    }
    // The order of the checks decides which id is reported. For example, if both navigation and
    // userCollect are absent, the message names navigation, because it is checked first.
    // getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
