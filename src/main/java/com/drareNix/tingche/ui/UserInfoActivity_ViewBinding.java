/*
 * Connects UserInfoActivity to its layout. The constructor looks up five display views by id and
 * writes them into the activity's fields. It then finds seventeen clickable rows and gives each a
 * debouncing listener that passes the clicked view to the activity's one onViewClicked handler.
 * Each clickable view is also kept in its own field so that unbind can later remove its listener.
 * The constructor runs on the UI thread against a source view that already holds the layout, and
 * unbind may run only once; between the two calls the activity's view fields are filled.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.tingche.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity plus one reference per clickable view; the view fields exist so unbind
 * can reach the listeners that the constructor set.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it has already
   * run.
   */
  private UserInfoActivity target;

  private View viewUserOrder;

  private View viewUserPlate;

  private View viewUserVip;

  private View viewUserVehicle;

  private View viewUserInvoice;

  private View viewUserBike;

  private View viewUserReport;

  private View viewCheckUpgrade;

  private View viewUserHelp;

  private View viewUserContactUs;

  private View viewUserAboutUs;

  private View viewEvaluate;

  private View viewUserWallet;

  private View viewUserIntegral;

  private View viewUserCoupon;

  private View viewLoginLayout;

  private View viewUserPrivacy;

  /**
   * Binding happens in two passes: display views are assigned straight into the activity's fields,
   * and clickable rows are stored here and wired to target.onViewClicked. The target parameter is
   * final because every anonymous listener below captures it.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming "field 'userIcon'" if the id is missing
    // from source or the view is not a CircleImageView, so a broken layout shows up at bind time
    // rather than as a later null.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // walletTv is typed as PriceTextView, so the layout's walletTv element must be that widget or
    // a subclass of it.
    target.walletTv = Utils.findRequiredViewAsType(source, R.id.walletTv, "field 'walletTv'", PriceTextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integralTv, "field 'integralTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    // Only the click matters for these rows, so findRequiredView returns a plain View with no
    // cast; the description string appears in the exception if R.id.userOrder is absent.
    view = Utils.findRequiredView(source, R.id.userOrder, "method 'onViewClicked'");
    viewUserOrder = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // dispatched, so a quick double tap on a row gives one onViewClicked call. The clicked view is
    // passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userPlate, "method 'onViewClicked'");
    viewUserPlate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userVip, "method 'onViewClicked'");
    viewUserVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userVehicle, "method 'onViewClicked'");
    viewUserVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInvoice, "method 'onViewClicked'");
    viewUserInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userBike, "method 'onViewClicked'");
    viewUserBike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userReport, "method 'onViewClicked'");
    viewUserReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkUpgrade, "method 'onViewClicked'");
    viewCheckUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows repeat the same pattern and all go to the same handler, so adding a row
    // means a new field, a block here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.user_help, "method 'onViewClicked'");
    viewUserHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_contact_us, "method 'onViewClicked'");
    viewUserContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_about_us, "method 'onViewClicked'");
    viewUserAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate, "method 'onViewClicked'");
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userWallet, "method 'onViewClicked'");
    viewUserWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userIntegral, "method 'onViewClicked'");
    viewUserIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userCoupon, "method 'onViewClicked'");
    viewUserCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginLayout shares the handler with the menu rows; the activity tells them apart only by
    // view id.
    view = Utils.findRequiredView(source, R.id.loginLayout, "method 'onViewClicked'");
    viewLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy, "method 'onViewClicked'");
    viewUserPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so the guard above rejects any later call even if a
    // step below throws.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not touch them.
    target.userIcon = null;
    target.username = null;
    target.walletTv = null;
    target.integralTv = null;
    target.couponTv = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable; nulling the field then drops this object's own reference to the view.
    viewUserOrder.setOnClickListener(null);
    viewUserOrder = null;
    viewUserPlate.setOnClickListener(null);
    viewUserPlate = null;
    viewUserVip.setOnClickListener(null);
    viewUserVip = null;
    viewUserVehicle.setOnClickListener(null);
    viewUserVehicle = null;
    viewUserInvoice.setOnClickListener(null);
    viewUserInvoice = null;
    viewUserBike.setOnClickListener(null);
    viewUserBike = null;
    viewUserReport.setOnClickListener(null);
    viewUserReport = null;
    viewCheckUpgrade.setOnClickListener(null);
    viewCheckUpgrade = null;
    viewUserHelp.setOnClickListener(null);
    viewUserHelp = null;
    viewUserContactUs.setOnClickListener(null);
    viewUserContactUs = null;
    viewUserAboutUs.setOnClickListener(null);
    viewUserAboutUs = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewUserWallet.setOnClickListener(null);
    viewUserWallet = null;
    viewUserIntegral.setOnClickListener(null);
    viewUserIntegral = null;
    viewUserCoupon.setOnClickListener(null);
    viewUserCoupon = null;
    viewLoginLayout.setOnClickListener(null);
    viewLoginLayout = null;
    viewUserPrivacy.setOnClickListener(null);
    viewUserPrivacy = null;
  }
}
