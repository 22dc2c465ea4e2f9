/*
 * Binds R.layout.layout_invoice_title_item, a ConstraintLayout with seven required children: three
 * title texts, an add-title text, two IconfontTextView views and a Group. Both inflate overloads
 * hand the inflated root to bind. bind checks the ids in field order and either builds the binding
 * or throws a NullPointerException naming the first missing id. The fields are final and assigned
 * once, so the binding is a fixed set of references into the tree it was bound to.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.invoice.R;

public final class LayoutInvoiceTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTitle;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references. It is
   * required and resolved like the drawn children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final IconfontTextView rightBack;

  @NonNull
  public final IconfontTextView textView;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titlePhone;

  /**
   * Private. bind is the only caller, so an instance exists only after all seven lookups succeed.
   */
  private LayoutInvoiceTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTitle, @NonNull Group group, @NonNull IconfontTextView rightBack,
      @NonNull IconfontTextView textView, @NonNull TextView titleAddress,
      @NonNull TextView titleName, @NonNull TextView titlePhone) {
    this.rootView = rootView;
    this.addTitle = addTitle;
    this.group = group;
    this.rightBack = rightBack;
    this.textView = textView;
    this.titleAddress = titleAddress;
    this.titleName = titleName;
    this.titlePhone = titlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With seven lookups, a layout lacking both rightBack and titlePhone reports rightBack, since
    // rightBack is checked third and titlePhone last.
    missingId: {
      id = R.id.addTitle;
      TextView addTitle = rootView.findViewById(id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rightBack;
      IconfontTextView rightBack = rootView.findViewById(id);
      if (rightBack == null) {
        break missingId;
      }

      // The id textView names an IconfontTextView, not a plain TextView, and the lookup is typed
      // to that class.
      id = R.id.textView;
      IconfontTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlePhone;
      TextView titlePhone = rootView.findViewById(id);
      if (titlePhone == null) {
        break missingId;
      }

      return new LayoutInvoiceTitleItemBinding((ConstraintLayout) rootView, addTitle, group,
          rightBack, textView, titleAddress, titleName, titlePhone);
    }
    // id keeps the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
