/*
 * Checks the invoicing rules apart from the full flow. The order list's price and count must
 * follow exactly the selected rows, and a failed reload must clear the selection. The commit
 * screen rejects an amount that differs from its orders, missing company fields and a malformed
 * email. The title editor validates, adds, edits and deletes titles. Some tests start
 * InvoiceCommitActivity from a hand-built intent carrying INVOICE_ORDER_ID and INVOICE_PRICE to
 * reach its checks directly, and outcomes are read from toasts, view texts, calls() counts and the
 * invoiceApplications and invoiceTitles tables.
 */
package com.renmevik.invoice;

import static com.renmevik.invoice.InvoiceTestSupport.calls;
import static com.renmevik.invoice.InvoiceTestSupport.click;
import static com.renmevik.invoice.InvoiceTestSupport.clickRow;
import static com.renmevik.invoice.InvoiceTestSupport.idle;
import static com.renmevik.invoice.InvoiceTestSupport.lastToast;
import static com.renmevik.invoice.InvoiceTestSupport.list;
import static com.renmevik.invoice.InvoiceTestSupport.text;
import static com.renmevik.invoice.InvoiceTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.renmevik.invoice.ui.activity.AddInvoiceTitleActivity;
import com.renmevik.invoice.ui.activity.InvoiceCommitActivity;
import com.renmevik.invoice.ui.activity.InvoiceListActivity;
import com.renmevik.invoice.ui.activity.InvoiceTitleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The rules invoicing rests on: the amount is that of the chosen orders, and titles are checked. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {
    private final InvoiceTestSupport t = new InvoiceTestSupport();
    private BackendServer server;

    @Before
    public void setUp() {
        server = t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * Reads the store's invoiceApplications table, where a successful commit adds a row.
     */
    private List<JsonObject> applications() {
        return server.store().table("invoiceApplications");
    }

    @Test
    public void theAmountIsTheSumOfTheChosenOrdersOnly() {
        InvoiceListActivity a = t.start(InvoiceListActivity.class);
        // With nothing chosen, the place button starts disabled.
        assertFalse(a.findViewById(R.id.place).isEnabled());
        // Trace: row 1 alone gives 20.0. Choose-all picks both, giving 2 orders and 30.0, so row 0
        // is worth 10.0. Clicking row 0 again drops it, back to 1 order and 20.0.
        clickRow(list(a), 1);
        assertEquals("¥ 20.0", text(a, R.id.priceTv));
        click(a, R.id.llChoiceAll);
        assertEquals("2", text(a, R.id.num));
        assertEquals("¥ 30.0", text(a, R.id.priceTv));
        clickRow(list(a), 0);
        assertEquals("1", text(a, R.id.num));
        assertEquals("¥ 20.0", text(a, R.id.priceTv));
        click(a, R.id.place);

        InvoiceCommitActivity c = t.startNext(a, InvoiceCommitActivity.class);
        assertEquals("20.0元", text(c, R.id.tvPrice));
        // Choosing personal lets the commit pass without the tax number and bank fields that the
        // last commit test shows are otherwise required.
        click(c, R.id.personal);
        type(c, R.id.etTitle, "张伟");
        type(c, R.id.etPhone, "13800000001");
        type(c, R.id.etAddress, "北京市东城区");
        type(c, R.id.etMyPhone, "13800000001");
        type(c, R.id.etEmail, "zhangwei@example.com");
        click(c, R.id.commit);
        assertEquals(1, applications().size());
        assertEquals(20.0, applications().get(0).get("amount").getAsDouble(), 0.001);
        // idlist holds only order id 1, the order left selected.
        assertEquals("[1]", applications().get(0).get("idlist").toString());
        idle(1500);
        // After the reload the applied order is gone, one order remains and the total resets to
        // 0.0.
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("¥ 0.0", text(a, R.id.priceTv));
    }

    @Test
    public void aFailedRefreshLeavesNoOrderChosen() {
        InvoiceListActivity a = t.start(InvoiceListActivity.class);
        clickRow(list(a), 1);
        // Points the backend URL at a local port where the refresh cannot connect, fires the
        // refresh listener by reflection, then restores the real URL before asserting. The earlier
        // selection of row 1 must be cleared even though the reload failed.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        com.scwang.smart.refresh.layout.SmartRefreshLayout r = a.findViewById(com.renmevik.base.R.id.refreshLayout);
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnRefreshListener>getField(r, "mRefreshListener").onRefresh(r);
        idle(100);
        System.setProperty("backend.url", server.url());
        assertEquals("0", text(a, R.id.num));
        assertFalse(a.findViewById(R.id.place).isEnabled());
    }

    @Test
    public void anAmountOtherThanTheOrdersIsRefused() {
        // Ids 1 and 2 add up to 30.0 in the list test, so a price of 25 disagrees with them. The
        // commit is refused with a toast, nothing is stored and the screen stays open.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InvoiceCommitActivity.class)
                .putExtra(InvoiceCommitActivity.INVOICE_ORDER_ID, new ArrayList<>(Arrays.asList(1, 2)))
                .putExtra(InvoiceCommitActivity.INVOICE_PRICE, 25f);
        InvoiceCommitActivity c = t.start(InvoiceCommitActivity.class, i);
        click(c, R.id.personal);
        type(c, R.id.etTitle, "张伟");
        type(c, R.id.etPhone, "13800000001");
        type(c, R.id.etAddress, "北京市东城区");
        type(c, R.id.etMyPhone, "13800000001");
        type(c, R.id.etEmail, "zhangwei@example.com");
        click(c, R.id.commit);
        assertEquals("开票金额与所选订单金额不符", lastToast());
        assertTrue(applications().isEmpty());
        assertFalse(c.isFinishing());
    }

    @Test
    public void anApplicationNeedsTheCompanyFieldsAndAValidEmail() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InvoiceCommitActivity.class)
                .putExtra(InvoiceCommitActivity.INVOICE_ORDER_ID, new ArrayList<>(Arrays.asList(1)))
                .putExtra(InvoiceCommitActivity.INVOICE_PRICE, 20f);
        InvoiceCommitActivity c = t.start(InvoiceCommitActivity.class, i);
        // The call count is taken first, so the final assert shows that none of the three refused
        // commits reached the backend.
        int sent = calls("/app/addInvoiceApplication");
        type(c, R.id.etTitle, "北京示例科技有限公司");
        click(c, R.id.commit);
        // The checks fire in order: the tax number first, then the opening bank once the other
        // fields are filled, then the email format, each stopping the commit with its own toast.
        assertEquals("请输入纳税人识别号", lastToast());
        type(c, R.id.etDuty, "91110105MA01ABCD2X");
        type(c, R.id.etPhone, "13800000001");
        type(c, R.id.etAddress, "北京市东城区");
        type(c, R.id.etMyPhone, "13800000001");
        type(c, R.id.etEmail, "zhangwei@example.com");
        click(c, R.id.commit);
        assertEquals("请输入开户银行", lastToast());
        type(c, R.id.etOpenBank, "中国工商银行");
        type(c, R.id.etBank, "0200001234567890123");
        type(c, R.id.etEmail, "zhangwei");
        click(c, R.id.commit);
        assertEquals("请输入正确的邮箱地址", lastToast());
        assertEquals(sent, calls("/app/addInvoiceApplication"));
    }

    @Test
    public void aTitleIsCheckedThenAddedEditedAndDeleted() {
        AddInvoiceTitleActivity a = t.start(AddInvoiceTitleActivity.class);
        click(a, R.id.save);
        assertEquals("请输入公司名称", lastToast());
        type(a, R.id.et_title, "北京路桥停车管理有限公司");
        // The tax number 123 and the phone 010-1234 are values the checks below reject.
        type(a, R.id.et_duty, "123");
        type(a, R.id.et_phone, "010-1234");
        type(a, R.id.et_address, "北京市西城区");
        type(a, R.id.et_open_bank, "中国银行");
        type(a, R.id.et_bank, "6216601234567890");
        click(a, R.id.save);
        // The phone is checked before the tax number, and a rejected phone field is emptied.
        assertEquals("请输入正确的手机号码", lastToast());
        assertEquals("", text(a, R.id.et_phone));
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.save);
        assertEquals("纳税人识别号格式不正确", lastToast());
        type(a, R.id.et_duty, "91110102MA00XYZ12K");
        click(a, R.id.save);
        assertEquals("添加发票抬头成功", lastToast());
        assertTrue(a.isFinishing());
        // Two titles for user 10001 afterwards, so the store began with one.
        assertEquals(2, server.store().where("invoiceTitles", "userid", "10001").size());

        InvoiceTitleListActivity l = t.start(InvoiceTitleListActivity.class);
        assertEquals(2, list(l).getAdapter().getItemCount());
        // Rows are reached through findViewHolderForAdapterPosition, which needs the list laid
        // out. Row 1 is the new title, and its edit icon opens the editor already filled in.
        list(l).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivEdit).performClick();
        AddInvoiceTitleActivity e = t.startNext(l, AddInvoiceTitleActivity.class);
        int updates = calls("/app/updateInvoiceTitle");
        assertEquals("北京路桥停车管理有限公司", text(e, R.id.et_title));
        click(e, R.id.save);
        assertEquals("修改发票抬头成功", lastToast());
        // Saving unchanged still sends exactly one update call.
        assertEquals(updates + 1, calls("/app/updateInvoiceTitle"));

        // A long press on row 0 opens a confirm dialog; yes deletes that title from the store and
        // the list, leaving one.
        list(l).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.renmevik.base.R.id.yes).performClick();
        idle(100);
        assertEquals(1, server.store().where("invoiceTitles", "userid", "10001").size());
        assertEquals(1, list(l).getAdapter().getItemCount());
    }
}
