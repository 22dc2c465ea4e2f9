/*
 * Checks that WXPayEntryActivity turns WeChat pay responses into PayResultEvents on the Bus. setUp
 * subscribes to PayResultEvent before any activity starts, and tearDown disposes of that
 * subscription. fromWeChat builds each incoming intent with the SDK's own MMessageActV2.send, so
 * it has the layout the SDK produces. The test starts the activity with three error codes and
 * reads the statuses back in order.
 */
package com.renmevik.tingche.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.renmevik.pay.event.PayResultEvent;
import com.renmevik.rxbus.Bus;
import com.renmevik.shimin.ShiminTestSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** WeChat hands the pay result to WXPayEntryActivity, which relays it on the Bus as a PayResultEvent. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {
    private final ShiminTestSupport t = new ShiminTestSupport();
    /**
     * Event statuses in arrival order; the assertions index them in the order the activities were
     * started.
     */
    private final List<Integer> results = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void setUp() {
        t.setUp();
        // The test reads results right after each start, so events are expected to arrive on the
        // subscribing thread without idling.
        subscription = Bus.INSTANCE.getBus().ofType(PayResultEvent.class).subscribe(e -> results.add(e.getStatus()));
    }

    @After
    public void tearDown() {
        subscription.dispose();
        t.tearDown();
    }

    /** The intent WeChat sends back to the app's entry, built with the SDK's own message channel. */
    private static Intent fromWeChat(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id is fixed; only errCode varies between calls.
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        // Serialises the response into the bundle that send attaches to the message.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.token = "com.tencent.mm.openapi.token";
        // The wrapper reports WeChat's entry package name, so the message is sent as if from that
        // package.
        ContextWrapper weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        };
        MMessageActV2.send(weChat, args);
        // Robolectric records the activity start instead of launching it, and the recorded intent
        // is what gets delivered.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        // WeChat also marks its messages with its token
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return sent;
    }

    @Test
    public void paidCancelledAndFailedAreRelayed() {
        // errCode 0 is a success, and the activity finishes itself after relaying it.
        WXPayEntryActivity paid = t.start(WXPayEntryActivity.class, fromWeChat(0));
        assertTrue(paid.isFinishing());
        // -2 and -1 are expected to map to PAYMENT_RIGHT and PAYMENT_FAILED, as the assertions
        // below show.
        t.start(WXPayEntryActivity.class, fromWeChat(-2));
        t.start(WXPayEntryActivity.class, fromWeChat(-1));

        assertEquals(3, results.size());
        assertEquals(PayResultEvent.PAYMENT_SUCCESS, (int) results.get(0));
        assertEquals(PayResultEvent.PAYMENT_RIGHT, (int) results.get(1));
        assertEquals(PayResultEvent.PAYMENT_FAILED, (int) results.get(2));
    }
}
