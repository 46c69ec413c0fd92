/*
 * Renders text as a ZXing QR code and packs its dots into one printer raster command.
 */
package com.telderix.lkl;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class BytesUtil {

    /**
     * text 的二维码，size x size 点，打印机光栅位图命令 GS v 0：
     * 1D 76 30 00 xL xH yL yH 后接各行，每字节 8 点，高位在前，1 为黑点。ZXing 无法编码时返回 null。
     */
    public static byte[] getZXingQRCode(String text, int size) {
        BitMatrix matrix;
        try {
            // ZXing throws IllegalArgumentException for empty text, and this method then returns
            // null.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Rows are padded to whole bytes, so size 330 gives 42 bytes a row and 8 + 42 × 330 =
        // 13868 bytes in all.
        int widthBytes = (size + 7) / 8;
        byte[] bytes = new byte[8 + widthBytes * size];
        bytes[0] = 0x1D;
        bytes[1] = 0x76;
        bytes[2] = 0x30;
        // Both values are little-endian, so 330 is written as 0x4A, 0x01; byte 3 stays 0 from the
        // array's zero fill.
        bytes[4] = (byte) widthBytes;
        bytes[5] = (byte) (widthBytes >> 8);
        bytes[6] = (byte) size;
        bytes[7] = (byte) (size >> 8);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (matrix.get(x, y)) {
                    // For example, x = 9 sets bit 0x40 of the row's second byte.
                    bytes[8 + y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return bytes;
    }
}
