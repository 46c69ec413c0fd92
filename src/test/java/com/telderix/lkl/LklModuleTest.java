package com.telderix.lkl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lkl.cloudpos.device.LklDevice;
import com.newland.jsums.paylib.NLPay;
import com.telderix.mpos.ReactHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LklModuleTest {
    private final ReactHost host = new ReactHost();

    private ReactHost.Event lklEvent(String message) {
        return new ReactHost.Event("LKL_RESULT_CODE", message);
    }

    @Test
    public void startActivityForResultStartsLakalaPaymentOrTellsItIsMissing() throws Exception {
        host.call("LklPayment", "startActivityForResult", "0.01", "T2001", "20261211103000");
        ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(new ComponentName("com.lkl.cloudpos.payment", "com.lkl.cloudpos.payment.activity.MainMenuActivity"),
                started.intent.getComponent());
        assertEquals("0.01", started.intent.getStringExtra("amt"));
        assertEquals("T2001", started.intent.getStringExtra("order_no"));
        assertEquals("20261211103000", started.intent.getStringExtra("time_stamp"));
        assertTrue(host.events.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        host.call("LklPayment", "startActivityForResult", "0.01", "T2001", "20261211103000");
        assertEquals(List.of(lklEvent("跳转页面异常 目标页面不存在")), host.events);
    }

    @Test
    public void resultsReachJsWithTheirMessages() throws Exception {
        host.call("LklPayment", "create");
        host.call("LklPayment", "startActivityForResult", "0.01", "T2001", "20261211103000");
        int lakala = shadowOf(host.activity).getNextStartedActivityForResult().requestCode;
        host.context.onActivityResult(host.activity, NLPay.REQUEST_CODE, -1, new Intent());
        for (int resultCode : new int[]{-1, 0, -2, 1}) {
            host.context.onActivityResult(host.activity, lakala, resultCode, new Intent().putExtra("reason", "余额不足"));
        }
        assertEquals(List.of(lklEvent("交易成功"), lklEvent("交易取消"), lklEvent("余额不足"), lklEvent("交易失败")), host.events);
    }

    @Test
    public void printReceiptPrintsTheSampleReceipt() throws Exception {
        LklDevice device = host.installLklDevice();
        host.call("LklPayment", "create");
        host.call("LklPayment", "printReceipt");

        assertEquals(29, device.paper.size());
        assertEquals("            示例线下体验店", device.paper.get(2));
        assertEquals("单号：TCC20171818181112221212221889", device.paper.get(5));
        assertEquals("---------------------------------", device.paper.get(10));
        assertEquals("商品名称     单价  数量  小计  ", device.paper.get(11));
        assertEquals("拉卡拉测试商品  2     2    4        ", device.paper.get(12));
        assertEquals("拉卡拉测试商品  2000  22.2 44400.44 ", device.paper.get(16));
        assertEquals("数量：4        总额：2000.00 ", device.paper.get(19));
        assertEquals("实收：45.32    优惠金额：200.0 ", device.paper.get(21));
        assertEquals("积分余额：-----", device.paper.get(26));
    }

    @Test
    public void withoutTheDeviceServicePrintingAndDestroyDoNotCrash() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true);
        host.call("LklPayment", "create");
        host.call("LklPayment", "printReceipt");
        host.call("LklPayment", "destroy");
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void printColumnDataPadsAndCutsEachColumn() throws Exception {
        LklDevice device = host.installLklDevice();
        host.call("LklPayment", "create");
        host.call("LklPayment", "printColumnData", "可口可乐330ml罐装", "3.50", "12", "42.00");
        host.call("LklPayment", "printColumnData", "雪碧", "12.5", "100.00", "1250.00");

        assertEquals(List.of("可口可乐330  3.50  12   42.00    ", "雪碧       12.5     100.00  1250.00  "), device.paper);
    }

    @Test
    public void getPrintStateReadsTheDeviceState() throws Exception {
        LklDevice device = host.installLklDevice();
        device.printerState = 0xF0;
        host.call("LklPayment", "create");
        host.call("LklPayment", "getPrintState");

        assertTrue(ShadowLog.getLogsForTag("LKL_MODULE").stream().anyMatch(log -> log.msg.equals("获取到的打印机状态为240")));
    }

    @Test
    public void printQrCodePrintsTheQrRaster() throws Exception {
        LklDevice device = host.installLklDevice();
        host.call("LklPayment", "create");
        host.call("LklPayment", "printQrCode", "T2001 0.01");
        assertEquals(1, device.paper.size());
        assertTrue(device.paper.get(0).startsWith("\u001Dv0\u0000"));

        byte[] raster = BytesUtil.getZXingQRCode("T2001 0.01", 330);
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 42, 0, 0x4A, 0x01}, java.util.Arrays.copyOf(raster, 8));
        assertEquals(8 + 42 * 330, raster.length);
        int[] pixels = new int[330 * 330];
        for (int y = 0; y < 330; y++) {
            for (int x = 0; x < 330; x++) {
                boolean black = (raster[8 + y * 42 + x / 8] & (0x80 >> (x % 8))) != 0;
                pixels[y * 330 + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(330, 330, pixels)));
        assertEquals("T2001 0.01", new QRCodeReader().decode(bitmap).getText());
        assertNull(BytesUtil.getZXingQRCode("", 330));
    }
}
