/*
 * Bridges React Native, under the name LklPayment, to an external payment screen and to a printer
 * reached through a bound device service. create() registers an activity-result listener and binds
 * the service. The printer interface arrives later through the connection callback and is kept in
 * printerDev; until then, the print methods that check it return without printing.
 * startActivityForResult launches the payment screen, and the listener turns its result code into
 * a string event that JavaScript receives under LKL_RESULT_CODE. destroy() removes the listener
 * and unbinds.
 */
package com.telderix.lkl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lkl.cloudpos.aidl.AidlDeviceService;
import com.lkl.cloudpos.aidl.printer.AidlPrinter;
import com.lkl.cloudpos.aidl.printer.AidlPrinterListener;
import com.lkl.cloudpos.aidl.printer.PrintItemObj;

import java.util.ArrayList;
import java.util.List;

public class LklModule extends ReactContextBaseJavaModule {

    /**
     * Passed when launching the payment screen and checked again in the listener, so results
     * carrying any other request code are ignored.
     */
    private static final int requestCode = 5000;
    /**
     * Event name for every payment outcome message, whether success, cancellation, failure, a
     * returned reason or a launch error.
     */
    private static final String LKL_RESULT_CODE = "LKL_RESULT_CODE";
    private static String TAG = "LKL_MODULE";
    /**
     * Implicit action used to look up the device service; getExplicitIntent turns it into an
     * explicit intent, since Android rejects implicit intents for bindService.
     */
    public static final String LKL_SERVICE_ACTION = "lkl_cloudpos_mid_service";

    /**
     * Stays null until onDeviceConnected stores the printer binder; onServiceDisconnected does not
     * clear it.
     */
    private AidlPrinter printerDev = null;

    /**
     * Binding is asynchronous: a true flag only means the request was accepted, and printerDev is
     * filled in later by conn. Any exception here ends the method without a log entry.
     */
    public void bindService() {
        try {
            Intent intent = new Intent();
            intent.setAction(LKL_SERVICE_ACTION);
            Intent eintent = new Intent(getExplicitIntent(getReactApplicationContext(),intent));
            boolean flag = getReactApplicationContext().bindService(eintent, conn, Context.BIND_AUTO_CREATE);
            if (flag) {
                Log.d(TAG, "----------服务绑定成功------");
            } else {
                Log.d(TAG, "----------服务绑定失败-------");
            }

        }catch (Exception e){
            return;
        }
    }

