/*
 * Wraps the views of the activity_invoice_record_detail layout in one object, so callers reach
 * each view through a typed final field instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already inflated root to bind. Both
 * paths end in bind, which looks up every required id under the root and then calls the private
 * constructor. If any id is not found, bind throws instead of returning a partly filled binding,
 * so a binding that exists holds a non-null view in every field. The object keeps no other state
 * and does not change after construction.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.R;

/**
 * Implements ViewBinding, whose getRoot contract is met with the view that bind received, cast to
 * RelativeLayout.
 */
public final class ActivityInvoiceRecordDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the RelativeLayout cast; it is private, so callers get it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout helper view that positions itself against the views it references; bind
   * looks it up by id like any other view, and it must exist or bind throws.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Each public field is final and assigned only in the private constructor, which only bind
   * calls, so none of them is null once a binding exists.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etBank;

  @NonNull
  public final TextView etDuty;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etExplain;

  @NonNull
  public final TextView etInvoiceContent;

  @NonNull
  public final TextView etMyPhone;

  @NonNull
  public final TextView etOpenBank;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final FrameLayout flInvoiceDetail;

  @NonNull
  public final FrameLayout flShowMore;

  /**
   * These are ConstraintLayout Groups: setting visibility on one applies it to every view the
   * Group references, so a block of views can be shown or hidden through one field instead of each
   * view.
   */
  @NonNull
  public final Group gbInvoiceType;

  @NonNull
  public final Group gbShowMore;

  @NonNull
  public final Group gbShowMoreType;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textView5;

  /**
   * The titleLine fields are typed as plain View, so bind accepts a view of any class under those
   * ids. The numbers in their names follow the title_line_N resource ids and are not continuous.
   */
  @NonNull
  public final View titleLine1;

  @NonNull
  public final View titleLine10;

  @NonNull
  public final View titleLine18;

  @NonNull
  public final View titleLine19;

  @NonNull
  public final View titleLine20;

  @NonNull
  public final View titleLine21;

  @NonNull
  public final View titleLine22;

  @NonNull
  public final View titleLine23;

  @NonNull
  public final View titleLine3;

  @NonNull
  public final View titleLine6;

  @NonNull
  public final View titleLine7;

  @NonNull
  public final View titleLine8;

  @NonNull
  public final View titleLine9;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceCodeLab;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvInvoiceTypeLab;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvOpenInvoiceDate;

  @NonNull
  public final TextView tvOpenInvoiceDateLab;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchInvoice;

  @NonNull
  public final TextView tvSearchOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance. It stores each argument without checks because
   * bind has already rejected every null lookup.
   */
  private ActivityInvoiceRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView etAddress, @NonNull TextView etBank,
      @NonNull TextView etDuty, @NonNull TextView etEmail, @NonNull TextView etExplain,
      @NonNull TextView etInvoiceContent, @NonNull TextView etMyPhone, @NonNull TextView etOpenBank,
      @NonNull TextView etPhone, @NonNull TextView etTitle, @NonNull FrameLayout flInvoiceDetail,
      @NonNull FrameLayout flShowMore, @NonNull Group gbInvoiceType, @NonNull Group gbShowMore,
      @NonNull Group gbShowMoreType, @NonNull HeaderBar headBar, @NonNull ScrollView scrollView2,
      @NonNull TextView showMore, @NonNull TextView state, @NonNull TextView textView5,
      @NonNull View titleLine1, @NonNull View titleLine10, @NonNull View titleLine18,
      @NonNull View titleLine19, @NonNull View titleLine20, @NonNull View titleLine21,
      @NonNull View titleLine22, @NonNull View titleLine23, @NonNull View titleLine3,
      @NonNull View titleLine6, @NonNull View titleLine7, @NonNull View titleLine8,
      @NonNull View titleLine9, @NonNull TextView tvAddress, @NonNull TextView tvBank,
      @NonNull TextView tvDownload, @NonNull TextView tvDuty, @NonNull TextView tvExplain,
      @NonNull TextView tvInvoiceCode, @NonNull TextView tvInvoiceCodeLab,
      @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoiceTypeLab,
      @NonNull TextView tvOpenBank, @NonNull TextView tvOpenInvoiceDate,
      @NonNull TextView tvOpenInvoiceDateLab, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvSearchInvoice, @NonNull TextView tvSearchOrder, @NonNull TextView tvTitle) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter, an assignment, and a lookup plus a constructor argument in bind, all in matching
    // positions.
    this.rootView = rootView;
    this.barrier = barrier;
    this.etAddress = etAddress;
    this.etBank = etBank;
    this.etDuty = etDuty;
    this.etEmail = etEmail;
    this.etExplain = etExplain;
    this.etInvoiceContent = etInvoiceContent;
    this.etMyPhone = etMyPhone;
    this.etOpenBank = etOpenBank;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.flInvoiceDetail = flInvoiceDetail;
    this.flShowMore = flShowMore;
    this.gbInvoiceType = gbInvoiceType;
    this.gbShowMore = gbShowMore;
    this.gbShowMoreType = gbShowMoreType;
    this.headBar = headBar;
    this.scrollView2 = scrollView2;
    this.showMore = showMore;
    this.state = state;
    this.textView5 = textView5;
    this.titleLine1 = titleLine1;
    this.titleLine10 = titleLine10;
    this.titleLine18 = titleLine18;
    this.titleLine19 = titleLine19;
    this.titleLine20 = titleLine20;
    this.titleLine21 = titleLine21;
    this.titleLine22 = titleLine22;
    this.titleLine23 = titleLine23;
    this.titleLine3 = titleLine3;
    this.titleLine6 = titleLine6;
    this.titleLine7 = titleLine7;
    this.titleLine8 = titleLine8;
    this.titleLine9 = titleLine9;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvDownload = tvDownload;
    this.tvDuty = tvDuty;
    this.tvExplain = tvExplain;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceCodeLab = tvInvoiceCodeLab;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoiceTypeLab = tvInvoiceTypeLab;
    this.tvOpenBank = tvOpenBank;
    this.tvOpenInvoiceDate = tvOpenInvoiceDate;
    this.tvOpenInvoiceDateLab = tvOpenInvoiceDateLab;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSearchInvoice = tvSearchInvoice;
    this.tvSearchOrder = tvSearchOrder;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout instance on every call; it is the top of the hierarchy that
   * the public fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params derived from a parent and
   * is not attached anywhere; the caller places getRoot itself.
   */
  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout params are built for that parent type. It
   * always passes false to the inflater and attaches by hand afterwards, so the inflater returns
   * the layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityInvoiceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs only after any attach, so a missing id throws after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a root the caller already has. Ids are looked up with findViewById on rootView, which
   * searches rootView and its descendants. Each result is assigned to a specifically typed local,
   * so a view of the wrong class under an id fails with ClassCastException rather than with the
   * missing-id error.
   */
  @NonNull
  public static ActivityInvoiceRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup stores its id in the shared id variable first, and any null
    // result breaks out with id still naming the view that was not found. Only the fall-through
    // path reaches the return.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing, only the first one in this
      // order is reported.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextView etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBank;
      TextView etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etDuty;
      TextView etDuty = rootView.findViewById(id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextView etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etExplain;
      TextView etExplain = rootView.findViewById(id);
      if (etExplain == null) {
        break missingId;
      }

      id = R.id.etInvoiceContent;
      TextView etInvoiceContent = rootView.findViewById(id);
      if (etInvoiceContent == null) {
        break missingId;
      }

      id = R.id.etMyPhone;
      TextView etMyPhone = rootView.findViewById(id);
      if (etMyPhone == null) {
        break missingId;
      }

      id = R.id.etOpenBank;
      TextView etOpenBank = rootView.findViewById(id);
      if (etOpenBank == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextView etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.flInvoiceDetail;
      FrameLayout flInvoiceDetail = rootView.findViewById(id);
      if (flInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.flShowMore;
      FrameLayout flShowMore = rootView.findViewById(id);
      if (flShowMore == null) {
        break missingId;
      }

      id = R.id.gbInvoiceType;
      Group gbInvoiceType = rootView.findViewById(id);
      if (gbInvoiceType == null) {
        break missingId;
      }

      id = R.id.gbShowMore;
      Group gbShowMore = rootView.findViewById(id);
      if (gbShowMore == null) {
        break missingId;
      }

      id = R.id.gbShowMoreType;
      Group gbShowMoreType = rootView.findViewById(id);
      if (gbShowMoreType == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.showMore;
      TextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Field names and id constants are separate names. For example, R.id.title_line_1 feeds
      // titleLine1 and R.id.tv_address feeds tvAddress, while ids such as R.id.tvDownload match
      // their field exactly.
      id = R.id.title_line_1;
      View titleLine1 = rootView.findViewById(id);
      if (titleLine1 == null) {
        break missingId;
      }

      id = R.id.title_line_10;
      View titleLine10 = rootView.findViewById(id);
      if (titleLine10 == null) {
        break missingId;
      }

      id = R.id.title_line_18;
      View titleLine18 = rootView.findViewById(id);
      if (titleLine18 == null) {
        break missingId;
      }

      id = R.id.title_line_19;
      View titleLine19 = rootView.findViewById(id);
      if (titleLine19 == null) {
        break missingId;
      }

      id = R.id.title_line_20;
      View titleLine20 = rootView.findViewById(id);
      if (titleLine20 == null) {
        break missingId;
      }

      id = R.id.title_line_21;
      View titleLine21 = rootView.findViewById(id);
      if (titleLine21 == null) {
        break missingId;
      }

      id = R.id.title_line_22;
      View titleLine22 = rootView.findViewById(id);
      if (titleLine22 == null) {
        break missingId;
      }

      id = R.id.title_line_23;
      View titleLine23 = rootView.findViewById(id);
      if (titleLine23 == null) {
        break missingId;
      }

      id = R.id.title_line_3;
      View titleLine3 = rootView.findViewById(id);
      if (titleLine3 == null) {
        break missingId;
      }

      id = R.id.title_line_6;
      View titleLine6 = rootView.findViewById(id);
      if (titleLine6 == null) {
        break missingId;
      }

      id = R.id.title_line_7;
      View titleLine7 = rootView.findViewById(id);
      if (titleLine7 == null) {
        break missingId;
      }

      id = R.id.title_line_8;
      View titleLine8 = rootView.findViewById(id);
      if (titleLine8 == null) {
        break missingId;
      }

      id = R.id.title_line_9;
      View titleLine9 = rootView.findViewById(id);
      if (titleLine9 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = rootView.findViewById(id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvInvoiceCode;
      TextView tvInvoiceCode = rootView.findViewById(id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.tvInvoiceCodeLab;
      TextView tvInvoiceCodeLab = rootView.findViewById(id);
      if (tvInvoiceCodeLab == null) {
        break missingId;
      }

      id = R.id.tvInvoiceContent;
      TextView tvInvoiceContent = rootView.findViewById(id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tvInvoiceMoney;
      TextView tvInvoiceMoney = rootView.findViewById(id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tvInvoiceType;
      TextView tvInvoiceType = rootView.findViewById(id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTypeLab;
      TextView tvInvoiceTypeLab = rootView.findViewById(id);
      if (tvInvoiceTypeLab == null) {
        break missingId;
      }

      id = R.id.tv_open_bank;
      TextView tvOpenBank = rootView.findViewById(id);
      if (tvOpenBank == null) {
        break missingId;
      }

      id = R.id.tvOpenInvoiceDate;
      TextView tvOpenInvoiceDate = rootView.findViewById(id);
      if (tvOpenInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvOpenInvoiceDateLab;
      TextView tvOpenInvoiceDateLab = rootView.findViewById(id);
      if (tvOpenInvoiceDateLab == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSearchInvoice;
      TextView tvSearchInvoice = rootView.findViewById(id);
      if (tvSearchInvoice == null) {
        break missingId;
      }

      id = R.id.tvSearchOrder;
      TextView tvSearchOrder = rootView.findViewById(id);
      if (tvSearchOrder == null) {
        break missingId;
      }

      // This is the last lookup; execution moves past it only when all required views were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a root of another class
      // makes this line throw ClassCastException even after every lookup has passed. Arguments
      // follow the lookup order above, which also matches the constructor's parameters and the
      // field declarations.
      return new ActivityInvoiceRecordDetailBinding((RelativeLayout) rootView, barrier, etAddress,
          etBank, etDuty, etEmail, etExplain, etInvoiceContent, etMyPhone, etOpenBank, etPhone,
          etTitle, flInvoiceDetail, flShowMore, gbInvoiceType, gbShowMore, gbShowMoreType, headBar,
          scrollView2, showMore, state, textView5, titleLine1, titleLine10, titleLine18,
          titleLine19, titleLine20, titleLine21, titleLine22, titleLine23, titleLine3, titleLine6,
          titleLine7, titleLine8, titleLine9, tvAddress, tvBank, tvDownload, tvDuty, tvExplain,
          tvInvoiceCode, tvInvoiceCodeLab, tvInvoiceContent, tvInvoiceMoney, tvInvoiceType,
          tvInvoiceTypeLab, tvOpenBank, tvOpenInvoiceDate, tvOpenInvoiceDateLab, tvPhone, tvPrice,
          tvSearchInvoice, tvSearchOrder, tvTitle);
    }
    // Reached only through a break, so id holds the constant of the first view not found.
    // getResourceName turns it into a readable package:type/entry name; for example, a missing
    // title_line_10 is reported with a name ending in id/title_line_10.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate or bind never receive a binding with
    // a null field. The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
