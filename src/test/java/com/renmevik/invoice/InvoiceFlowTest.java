/*
 * Walks the whole invoice path in a single test, starting each screen from the intent the previous
 * one recorded via InvoiceTestSupport.startNext. InvoiceTestSupport holds the backend server
 * between setUp and tearDown. Data flows from two selectable paid orders, through a saved title
 * filled into the commit form, into a row of the store's invoiceApplications table. The test then
 * edits that row directly and triggers a refresh to see the new status, before following the
 * record to its orders.
 */
package com.renmevik.invoice;

import static com.renmevik.invoice.InvoiceTestSupport.click;
import static com.renmevik.invoice.InvoiceTestSupport.clickRow;
import static com.renmevik.invoice.InvoiceTestSupport.idle;
import static com.renmevik.invoice.InvoiceTestSupport.lastToast;
import static com.renmevik.invoice.InvoiceTestSupport.list;
import static com.renmevik.invoice.InvoiceTestSupport.rowText;
import static com.renmevik.invoice.InvoiceTestSupport.text;
import static com.renmevik.invoice.InvoiceTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.ui.activity.InvoiceCommitActivity;
import com.renmevik.invoice.ui.activity.InvoiceListActivity;
import com.renmevik.invoice.ui.activity.InvoiceOrderListActivity;
import com.renmevik.invoice.ui.activity.InvoiceRecordActivity;
import com.renmevik.invoice.ui.activity.InvoiceRecordDetailActivity;
import com.renmevik.invoice.ui.activity.InvoiceTitleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** E-invoicing: paid orders → apply with a saved title → my applications → detail → its orders. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFlowTest {
    private final InvoiceTestSupport t = new InvoiceTestSupport();
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh support object is created per test; setUp() returns the server whose store the
        // assertions read, and tearDown() is paired with it after each test.
        server = t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * Clicks the right side of a HeaderBar, then idles briefly so the started activity is recorded
     * before startNext reads it.
     */
    private static void right(android.app.Activity a, int headBar) {
        ((HeaderBar) a.findViewById(headBar)).getRightLinearLayout().performClick();
        idle(50);
    }

    @Test
    public void paidOrdersAreAppliedForThenListedWithTheirOrders() {
        InvoiceListActivity list = t.start(InvoiceListActivity.class);
        assertEquals(2, list(list).getAdapter().getItemCount());
        assertEquals("国家大剧院地下停车场", rowText(list(list), 0, R.id.parkName));
        clickRow(list(list), 0);
        clickRow(list(list), 1);
        // Selecting both rows makes the count 2 and enables the place button; the 30.0 on the
        // commit screen is their combined amount.
        assertEquals("2", text(list, R.id.num));
        assertTrue(list.findViewById(R.id.place).isEnabled());
        click(list, R.id.place);

        InvoiceCommitActivity commit = t.startNext(list, InvoiceCommitActivity.class);
        assertEquals("30.0元", text(commit, R.id.tvPrice));
        right(commit, R.id.headBar);
        InvoiceTitleListActivity titles = t.startNext(commit, InvoiceTitleListActivity.class);
        assertEquals("北京示例科技有限公司", rowText(list(titles), 0, R.id.titleName));
        clickRow(list(titles), 0);
        // Choosing a title finishes the title list and returns its data into the still-open commit
        // form, as the filled tax number field shows.
        assertTrue(titles.isFinishing());
        assertEquals("91110105MA01ABCD2X", text(commit, R.id.etDuty));

        type(commit, R.id.etMyPhone, "13800000001");
        type(commit, R.id.etEmail, "zhangwei@example.com");
        click(commit, R.id.commit);
        assertEquals("提交申请电子发票成功", lastToast());
        assertTrue(commit.isFinishing());
        List<JsonObject> apps = server.store().table("invoiceApplications");
        assertEquals(1, apps.size());
        assertEquals(30.0, apps.get(0).get("amount").getAsDouble(), 0.001);
        // After the idle the list reloads without the two applied orders, which leaves it empty.
        idle(1500);
        assertEquals(0, list(list).getAdapter().getItemCount());

        right(list, R.id.headBar);
        InvoiceRecordActivity records = t.startNext(list, InvoiceRecordActivity.class);
        assertEquals(1, list(records).getAdapter().getItemCount());
        assertEquals("开票中", rowText(list(records), 0, R.id.state));
        assertEquals("30.00元", rowText(list(records), 0, R.id.tvPrice));
        // Status 3 is written onto the stored row directly. The refresh is fired by reading
        // SmartRefreshLayout's private mRefreshListener through reflection and calling it, with no
        // pull gesture, and the row then reads as issued.
        apps.get(0).addProperty("status", 3);
        com.scwang.smart.refresh.layout.SmartRefreshLayout r = records.findViewById(com.renmevik.base.R.id.refreshLayout);
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnRefreshListener>getField(r, "mRefreshListener").onRefresh(r);
        idle(100);
        assertEquals("已开票", rowText(list(records), 0, R.id.state));
        clickRow(list(records), 0);

        InvoiceRecordDetailActivity detail = t.startNext(records, InvoiceRecordDetailActivity.class);
        assertEquals("北京示例科技有限公司", text(detail, R.id.etTitle));
        // The detail counts its two orders, and the order list opened from it shows both.
        assertEquals("共2个订单，查看", text(detail, R.id.tvSearchOrder));
        click(detail, R.id.tvSearchOrder);

        InvoiceOrderListActivity orders = t.startNext(detail, InvoiceOrderListActivity.class);
        assertEquals(2, list(orders).getAdapter().getItemCount());
        assertEquals("京N8B6C2", rowText(list(orders), 0, R.id.plateNumber));
    }
}
