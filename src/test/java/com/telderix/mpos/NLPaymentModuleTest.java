/*
 * Checks NLPaymentModule through ReactHost: pay turns a JSON bill into the request extra of an
 * activity started for result, and the answers come back through the context's onActivityResult.
 * Each outcome reaches JS as an NlCode event that carries either the order's fields or an empty
 * map, and destroy stops answers from reaching JS.
 */
package com.telderix.mpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.newland.jsums.paylib.NLPay;
import com.newland.jsums.paylib.model.NLResult;
import com.newland.jsums.paylib.model.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NLPaymentModuleTest {
    /**
     * Gson's lenient parsing accepts these unquoted keys and single quotes, and every value is a
     * string, so parsing the same text to a Map gives the event data expected for a paid order.
     */
    private static final String ORDER = "{orderNo:'N1', amount:'8.80', extOrderNo:'E3001', currency:'156', flowNo:'F1', issBankCode:'B1',"
            + " mrchName:'Shop', mrchNo:'M100', mrchOrderNo:'MO1', orderStatus:'00', orderTime:'20261211103000'}";
    private final ReactHost host = new ReactHost();
    private final NLResult paid = new NLResult(6000, new Gson().fromJson(ORDER, OrderInfo.class));

    /**
     * Answers the way the Newland app would, with an OK result under NLPay.REQUEST_CODE.
     */
    private void answer(Intent data) {
        host.context.onActivityResult(host.activity, NLPay.REQUEST_CODE, Activity.RESULT_OK, data);
    }

    @Test
    public void payHandsTheBillToTheNewlandPaymentApp() throws Exception {
        host.call("NLPayment", "pay", "{appAccessKeyId:'AK01', mrchNo:'M100', currency:'156', amount:'8.80', extOrderNo:'E3001',"
                + " ext01:'x1', ext02:'x2', ext03:'x3', signData:'SIG'}");

        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        // Gson leaves out null fields, so the tree holds just the bill's keys, with signData
        // renamed to signature.
        assertEquals(JsonParser.parseString("{appAccessKeyId:'AK01', mrchNo:'M100', currency:'156', amount:'8.80',"
                        + " extOrderNo:'E3001', ext01:'x1', ext02:'x2', ext03:'x3', signature:'SIG'}"),
                new Gson().toJsonTree(started.intent.getSerializableExtra(NLPay.EXTRA_REQUEST)));
    }

    @Test
    public void payWithoutTheNewlandAppAnswersAnEmptyNlCode() throws Exception {
        // From here Robolectric fails to start any activity that nothing resolves, as on a
        // terminal without the Newland app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        host.call("NLPayment", "pay", "{appAccessKeyId:'AK01', mrchNo:'M100', amount:'8.80', extOrderNo:'E3001'}");

        assertEquals(List.of(new ReactHost.Event("NlCode", Map.of())), host.events);
    }

    @Test
    public void resultReachesJsAsNlCode() throws Exception {
        host.call("NLPayment", "create");
        answer(new Intent().putExtra("result", paid));
        // Of this answer and the next, one gives an empty NlCode map and the other gives no event.
        answer(new Intent().putExtra("result", new NLResult(6001, null)));
        answer(new Intent());

        assertEquals(List.of(new ReactHost.Event("NlCode", new Gson().fromJson(ORDER, Map.class)),
                new ReactHost.Event("NlCode", Map.of())), host.events);
    }

    @Test
    public void destroyStopsTheResults() throws Exception {
        host.call("NLPayment", "create");
        host.call("NLPayment", "destroy");
        answer(new Intent().putExtra("result", paid));

        assertTrue(host.events.isEmpty());
    }
}
