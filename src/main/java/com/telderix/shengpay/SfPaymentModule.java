/*
 * Starts a payment app through the implicit action "sunmi.payment.L3" and relays its outcome back
 * to React Native. JS calls create to register a broadcast receiver for the result action, consume
 * to launch a payment, and destroy to unregister. Results arrive only as a device event named
 * after the result action, carrying every extra the receiver reads. If no activity handles the
 * launch action, the user sees a toast and no event is sent.
 */
package com.telderix.shengpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telderix.mpos.R;

import java.util.List;

class SfPaymentModule extends ReactContextBaseJavaModule {

    SfPaymentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * This string is both the broadcast action the receiver filters for and the JS event name, so
     * JS subscribes to this same string.
     */
    private static final String _L3_RESULT = "sunmi.payment.L3.RESULT";

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(this.getClass().getSimpleName(), "action = " + action);
            // The intent filter already limits delivery to this action; the check keeps any other
            // action from producing an event.
            if (action.equals(_L3_RESULT)) {
                // 描述：该广播发送以下支付结果
                WritableMap params = Arguments.createMap();

                // Defaults matter to JS: a missing resultCode arrives as -1, a missing paymentType
                // as -2, missing errorCode, transNum and numeric amounts as 0, and any missing
                // string extra as null in the map.
                int resultCode = intent.getIntExtra("resultCode", -1);//获取返回码
                params.putInt("resultCode", resultCode);
                // The amount comes back as a double, while consume sends it as a long, so JS
                // should not assume the same type in both directions.
                double amount = intent.getDoubleExtra("amount", 0.0);//交易金额
                params.putDouble("amount", amount);
                String voucherNo = intent.getStringExtra("voucherNo");//凭证号
                params.putString("voucherNo", voucherNo);
                String refNum = intent.getStringExtra("referenceNo");//参考号
                params.putString("referenceNo", refNum);
                String transDate = intent.getStringExtra("transDate");//交易日期
                params.putString("transDate", transDate);
                String transId = intent.getStringExtra("transId");//交易单号
                params.putString("transId", transId);
                String batchNo = intent.getStringExtra("batchNo");//批次号
                params.putString("batchNo", batchNo);
                String cardNo = intent.getStringExtra("cardNo");
                params.putString("cardNo", cardNo);
                String cardType = intent.getStringExtra("cardType");

                params.putString("cardType", cardType);

                String issue = intent.getStringExtra("issue");//发卡行
                params.putString("issue", issue);
                String terminalId = intent.getStringExtra("terminalId");//终端号
                params.putString("terminalId", terminalId);
                String merchantId = intent.getStringExtra("merchantId");//商户号
                params.putString("merchantId", merchantId);
                String merchantName = intent.getStringExtra("merchantName");//简体商户名称
                params.putString("merchantName", merchantName);
                String merchantNameEn = intent.getStringExtra("merchantNameEn");//英文商户名称
                params.putString("merchantNameEn", merchantNameEn);
                int paymentType = intent.getIntExtra("paymentType", -2);//支付类型
                params.putInt("paymentType", paymentType);
                String transTime = intent.getStringExtra("transTime");//交易时间
                params.putString("transTime", transTime);
                String errorMsg = intent.getStringExtra("errorMsg");//错误信息
                params.putString("errorMsg", errorMsg);
                double balance = intent.getDoubleExtra("balance", 0.0);//余额
                params.putDouble("balance", balance);

                int errorCode = intent.getIntExtra("errorCode", 0);
                params.putInt("errorCode", errorCode);
                int totalNum = intent.getIntExtra("transNum", 0);//获取查询交易个数
                params.putInt("transNum", totalNum);
                double totalAmount = intent.getDoubleExtra("totalAmount", 0.0);//获取查询总额
                params.putDouble("totalAmount", totalAmount);

                // 触发事件给 JS
                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(_L3_RESULT, params);
            }
        }
    };

    @ReactMethod
    public void create() {
        IntentFilter ift = new IntentFilter(_L3_RESULT);
        // Registers this single receiver instance; results broadcast before create runs are not
        // seen, and destroy is needed to drop the registration.
        getReactApplicationContext().registerReceiver(mBroadcastReceiver, ift);
    }

    @ReactMethod
    public void destroy() {
        try {
            getReactApplicationContext().unregisterReceiver(mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(getName(), "receiver not registered");
        }
    }

    @ReactMethod
    public void consume(String transId, int paymentType, int transType, String amount) {
        // 启动支付平台
        // 私有参数：appId String java包名
        //         transId String 交易单号
        //         transType int 交易类型
        //         paymentType int 支付类型
        //         amount long 消费金额

        Log.d(this.getClass().getSimpleName(), "start consume -> transId:" + transId + "  paymentType:" + paymentType + " transType:" + transType + " amount:" + amount);
        Intent intent = new Intent("sunmi.payment.L3");
        // The launch goes through the application context rather than an activity, and Android
        // only allows that with this new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appId", getReactApplicationContext().getPackageName());
        intent.putExtra("transId", transId);
        intent.putExtra("transType", transType);
        intent.putExtra("paymentType", paymentType);
        // The amount string must be a plain integer: "100" becomes 100L, while "1.00" or an empty
        // string makes Long.valueOf throw NumberFormatException before anything is launched.
        intent.putExtra("amount", Long.valueOf(amount));

        // Checked first because startActivity throws ActivityNotFoundException when no installed
        // app resolves the action.
        if (exist(intent, getReactApplicationContext())) {
            getReactApplicationContext().startActivity(intent);
        } else {
            Toast.makeText(this.getCurrentActivity(), R.string.msg_l3_no_exist_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getName() {
        return "SfPayment";
    }

    private boolean exist(Intent intent, Context context) {
        //判断intent是否有效
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return !resolveInfo.isEmpty();
    }
}
