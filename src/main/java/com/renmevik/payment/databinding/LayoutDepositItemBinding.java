/*
 * Binds the layout_deposit_item layout, rooted in a LinearLayout, to the TextViews bankName,
 * price, state, time and yuan and the inner LinearLayout llPriceLayout. inflate creates the tree
 * and delegates to bind, which searches the six ids in turn. Only when all are present does it
 * call the private constructor, so every public field of a returned instance refers to a view
 * found under getRoot.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class LayoutDepositItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView yuan;

  private LayoutDepositItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName,
      @NonNull LinearLayout llPriceLayout, @NonNull TextView price, @NonNull TextView state,
      @NonNull TextView time, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.llPriceLayout = llPriceLayout;
    this.price = price;
    this.state = state;
    this.time = time;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachment off gives the root layout params for that container, while
    // the caller's flag decides separately whether it is added.
    View root = inflater.inflate(R.layout.layout_deposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepositItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the missing child,
    // and later ids are not checked.
    missingId: {
      id = R.id.bankName;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.llPriceLayout;
      LinearLayout llPriceLayout = rootView.findViewById(id);
      if (llPriceLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new LayoutDepositItemBinding((LinearLayout) rootView, bankName, llPriceLayout, price,
          state, time, yuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, for
    // example the name of R.id.state when only state is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
