package com.telderix.mpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lkl.cloudpos.device.LklDevice;
import com.newland.jsums.paylib.NLPay;
import com.newland.jsums.paylib.model.NLResult;
import com.newland.jsums.paylib.model.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The host's part, as React Native does it: one payment through each module and a receipt on the Lakala device. Run: mvn -q test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        ReactHost host = new ReactHost();

        // Sunmi L3: the payment app reads the started intent and answers by broadcast.
        host.installSunmiL3App();
        host.call("SfPayment", "create");
        // The amount "1200" reaches the started intent as the long 1200. The reply below divides
        // it by 100.0 and answers 12.0.
        host.call("SfPayment", "consume", "T1001", 1, 0, "1200");
        Intent l3 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The reply sends back the transId and paymentType of the intent that was started, so the
        // result belongs to this payment.
        host.context.sendBroadcast(new Intent("sunmi.payment.L3.RESULT").putExtra("resultCode", 0)
                .putExtra("transId", l3.getStringExtra("transId")).putExtra("amount", l3.getLongExtra("amount", 0) / 100.0)
                .putExtra("paymentType", l3.getIntExtra("paymentType", -1)).putExtra("voucherNo", "000123"));
        // After destroy, further L3 result broadcasts no longer reach JS.
        host.call("SfPayment", "destroy");

        // Newland: the payment app reads the ConsumeRequest and answers with an NLResult holding the order.
        host.call("NLPayment", "create");
        host.call("NLPayment", "pay", "{\"appAccessKeyId\":\"AK01\",\"mrchNo\":\"M100\",\"currency\":\"156\",\"amount\":\"8.80\",\"extOrderNo\":\"E3001\"}");
        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        // The request is sent back as the order, so the OrderInfo keeps the bill's fields. Only
        // orderNo and orderStatus are added below.
        JsonObject order = new Gson().toJsonTree(started.intent.getSerializableExtra(NLPay.EXTRA_REQUEST)).getAsJsonObject();
        order.addProperty("orderNo", "NL0001");
        order.addProperty("orderStatus", "SUCCESS");
        NLResult result = new NLResult(6000, new Gson().fromJson(order, OrderInfo.class));
        // The answer uses the request code the module started with, as the bridge would pass it
        // on.
        host.context.onActivityResult(host.activity, started.requestCode, Activity.RESULT_OK, new Intent().putExtra("result", result));
        host.call("NLPayment", "destroy");

        // Lakala: the payment app answers success; then the receipt goes to the device's printer.
        LklDevice device = host.installLklDevice();
        // The device is installed before create, as in every Lakala printing test, so the module
        // can find the service.
        host.call("LklPayment", "create");
        host.call("LklPayment", "startActivityForResult", "0.01", "T2001", "20261211103000");
        started = shadowOf(host.activity).getNextStartedActivityForResult();
        System.out.println("Lakala started for order " + started.intent.getStringExtra("order_no"));
        // RESULT_OK (-1) reaches JS as the Lakala success message.
        host.context.onActivityResult(host.activity, started.requestCode, Activity.RESULT_OK, new Intent());
        host.call("LklPayment", "printReceipt");
        host.call("LklPayment", "destroy");
        host.events.forEach(event -> System.out.println("JS got " + event.name() + ": " + event.data()));
        System.out.println("Paper:");
        device.paper.forEach(System.out::println);
    }
}
