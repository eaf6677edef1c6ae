/*
 * Renders text as a square bitmap of a QR code, with black modules on a white background, using
 * ZXing.
 */
package com.tt.travel_and_driver.base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QrCodeUtil {
    /**
     * The text as a QR code of size by size pixels.
     */
    public static Bitmap encode(String text, int size) throws WriterException {
        // The UTF-8 hint makes non-ASCII text encode as UTF-8 bytes; the matrix comes back size by
        // size, matching the pixel array.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, so (x, y) goes to index y * size + x. For size 3,
                // (2, 1) lands at index 5.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
