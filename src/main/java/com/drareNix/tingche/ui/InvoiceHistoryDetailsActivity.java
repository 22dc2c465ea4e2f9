/*
 * Shows the fields of one invoice passed in the launching intent and marks which of the enterprise
 * and personal options matches its type by giving that option the selected drawable. initData sets
 * the content layout and title, then showInvoice fills the views and keeps the invoice for the
 * click handler. Tapping the details layout opens InvoiceRecordListActivity for the invoice's
 * accid.
 */
package com.drareNix.tingche.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

public class InvoiceHistoryDetailsActivity extends BaseActivity {

    @BindView(R.id.enterprise)
    TextView enterprise;
    @BindView(R.id.personal)
    TextView personal;
    @BindView(R.id.invoicesRaised)
    TextView invoicesRaised;
    @BindView(R.id.paragraph)
    TextView paragraph;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.detailsLayout)
    LinearLayout detailsLayout;

    /**
     * Set in showInvoice and read by onViewClicked, so clicks rely on initData having run.
     */
    private Invoice invoice;

    /**
     * The relative compound-drawable setter used below needs API 17, which this annotation
     * acknowledges.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showInvoice() {

        // Expects an Invoice under the key invoice, as InvoiceHistoryActivity.onItemClick
        // supplies; with the null default the next line would throw.
        invoice = (Invoice) IntentUtils.get(getIntent(), "invoice", null);

        invoicesRaised.setText(invoice.getTitle());
        paragraph.setText(invoice.getDutyparagraph());
        content.setText(invoice.getContent());
        price.setText(getString(R.string.element) + invoice.getPayment());

        bank.setText(invoice.getBank());
        account.setText(invoice.getBankaccount());

        phone.setText(invoice.getPhone());
        address.setText(invoice.getSite());

        email.setText(invoice.getEmail());

        // Unlike the history list, which keeps only the date, the stored time text is shown in
        // full here.
        time.setText(invoice.getTime());


        // selectedDrawable goes on the option that matches the invoice type, and unselectedDrawable on
        // the other.
        Drawable selectedDrawable = getResources().getDrawable(R.drawable.status_bar_battery_bg_day);
        Drawable unselectedDrawable = getResources().getDrawable(R.drawable.routing_preference_bg_normal_night);

        // Only "0" and "1" are matched; any other type leaves both options with the drawables from
        // the layout.
        if ("0".equals(invoice.getInvoiceType()))// 企业
        {
            enterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(selectedDrawable, null, null, null);
            personal.setCompoundDrawablesRelativeWithIntrinsicBounds(unselectedDrawable, null, null, null);
        } else if ("1".equals(invoice.getInvoiceType()))// 个人
        {
            enterprise.setCompoundDrawablesRelativeWithIntrinsicBounds(unselectedDrawable, null, null, null);
            personal.setCompoundDrawablesRelativeWithIntrinsicBounds(selectedDrawable, null, null, null);
        }
    }

    @Override
    protected void initData() {

        setContentLayout(R.layout.activity_invoice_details);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));

        showNavigationBar(false);

        navigationBar.setTitle(getString(R.string.invoice_details));

        showInvoice();
    }


    @OnClick(R.id.detailsLayout)
    public void onViewClicked() {
        Intent intent = new Intent(this, InvoiceRecordListActivity.class);
        IntentUtils.put(intent, "accid", invoice.getAccid());
        startActivity(intent);
    }
}
