/*
 * Shows one saved invoice passed in the intent and lets the user delete it or open its PDF.
 * initData shows this screen's part of the shared layout, attaches an InvoicePresenter and calls
 * setupToolbar, which adds the delete button and then fills the rows through showInvoice. Deletion
 * goes through the presenter, and the InvoiceView methods here (showLoading, showError and
 * onDeleteSuccess) handle the outcome; onDeleteSuccess broadcasts a notice and closes the screen.
 * The billing state decides which date is shown and whether the download row appears, and a
 * non-empty PDF link adds a tappable link and the preview button.
 */
package com.drareNix.tingche.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.presenter.InvoicePresenter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.invoice.InvoiceView;
import com.renmevik.tingche.R;
import com.renmevik.tingche.subjoin.pdfutils.ui.WatchPdfActivity;

public class InvoiceHisDetailActivity extends BaseMvpActivity<InvoicePresenter> implements InvoiceView{
    /**
     * Created and attached in initData and detached in onDestroy; it is used only for the delete
     * request.
     */
    private InvoicePresenter invoicePresenter;

    @BindView(R.id.invoice_head)    TextView    invoiceHead;       //发票抬头
    @BindView(R.id.phone_number)    TextView    phoneNumber;       //手机号
    @BindView(R.id.apply_email)     TextView    applyEmail;        //发票邮箱
    @BindView(R.id.invoice_code)    TextView    invoiceCode;       //发票编号
    @BindView(R.id.invoice_price)   TextView    invoicePrice;      //发票金额
    @BindView(R.id.billed_time)     TextView    billedTime;        //开票时间
    @BindView(R.id.invoice_content) TextView    invoiceContent;    //发票内容
    @BindView(R.id.invoice_type)    TextView    invoiceType;       //发票类型
    @BindView(R.id.invoice_state)   TextView    invoiceState;      //发票状态
    @BindView(R.id.apply_time)      TextView    applyTime;         //申请或开票时间
    @BindView(R.id.invoice_link)    TextView    invoiceUrl;             //发票链接
    @BindView(R.id.download_pdf)    LinearLayout downloadPDF;       //发票下载模块
    @BindView(R.id.watch_pdf)       TextView    watchPdf;               //查看PDF

    /**
     * Set by showInvoice from the "invoice" parcelable. The delete and PDF handlers read its id
     * and link.
     */
    private Invoice invoice;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_invoice_details);
        // The layout is shared with InvoiceHistoryDetailsActivity; this screen shows its own rows instead of that one's.
        findViewById(R.id.invoiceHisDetailLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.invoiceHistoryDetailsLayout).setVisibility(View.GONE);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_themeColor));
        // The presenter is attached before setupToolbar, so the delete button has a presenter to
        // call.
        invoicePresenter = new InvoicePresenter(this);
        invoicePresenter.attachView(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // detachView is skipped if the presenter was never created.
        if (invoicePresenter != null) {
            invoicePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDeleteSuccess(String result) {
        dismissProgressDialog();
        // The progress dialog is closed, then the broadcast is sent, then the screen finishes.
        org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.DELETE_INVOICE_SUCCESS");
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.show_request));
    }

    @Override
    public void showError(String error) {
        dismissProgressDialog();
        showMessageDialog(error);
    }

    /**
     * Reads the invoice from the intent extras, then copies its fields into the rows.
     */
    public void showInvoice(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("invoice")){
                invoice = (Invoice) bundle.getParcelable("invoice");
            }
        }
        if (invoice != null){
            invoiceHead.setText(invoice.getTitle());
            phoneNumber.setText(invoice.getPhone());
            invoiceCode.setText(invoice.getId());
            invoicePrice.setText(String.format(getResources().getString(R.string.yuan_3),invoice.getPayment()));
            applyEmail.setText(invoice.getEmail());
            invoiceContent.setText(invoice.getContent());
            // "1" is shown as personal and any other value as enterprise, matching the "1" that
            // InvoiceDetailsActivity sends for a personal head.
            if (invoice.getInvoiceType().equals("1")){
                invoiceType.setText(getResources().getString(R.string.personal));
            }else {
                invoiceType.setText(getResources().getString(R.string.enterprise));
            }

            // State "1" shows the billing time and the download row. Any other value, null
            // included, shows the apply time and hides the download row.
            if (invoice.getState() != null && invoice.getState().equals("1")){
                invoiceState.setText(getResources().getString(R.string.invoice_state_1));
                applyTime.setText(getResources().getString(R.string.billed_time));
                // Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown as
                // "yyyy-MM-dd", so the time of day is dropped.
                billedTime.setText(DateUtils2.formatDate(invoice.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                downloadPDF.setVisibility(View.VISIBLE);
            }else {
                invoiceState.setText(getResources().getString(R.string.invoice_state_0));
                applyTime.setText(getResources().getString(R.string.apply_invoice_time));
                billedTime.setText(DateUtils2.formatDate(invoice.getApplytime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                downloadPDF.setVisibility(View.GONE);
            }
        }

        if (!StringUtils.isEmpty(invoice.getC_url())){
            SpannableString spannableString = new SpannableString("下载PDF");
            // The range 0 to 5 covers all five characters of the link text, so each span applies
            // to the whole label.
            spannableString.setSpan(new UnderlineSpan(),0,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // With LinkMovementMethod set below, tapping the label opens c_url through this
            // URLSpan.
            spannableString.setSpan(new URLSpan(invoice.getC_url()),0,5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ColorStateList colorOrange = ColorStateList.valueOf(getResources().getColor(R.color.app_themeColor));
            ColorStateList colorGray = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Monospace face with style 0 and size 0, which keep the current style and size; the
            // theme colour is the text colour and black is the link colour.
            TextAppearanceSpan urlTextAppearance = new TextAppearanceSpan("monospace", 0, 0, colorOrange, colorGray);
            spannableString.setSpan(urlTextAppearance,0,5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without this movement method the URLSpan would not react to taps.
            invoiceUrl.setMovementMethod(LinkMovementMethod.getInstance());
            invoiceUrl.setText(spannableString);

            // The preview button follows the link: it is shown only when c_url is non-empty.
            watchPdf.setVisibility(View.VISIBLE); //预览PDF显示
        }else {
            watchPdf.setVisibility(View.GONE);
        }
    }

    public void setupToolbar(){
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.invoice_details));
        // Delete asks for confirmation first; the "no" button only dismisses the dialog.
        navigationBar.setRightButton(getResources().getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {//弹框确认，然后删除
                showConfirmDialog(getResources().getString(R.string.invoice_delete), getResources().getString(R.string.no), getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the user id and the invoice id. The outcome arrives through the
                        // InvoiceView methods above.
                        invoicePresenter.deleteInvoice(AppContext.getInstance().getUserId(),invoice.getId());
                    }
                });
            }
        });
        // showInvoice runs last, after the navigation bar is set up.
        showInvoice();
    }

    @OnClick(R.id.watch_pdf)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.watch_pdf:
                // Opens WatchPdfActivity with the invoice's c_url under the "url" key. The button
                // is visible only when that link is non-empty.
                Intent intent = new Intent(this,WatchPdfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",invoice.getC_url());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
