/*
 * Smoke tests that start each older screen with no newer counterpart, passing the extras it reads
 * where it needs them, and pass as long as startup does not throw. Setup signs in before each
 * test. The invoice helper builds one bean with fixed fields so that only its id differs between
 * tests. Two tests go further: one checks that the invoice detail screen shows the id it was
 * given, and one deletes that invoice through the presenter and checks the backend's store.
 */
package com.drareNix.tingche.ui;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.presenter.InvoicePresenter;
import com.renmevik.tingche.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Each older screen without a newer twin is declared and starts as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /**
     * Shared backend; only the deletion test reads its store.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * The id is the only field that varies; the rest are fixed sample values for the detail screen
     * to display.
     */
    private static Invoice invoice(String id) {
        Invoice invoice = new Invoice();
        invoice.setId(id);
        invoice.setTitle("Seed Co. Ltd");
        invoice.setPayment("36.00");
        invoice.setInvoiceType("2");
        invoice.setState("1");
        invoice.setContent("parking fee");
        invoice.setApplytime("2018-06-01 10:00:00");
        return invoice;
    }

    @Test
    public void accountManagerActivityStarts() {
        start(AccountManagerActivity.class);
    }

    @Test
    public void bindPhoneActivityStarts() {
        start(BindPhoneActivity.class);
    }

    @Test
    public void businessWebActivityStarts() {
        start(BusinessWebActivity.class);
    }

    @Test
    public void carOwnerServiceActivityStarts() {
        start(CarOwnerServiceActivity.class);
    }

    @Test
    public void commentActivityStarts() {
        start(CommentActivity.class);
    }

    @Test
    public void complaintAdviceDetailActivityStarts() {
        start(ComplaintAdviceDetailActivity.class);
    }

    @Test
    public void forgetPswdActivityStarts() {
        start(ForgetPswdActivity.class);
    }

    @Test
    public void forgetPswd2ActivityStarts() {
        start(ForgetPswd2Activity.class);
    }

    @Test
    public void functionalintroductionActivityStarts() {
        start(FunctionalintroductionActivity.class);
    }

    @Test
    public void helpActivityStarts() {
        start(HelpActivity.class);
    }

    @Test
    public void invoiceDetailsActivityStarts() {
        start(InvoiceDetailsActivity.class);
    }

    @Test
    public void jpushDialogActivityStarts() {
        start(JpushDialogActivity.class);
    }

    @Test
    public void mapActivity01Starts() {
        start(MapActivity01.class);
    }

    @Test
    public void offlineUserDialogActivityStarts() {
        start(OfflineUserDialogActivity.class);
    }

    @Test
    public void orderCommentActivityStarts() {
        start(OrderCommentActivity.class);
    }

    @Test
    public void parkingRecordActivityStarts() {
        start(ParkingRecordActivity.class);
    }

    @Test
    public void registerActivity2Starts() {
        start(RegisterActivity2.class);
    }

    @Test
    public void sZCCOrderActivityStarts() {
        start(SZCCOrderActivity.class);
    }

    @Test
    public void unBindPhoneActivityStarts() {
        start(UnBindPhoneActivity.class);
    }

    @Test
    public void perServiceActivityStarts() {
        Intent intent = intent(PerServiceActivity.class);
        // The screen reads its search term from the "keywords" extra.
        intent.putExtra("keywords", "gas station");
        start(PerServiceActivity.class, intent);
    }

    @Test
    public void invoiceHisDetailActivityStarts() {
        Invoice invoice = invoice("F001");
        Intent intent = intent(InvoiceHisDetailActivity.class);
        // The bean reaches the detail screen as the "invoice" extra.
        intent.putExtra("invoice", invoice);
        InvoiceHisDetailActivity screen = start(InvoiceHisDetailActivity.class, intent);
        // The invoice_code view shows the bean's id.
        assertEquals("F001", ((android.widget.TextView) screen.findViewById(com.renmevik.tingche.R.id.invoice_code)).getText().toString());
    }

    @Test
    public void weiboImgWatchActivityStarts() {
        start(WeiboImgWatchActivity.class);
    }
    @Test
    public void deletingAnInvoiceRemovesItAndClosesItsScreen() throws Exception {
        Invoice invoice = invoice("F20180001");
        Intent intent = intent(InvoiceHisDetailActivity.class);
        intent.putExtra("invoice", invoice);
        InvoiceHisDetailActivity screen = start(InvoiceHisDetailActivity.class, intent);
        // The presenter takes the screen both as its context and as its attached view, so the
        // delete result comes back to the screen.
        InvoicePresenter presenter = new InvoicePresenter(screen);
        presenter.attachView(screen);
        // Deletes invoice F20180001 for user 10001; the screen finishes when the call succeeds.
        presenter.deleteInvoice("10001", "F20180001");
        waitUntil(screen::isFinishing);
        // No oldInvoices row with that id remains in the store.
        assertTrue(server.store().where("oldInvoices", "id", "F20180001").isEmpty());
    }
}
