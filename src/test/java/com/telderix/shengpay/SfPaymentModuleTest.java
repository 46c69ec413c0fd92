/*
 * Checks SfPaymentModule through ReactHost: consume starts the L3 payment app by its intent
 * action, or shows a toast when nothing resolves that action. The app's result broadcast reaches
 * JS as an event of the same name, but only between create and destroy.
 */
package com.telderix.shengpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telderix.mpos.R;
import com.telderix.mpos.ReactHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SfPaymentModuleTest {
    private final ReactHost host = new ReactHost();

    @Test
    public void consumeStartsTheL3PaymentApp() throws Exception {
        host.installSunmiL3App();
        // The arguments go in as transId, paymentType, transType and amount, so 1 is the
        // paymentType and 0 the transType.
        host.call("SfPayment", "consume", "T1001", 1, 0, "1200");

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sunmi.payment.L3", intent.getAction());
        // The flags must be exactly NEW_TASK, which Android requires when an activity is started
        // from a context that is not an activity, as it is here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("com.telderix.mpos", intent.getStringExtra("appId"));
        assertEquals("T1001", intent.getStringExtra("transId"));
        assertEquals(0, intent.getIntExtra("transType", -1));
        assertEquals(1, intent.getIntExtra("paymentType", -1));
        // The string "1200" must arrive as the long 1200, so this also checks the extra's type.
        assertEquals(1200L, intent.getExtras().get("amount"));
    }

    @Test
    public void consumeWithoutTheAppShowsTheToast() throws Exception {
        // Nothing is installed to answer the action here.
        host.call("SfPayment", "consume", "T1001", 1, 0, "1200");

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(host.context.getString(R.string.msg_l3_no_exist_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultBroadcastReachesJsFromCreateToDestroy() throws Exception {
        // paymentType, totalAmount and referenceNo are left out so that their defaults can be
        // checked.
        Intent result = new Intent("sunmi.payment.L3.RESULT").putExtra("resultCode", 0).putExtra("amount", 12.0)
                .putExtra("transId", "T1001").putExtra("voucherNo", "000123").putExtra("cardNo", "6222****1234")
                .putExtra("errorMsg", "OK").putExtra("balance", 88.5);
        host.call("SfPayment", "create");
        host.context.sendBroadcast(result);
        // The broadcast is delivered on the main looper, which ReactHost.call idles only after a
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        host.call("SfPayment", "destroy");
        // This broadcast is sent after destroy and must add no event.
        host.context.sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();
        // A second destroy in a row must not throw.
        host.call("SfPayment", "destroy");

        assertEquals(1, host.events.size());
        assertEquals("sunmi.payment.L3.RESULT", host.events.get(0).name());
        Map<?, ?> data = (Map<?, ?>) host.events.get(0).data();
        assertEquals(0, data.get("resultCode"));
        assertEquals(12.0, data.get("amount"));
        assertEquals("T1001", data.get("transId"));
        assertEquals("000123", data.get("voucherNo"));
        assertEquals("6222****1234", data.get("cardNo"));
        assertEquals("OK", data.get("errorMsg"));
        assertEquals(88.5, data.get("balance"));
        // Missing extras come back as defaults: -2 for paymentType, 0.0 for totalAmount and no
        // value for referenceNo.
        assertEquals(-2, data.get("paymentType"));
        assertEquals(0.0, data.get("totalAmount"));
        assertNull(data.get("referenceNo"));
    }
}
