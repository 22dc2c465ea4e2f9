/*
 * Holds typed references to every view with an ID in the upgrade screen layout. The layout can be
 * inflated through inflate(), or an already inflated tree can be wrapped through bind(). Both
 * paths end in bind(), which looks up eleven child views in a fixed order. If any view is absent,
 * bind() fails at once with the resource name of the first missing ID. A binding is therefore only
 * ever built with all of its fields set. After construction the fields are only read.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;

/**
 * Instances come only from bind(), because the constructor is private, so every field has been
 * checked as present before a caller sees it.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, exposed through getRoot(). Callers pass it to
   * setContentView or add it to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView upgradeBannel;

  @NonNull
  public final LinearLayout upgradeBg;

  @NonNull
  public final TextView upgradeCode;

  @NonNull
  public final TextView upgradeCover;

  @NonNull
  public final LinearLayout upgradeLinear;

  @NonNull
  public final RelativeLayout upgradeText;

  @NonNull
  public final TextView upgradeTime;

  @NonNull
  public final TextView upgradeTitle;

  /**
   * The constructor only stores references. Lookups and null checks are done by bind() before it
   * calls this.
   */
  private ActivityUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRight, @NonNull TextView content, @NonNull ImageView upgradeBannel,
      @NonNull LinearLayout upgradeBg, @NonNull TextView upgradeCode, @NonNull TextView upgradeCover,
      @NonNull LinearLayout upgradeLinear, @NonNull RelativeLayout upgradeText,
      @NonNull TextView upgradeTime, @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRight = btnRight;
    this.content = content;
    this.upgradeBannel = upgradeBannel;
    this.upgradeBg = upgradeBg;
    this.upgradeCode = upgradeCode;
    this.upgradeCover = upgradeCover;
    this.upgradeLinear = upgradeLinear;
    this.upgradeText = upgradeText;
    this.upgradeTime = upgradeTime;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so LayoutInflater can build fitting layout
    // params for the root. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves its ID in `id` for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // below. The lookup order decides which ID is reported. For example, if btnCancel is found but
    // btnRight is absent, id still holds R.id.btnRight when the break happens, so the message
    // names that resource.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.upgrade_bannel;
      ImageView upgradeBannel = rootView.findViewById(id);
      if (upgradeBannel == null) {
        break missingId;
      }

      id = R.id.upgrade_bg;
      LinearLayout upgradeBg = rootView.findViewById(id);
      if (upgradeBg == null) {
        break missingId;
      }

      id = R.id.upgrade_code;
      TextView upgradeCode = rootView.findViewById(id);
      if (upgradeCode == null) {
        break missingId;
      }

      id = R.id.upgrade_cover;
      TextView upgradeCover = rootView.findViewById(id);
      if (upgradeCover == null) {
        break missingId;
      }

      id = R.id.upgrade_linear;
      LinearLayout upgradeLinear = rootView.findViewById(id);
      if (upgradeLinear == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      RelativeLayout upgradeText = rootView.findViewById(id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.upgrade_time;
      TextView upgradeTime = rootView.findViewById(id);
      if (upgradeTime == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      TextView upgradeTitle = rootView.findViewById(id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Binding a tree whose root is another view type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityUpgradeBinding((RelativeLayout) rootView, btnCancel, btnRight, content,
          upgradeBannel, upgradeBg, upgradeCode, upgradeCover, upgradeLinear, upgradeText,
          upgradeTime, upgradeTitle);
    }
    // This is reached only through a break, so id holds the ID whose lookup returned null. It is
    // turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
