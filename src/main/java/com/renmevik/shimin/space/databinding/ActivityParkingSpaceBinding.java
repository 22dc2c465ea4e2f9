/*
 * Gives typed access to the fifteen child views of the activity_parking_space layout, whose root
 * must be a FrameLayout. inflate() builds the view tree from the layout and passes it to bind().
 * bind() looks up each required child by id in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find. Callers then use getRoot() as
 * the content view and the public final fields to reach children without further lookups.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.base.widgets.XKeyboardKayLayout1;
import com.renmevik.shimin.space.R;
import com.renmevik.park.manager.weight.ParkingEditText;

public final class ActivityParkingSpaceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as FrameLayout instead of
   * the plain View that the interface asks for.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button commit;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEndLayout;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final ParkingEditText parkingContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvParkingName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvReserveDuration;

  @NonNull
  public final XKeyboardKayLayout1 xKeyboard;

  /**
   * Only bind() calls this constructor, and bind() passes views only after every lookup has
   * succeeded, so no field of an existing binding is null.
   */
  private ActivityParkingSpaceBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull Button commit, @NonNull HeaderBar headerBar, @NonNull ImageView ivBg,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEndLayout,
      @NonNull LinearLayout llHeadContent, @NonNull LinearLayout llStartLayout,
      @NonNull ParkingEditText parkingContent, @NonNull TextView tvEndTime,
      @NonNull TextView tvParkingName, @NonNull TextView tvPayPrice, @NonNull TextView tvPlateNo,
      @NonNull TextView tvReserveDuration, @NonNull XKeyboardKayLayout1 xKeyboard) {
    this.rootView = rootView;
    this.address = address;
    this.commit = commit;
    this.headerBar = headerBar;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.llEndLayout = llEndLayout;
    this.llHeadContent = llHeadContent;
    this.llStartLayout = llStartLayout;
    this.parkingContent = parkingContent;
    this.tvEndTime = tvEndTime;
    this.tvParkingName = tvParkingName;
    this.tvPayPrice = tvPayPrice;
    this.tvPlateNo = tvPlateNo;
    this.tvReserveDuration = tvReserveDuration;
    this.xKeyboard = xKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // so the caller must attach it, for example as the activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_parking_space, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id.
    // Only when all fifteen lookups succeed does control reach the return inside the block.
    missingId: {
      // The lookup order decides which id is reported. If both commit and tvPlateNo are absent,
      // the message names commit because it is checked first.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEndLayout;
      LinearLayout llEndLayout = rootView.findViewById(id);
      if (llEndLayout == null) {
        break missingId;
      }

      id = R.id.llHeadContent;
      LinearLayout llHeadContent = rootView.findViewById(id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.llStartLayout;
      LinearLayout llStartLayout = rootView.findViewById(id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.parkingContent;
      ParkingEditText parkingContent = rootView.findViewById(id);
      if (parkingContent == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvParkingName;
      TextView tvParkingName = rootView.findViewById(id);
      if (tvParkingName == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvReserveDuration;
      TextView tvReserveDuration = rootView.findViewById(id);
      if (tvReserveDuration == null) {
        break missingId;
      }

      id = R.id.xKeyboard;
      XKeyboardKayLayout1 xKeyboard = rootView.findViewById(id);
      if (xKeyboard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with a
      // ClassCastException rather than the exception below.
      return new ActivityParkingSpaceBinding((FrameLayout) rootView, address, commit, headerBar,
          ivBg, llContent, llEndLayout, llHeadContent, llStartLayout, parkingContent, tvEndTime,
          tvParkingName, tvPayPrice, tvPlateNo, tvReserveDuration, xKeyboard);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException, so code that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
