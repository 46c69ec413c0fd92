// Stand-in for the Newland paylib SDK's NLPay: starts the Newland payment app for a result.
package com.newland.jsums.paylib;

import android.app.Activity;
import android.content.Intent;

import com.newland.jsums.paylib.model.ConsumeRequest;

public class NLPay {
    public static final String ACTION_CONSUME = "com.newland.jsums.CONSUME";
    public static final String EXTRA_REQUEST = "request";
    public static final int REQUEST_CODE = 6000;
    private static final NLPay INSTANCE = new NLPay();

    public static NLPay getInstance() {
        return INSTANCE;
    }

    public void consume(Activity activity, ConsumeRequest request) {
        activity.startActivityForResult(new Intent(ACTION_CONSUME).putExtra(EXTRA_REQUEST, request), REQUEST_CODE);
    }
}