    /**
     * 消息的显式意图转化
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for every service that handles the action, with no extra filtering.
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Make sure only one match was found
        if (resolveInfo == null || resolveInfo.size() != 1) {
            // Zero matches and several matches both end here, so the caller gets no intent
            // whenever the match is not unique.
            return null;
        }

        // Get component info and create ComponentName
        ResolveInfo serviceInfo = resolveInfo.get(0);
        // Always logs 1, because any other size has already returned.
        Log.d("PackageName", resolveInfo.size() + "");
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        // Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);

        // Set the component to be explicit
        explicitIntent.setComponent(component);

        // Keeps the action and extras of the implicit intent and adds only the component of the
        // single matching service.
        return explicitIntent;
    }
    /**
     * Receives the binder for the service bound in bindService; the callbacks run after
     * bindService has returned, never inside it.
     */
    private ServiceConnection conn = new ServiceConnection() {
        //当服务建立好链接后回调
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {

            Log.d(TAG, "行业SDK服务连接成功");
            // A null binder is skipped, which leaves printerDev as it was.
            if (serviceBinder != null) {
                AidlDeviceService serviceManager = AidlDeviceService.Stub.asInterface(serviceBinder);
                onDeviceConnected(serviceManager);
            }
        }

        // Only logs, so the print methods keep using the previous printerDev after a disconnect.
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "行业SDK服务断开了");
        }
    };


    /**
     * Asks the device service for its printer binder and wraps it as AidlPrinter. On
     * RemoteException printerDev keeps its earlier value, so the print methods still return early
     * if it was null.
     */
    public void onDeviceConnected(AidlDeviceService serviceManager) {
        try {

            printerDev = AidlPrinter.Stub.asInterface(serviceManager.getPrinter());

            Log.d(TAG, "绑定打印服务成功");


        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "绑定打印服务失败");
        }
    }

    /**
     * Package-private, so only code in this package can construct the module.
     */
    LklModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, not by the class name.
        return "LklPayment";
    }

    /**
     * Call this before startActivityForResult: the payment result is delivered only to listeners
     * already registered with the context.
     */
    @ReactMethod
    public void create() {
        Log.i("------create-----", "------------>>>");
        getReactApplicationContext().addActivityEventListener(mActivityEventListener);
        bindService();
    }

    /**
     * money, tid and time are passed through unchanged as the amt, order_no and time_stamp extras;
     * none of them is checked here.
     */
    @ReactMethod
    public void startActivityForResult(String money, String tid, String time) {
        Log.i("startActivityForResult", "------------>>>>money:" + money + " tid:" + tid + " time:" + time);
        try {
            // The target is a fixed package and activity, so a device without that app ends in the
            // ActivityNotFoundException branch below.
            ComponentName component = new ComponentName("com.lkl.cloudpos.payment", "com.lkl.cloudpos.payment.activity.MainMenuActivity");
            Intent intent = new Intent();
            intent.setComponent(component);

            // Apart from the three arguments, every field carries a fixed value. The same bundle
            // goes in as the intent extras and as the options argument of the launch.
            Bundle bundle = new Bundle();
            bundle.putString("msg_tp", "0200");
            bundle.putString("pay_tp", "0");
            bundle.putString("proc_tp", "00");
            bundle.putString("proc_cd", "000000");
            bundle.putString("amt", money);
            bundle.putString("order_no", tid);
            bundle.putString("appid", "com.lkl.cloudpos.collect");
            bundle.putString("time_stamp", time);
            bundle.putString("order_info", "订单商品明细单价等xxxxxx");
            intent.putExtras(bundle);

            //第二个参数是请求码，返回数据是会带回来用来判断是哪个请求、第三个是Bundle对象
            getReactApplicationContext().startActivityForResult(intent, requestCode, bundle);
        } catch (ActivityNotFoundException e) {
            // A missing target becomes a JavaScript event reporting that the target page does not
            // exist, instead of an exception.
            Log.d("eee0", e.getMessage());
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, "跳转页面异常 目标页面不存在");
        } catch (Exception e) {
            // Any other launch failure is reported to JavaScript with the exception message
            // appended to the navigation-error text.
            Log.d("eee1", e.getMessage());
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, "跳转页面异常" + e.getMessage());
        }
    }

    /**
     * Prints a fixed sample receipt and ignores any input. Each helper makes its own printText
     * call with its own listener. If printerDev is null, every helper and getPrintState return at
     * once, so nothing prints.
     */
    @ReactMethod
    public void printReceipt() {
        Log.i("--printReceipt-", " aidlPrinter: = null " + (printerDev == null));
        getPrintState();

        printEmptyLine();//打印空行
        printEmptyLine();
        printShopName("示例线下体验店");//居中打印商家名称
        printEmptyLine();
        printEmptyLine();
        printLineWrap("单号：TCC20171818181112221212221889", true);//左对齐打印
        printLineWrap("时间：2017008-12 11：33：44", true);
        printLineWrap("支付方式：现金", true);
        printEmptyLine();
        printEmptyLine();
        printDashLine();
        printColumnName();
        printColumnData("拉卡拉测试商品A001", "2", "2", "4");
        printColumnData("拉卡拉测试商品A002", "20", "2.2", "44.4");
        printColumnData("拉卡拉测试商品A002", "19", "1.89", "35.91");
        printColumnData("拉卡拉测试商品A003", "200", "22.2", "44440");
        printColumnData("拉卡拉测试商品A004", "2000.00", "22.2", "44400.44");
        printEmptyLine();
        printDashLine();
        printHalfColumnData("数量：4", "总额：2000.00");
        printEmptyLine();
        printHalfColumnData("实收：45.32", "优惠金额：200.02");
        printEmptyLine();
        printLineWrap("找零：22.32", true);
        printDashLine();
        printLineWrap("会员卡号：-----", true);
        printLineWrap("积分余额：-----", true);
        printEmptyLine();//打印空行
        printEmptyLine();

    }

    //打印文字
    @ReactMethod
    public void printText() {
        // Returns silently while the service is not yet connected.
        if (printerDev == null)
            return;


        try {
            // The double-brace anonymous ArrayList adds its items while it is built, so the log
            // line runs before the IPC call. The listener callbacks come back over Binder and are
            // only logged.
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("PRINT", "位图开始打印");
                    add(new PrintItemObj("默认打印数据测试"));

                    add(new PrintItemObj("打印数据下划线", 8, false, PrintItemObj.ALIGN.LEFT, true));
                    add(new PrintItemObj("打印数据下划线", 8, false, PrintItemObj.ALIGN.LEFT, true));
                    add(new PrintItemObj("打印数据下划线", 8, false, PrintItemObj.ALIGN.LEFT, true));
                    add(new PrintItemObj("打印数据不换行测试打印数据不换行测试打印数据不换行测试", 8, false, PrintItemObj.ALIGN.LEFT, false, true));
                    add(new PrintItemObj("打印数据不换行测试打印数据不换行测试打印数据不换行测试", 8, false, PrintItemObj.ALIGN.LEFT, false, false));
                    add(new PrintItemObj("打印数据不换行测试打印数据不换行测试打印数据不换行测试", 8, false, PrintItemObj.ALIGN.LEFT, false, false));

                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {

                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    //打印二维码
    @ReactMethod
    public void printQrCode(String text) {
        // The bytes from BytesUtil are decoded as GBK and sent as one centered text item. Any
        // failure, including an unsupported encoding, is caught below and only printed as a stack
        // trace.
        byte[] bytes = BytesUtil.getZXingQRCode(text, 330);
        try {
            final PrintItemObj item = new PrintItemObj(new String(bytes, "GBK"), 4, false, PrintItemObj.ALIGN.CENTER, false);
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printQrCode", "开始打印空行");
                    add(item);
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {

                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }

            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void printEmptyLine() {
        if (printerDev == null)
            return;
        // An empty-text item advances the paper by one line, using the same small numeric setting
        // as the other spacer items.
        final PrintItemObj textLine = new PrintItemObj("", 4, false, PrintItemObj.ALIGN.CENTER, false);

        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printEmptyLine", "开始打印空行");
                    add(textLine);
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {

                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }

            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    /**
     * Prints the name centered with the numeric argument 16, where the other text helpers pass 8.
     */
    @ReactMethod
    public void printShopName(String shopName) {
        if (printerDev == null)
            return;
        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printShopName", "位图开始打印");
                    add(new PrintItemObj(shopName, 16, false, PrintItemObj.ALIGN.CENTER, false));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    /**
     * 打印一行文字并进行换行
     *
     * @param text        text表示所需要打印内容
     * @param isNewLine boolean  是否换行
     */
    @ReactMethod
    public void printLineWrap(String text, boolean isNewLine) {
        // Passes isNewLine as the last PrintItemObj argument, unlike printLineBottom, which uses
        // the five-argument form.
        if (printerDev == null)
            return;
        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printLineWrap", "位图开始打印");
                    add(new PrintItemObj(text, 8, false, PrintItemObj.ALIGN.LEFT, false, isNewLine));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    /**
     * 居中打印一行文字
     */
    @ReactMethod
    public void printLineBottom(String text) {
        // Same as printLineWrap but centered, and it leaves out the line-break argument.
        if (printerDev == null)
            return;
        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printLineWrap", "位图开始打印");
                    add(new PrintItemObj(text, 8, false, PrintItemObj.ALIGN.CENTER, false));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    //打印一行虚线 ，类似如下效果     -----------------------
    @ReactMethod
    public void printDashLine() {
        if (printerDev == null)
            return;
        try {
            // Passed with false as the last argument, the same value that printLineWrap receives
            // when isNewLine is false.
            final String dashData = "---------------------------------";
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printDashLine", "位图开始打印");
                    add(new PrintItemObj(dashData, 8, false, PrintItemObj.ALIGN.LEFT, false, false));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    //打印一列数据项的表头     商品名称   单价  数量   小计
    @ReactMethod
    public void printColumnName() {
        if (printerDev == null)
            return;
        try {

            // Column order (name, unit price, quantity, subtotal) matches the order
            // printColumnData builds its line in.
            final String columnName = "商品名称     单价  数量  小计  ";
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printDashLine", "位图开始打印");
                    add(new PrintItemObj(columnName, 8, false, PrintItemObj.ALIGN.LEFT, false, true));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    /**
     * 打印一列数据项
     *  count的长度不大于四个字符时，单价与数量按较短的宽度补齐
     * @param goodsName  商品名称
     * @param price        商品单价
     * @param count       商品数量
     * @param total        小计
     */
    @ReactMethod
    public void printColumnData(String goodsName, String price, String count, String total) {
        // goodsName, price, count and total must not be null; count.length() and filterColumn both
        // read lengths.
        if (printerDev == null)
            return;

        // Only the lengths of these sample strings matter: 7 for the name, 7 or 4 for price and
        // count, 8 for the total.
        final String goodsNameEg = "商品名称名称名";
        String priceEg = "9999.99";
        final String totalEg = "99999.99";

        // With a count of at most four characters, price and count are both padded to 4. Example:
        // name ABCDEFGHIJ, price 2.2, count 2, total 44.4 gives "ABCDEFG " + " " + "2.2  " + " " +
        // "2    " + "44.4     ", 29 characters. A longer count keeps the width of 7 and gives 35.
        if (count.length() <= 4) {
            priceEg = "9999";
        }
        // 对各个数据项进行过滤，使其长度与上面所设定的一致，不够的用空格补上
        final String line = filterColumn(goodsName, goodsNameEg) + " "
                + filterColumn(price, priceEg) + " "
                + filterColumn(count, priceEg) + ""
                + filterColumn(total, totalEg);

        // The empty string between count and total adds no separator; the trailing space that
        // filterColumn adds is the only gap.
        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printDashLine", "位图开始打印");
                    add(new PrintItemObj(line, 8, false, PrintItemObj.ALIGN.LEFT, false, true));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }


    }

    /**
     * 打印两列数据项
     * 实收           优惠金额
     *
     * @param paramLeft  左边参数
     * @param paramRight 右边参数
     */
    @ReactMethod
    public void printHalfColumnData(String paramLeft, String paramRight) {
        // Builds a two-column line; "：" and "。" count as one character each, so the left format is
        // 11 long and the right 10. The result is always 12 + 11 = 23 characters, for example
        // "实收：45.32" padded with 3 spaces.
        if (printerDev == null)
            return;
        final String leftEg = "实收：99999。99";
        final String rightEg = "1234512345";
        final String line = filterColumn(paramLeft, leftEg) + filterColumn(paramRight, rightEg);

        try {
            printerDev.printText(new ArrayList<PrintItemObj>() {
                {
                    Log.d("printHalfColumnData", "位图开始打印");
                    add(new PrintItemObj(line, 8, false, PrintItemObj.ALIGN.LEFT, false, true));
                }
            }, new AidlPrinterListener.Stub() {
                @Override
                public void onPrintFinish() throws RemoteException {
                    Log.d(TAG, "打印完成");
                }

                @Override
                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "打印出错，错误码为：" + error);
                }


            });

        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "打印异常");
        }
    }

    //将字符串截断或用空格补齐到format的长度，末尾再加一个空格
    private String filterColumn(String param, String format) {
        // Always returns format.length() + 1 characters. Longer input is cut to the format length;
        // shorter input is padded from an 11-space string, which covers every gap here because the
        // longest format used is 11. Lengths count Java chars, not printed width.
        if (param.length() > format.length()) {
            return param.substring(0, format.length()) + " ";
        } else {
            final String emp = "           ";
            int len = format.length();
            int paramLen = param.length();
            Log.d(TAG, "len: " + len);
            Log.d(TAG, "paramLen: " + paramLen);
            String tmp = param + emp.substring(0, (len - paramLen));
            return tmp + " ";
        }
    }

    /**
     * The state code is only logged and is never returned to JavaScript.
     */
    @ReactMethod
    public void getPrintState() {
        if (printerDev == null)
            return;
        try {
            int printState = printerDev.getPrinterState();
            Log.d(TAG, "获取到的打印机状态为" + printState);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(TAG, "获取到的打印机状态失败");
        }
    }

    /**
     * Reverses create(): the listener is removed first, and unbinding when nothing is bound raises
     * IllegalArgumentException, which is caught and logged.
     */
    @ReactMethod
    public void destroy() {
        getReactApplicationContext().removeActivityEventListener(mActivityEventListener);
        try {
            getReactApplicationContext().unbindService(conn);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "服务未绑定");
        }
    }

    /**
     * Gets results for every activity started through the React context; the request-code check
     * below picks out the payment launch.
     */
    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != LklModule.requestCode)
                return;
            // Maps the result to a JavaScript event: OK means the transaction succeeded, CANCELED
            // means it was cancelled, -2 forwards a reason string, and any other code reports
            // failure.
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, "交易成功");
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, "交易取消");
                    break;
                }
                // Sends the reason extra from the returned intent. If that extra is absent, no
                // event is emitted for this result.
                case -2: {
                    Bundle bundle = data.getExtras();
                    String reason = bundle.getString("reason");
                    if (null != reason) {
                        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, reason);
                    }
                    break;
                }
                // Every result code not handled above, including custom ones, is reported as a
                // failed transaction.
                default: {
                    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(LKL_RESULT_CODE, "交易失败");
                    break;
                }
            }
        }
    };
}
