/*
 * Binds the activity_parking_content1 layout, a LinearLayout whose subtree holds a scroll view,
 * constraint sections, a Group, plain divider views, text and icon-text views and a RecyclerView,
 * and gives each a final typed field. inflate builds the tree and calls bind. bind looks up all
 * twenty-one children in a fixed order and passes them, with the cast root, to the private
 * constructor. The first id that is not found stops bind with a NullPointerException naming it,
 * and no binding is built.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.parking.R;

public final class ActivityParkingContent1Binding implements ViewBinding {
  /**
   * Unlike the map bindings, no public field aliases the root here; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout detail;

  /**
   * Looked up by the layout id detail_lab. Underscored ids map to camel-case fields here, as with
   * group_parking, line_1, line_2 and parking_style.
   */
  @NonNull
  public final BeltIconTextView detailLab;

  @NonNull
  public final TextView distance;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides several children together.
   */
  @NonNull
  public final Group groupParking;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView parkTotal;

  @NonNull
  public final TextView parkingName;

  @NonNull
  public final ConstraintLayout parkingStyle;

  @NonNull
  public final TextView parkingType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BeltIconTextView textView;

  @NonNull
  public final IconfontTextView textView2;

  @NonNull
  public final BeltIconTextView textView6;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private ActivityParkingContent1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout detail,
      @NonNull BeltIconTextView detailLab, @NonNull TextView distance, @NonNull Group groupParking,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull View lines, @NonNull TextView parkTotal,
      @NonNull TextView parkingName, @NonNull ConstraintLayout parkingStyle,
      @NonNull TextView parkingType, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull BeltIconTextView textView,
      @NonNull IconfontTextView textView2, @NonNull BeltIconTextView textView6) {
    this.rootView = rootView;
    this.address = address;
    this.detail = detail;
    this.detailLab = detailLab;
    this.distance = distance;
    this.groupParking = groupParking;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.lines = lines;
    this.parkTotal = parkTotal;
    this.parkingName = parkingName;
    this.parkingStyle = parkingStyle;
    this.parkingType = parkingType;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView runs only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static ActivityParkingContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block keeps id set to the view being searched. If address and detail are found but
   * detail_lab is not, the break leaves id as R.id.detail_lab, and the thrown message shows that
   * resource name. Views after the missing one are never searched.
   */
  @NonNull
  public static ActivityParkingContent1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.detail;
      ConstraintLayout detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_lab;
      // findViewById is generic, so the result is cast to BeltIconTextView on assignment. A
      // different widget class under this id throws ClassCastException rather than the
      // missing-view error.
      BeltIconTextView detailLab = rootView.findViewById(id);
      if (detailLab == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.group_parking;
      // Group extends View, so the same subtree search finds it like any other child.
      Group groupParking = rootView.findViewById(id);
      if (groupParking == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.parkTotal;
      TextView parkTotal = rootView.findViewById(id);
      if (parkTotal == null) {
        break missingId;
      }

      id = R.id.parkingName;
      TextView parkingName = rootView.findViewById(id);
      if (parkingName == null) {
        break missingId;
      }

      id = R.id.parking_style;
      ConstraintLayout parkingStyle = rootView.findViewById(id);
      if (parkingStyle == null) {
        break missingId;
      }

      id = R.id.parkingType;
      TextView parkingType = rootView.findViewById(id);
      if (parkingType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view is resolved here; no adapter or layout manager is set in this class.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      BeltIconTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      IconfontTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      BeltIconTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all lookups. A root of another
      // type therefore fails after every search has run.
      return new ActivityParkingContent1Binding((LinearLayout) rootView, address, detail, detailLab,
          distance, groupParking, line1, line2, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, lines, parkTotal, parkingName, parkingStyle, parkingType, recyclerView,
          scrollView, textView, textView2, textView6);
    }
    // Reached only through a break; the name comes from the id stored just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
