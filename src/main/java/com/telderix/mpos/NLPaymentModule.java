/*
 * Bridges a React Native screen to a payment library. JS calls create to start listening for
 * activity results, pay to turn a JSON bill into a consume request launched from the current
 * activity, and destroy to stop listening. Results come back through onActivityResult and, like
 * launch failures, reach JS only as "NlCode" device events, never as a return value or promise. If
 * create has not run before pay, the result of a started payment is not delivered.
 */
package com.telderix.mpos;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.newland.jsums.paylib.NLPay;
import com.newland.jsums.paylib.model.ConsumeRequest;
import com.newland.jsums.paylib.model.NLResult;
import com.newland.jsums.paylib.model.OrderInfo;

class NLPaymentModule extends ReactContextBaseJavaModule {

    NLPaymentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * The success, non-success and launch-failure paths all share this event name, so JS must
     * inspect the payload to tell them apart.
     */
    private static final String _NL_RESULT_CODE = "NlCode";

    @ReactMethod
    public void create() {
        getReactApplicationContext().addActivityEventListener(mActivityEventListener);
    }

    @ReactMethod
    public void destroy() {
        getReactApplicationContext().removeActivityEventListener(mActivityEventListener);
    }

    @ReactMethod
    public void pay(String json) {
        Gson gson = new Gson();
        // Parsing happens before the try, so a malformed string throws out of this method without
        // the empty event; an empty string makes Gson return null, and the first getter call below
        // then fails inside the try and does emit it.
        BalanceRechargeBill billInfo = gson.fromJson(json, BalanceRechargeBill.class);
        try {
            NLPay pay = NLPay.getInstance();
            ConsumeRequest request = new ConsumeRequest();
            request.setAppAccessKeyId(billInfo.getAppAccessKeyId());//appAccessKeyId
            request.setMrchNo(billInfo.getMrchNo());

            request.setCurrency(billInfo.getCurrency());
            request.setAmount(billInfo.getAmount());

            request.setExtOrderNo(billInfo.getExtOrderNo());
            // 设置扩展域
            request.setExt01(billInfo.getExt01());
            request.setExt02(billInfo.getExt02());
            request.setExt03(billInfo.getExt03());
            // 签名数据
            request.setSignature(billInfo.getSignData());

            Log.i(getName(), "----------request:" + gson.toJson(request));



            Activity ac = getCurrentActivity();
            // With no foreground activity the request is dropped silently: there is no consume
            // call and no event.
            if (null != ac) {
                pay.consume(ac, request);
            }
        } catch (Exception e) {
            Log.e(getName(), "pay failed", e);
            // 支付未能发起，触发空结果给 JS
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(_NL_RESULT_CODE, Arguments.createMap());
        }
    }

    @Override
    public String getName() {
        return "NLPayment";
    }

    /**
     * Sees every activity result of the app, not only payment ones. It ignores requestCode and
     * resultCode, keeps only results carrying an NLResult under the "result" extra, and returns
     * without any event when that is absent.
     */
    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (null == data)
                return;
            // 支付结果
            NLResult result = data.getParcelableExtra("result");
            if (null == result)
                return;

            WritableMap params = Arguments.createMap();
            // Only code 6000 with attached data counts as a filled result; any other code, or 6000
            // without data, sends an empty map on the same event.
            if (null != result.getData() && 6000 == result.getResultCode()) {
                // 返回为订单信息
                OrderInfo orderInfo = (OrderInfo) result.getData();
                params.putString("orderNo", orderInfo.getOrderNo());
                params.putString("amount", orderInfo.getAmount());
                params.putString("extOrderNo", orderInfo.getExtOrderNo());
                params.putString("currency", orderInfo.getCurrency());
                params.putString("flowNo", orderInfo.getFlowNo());
                params.putString("issBankCode", orderInfo.getIssBankCode());
                params.putString("mrchName", orderInfo.getMrchName());
                params.putString("mrchNo", orderInfo.getMrchNo());
                params.putString("mrchOrderNo", orderInfo.getMrchOrderNo());
                params.putString("orderStatus", orderInfo.getOrderStatus());
                params.putString("orderTime", orderInfo.getOrderTime());
                params.putString("mrchOrderNo", orderInfo.getMrchOrderNo());

                // 触发事件给 JS
                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(_NL_RESULT_CODE, params);
            } else {
                // 触发事件给 JS
                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(_NL_RESULT_CODE, params);
            }
        }
    };
}
