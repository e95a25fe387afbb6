/*
 * Renders text as a square QR code bitmap. ZXing encodes the text into a bit matrix, with UTF-8 as
 * the character set, and each set module becomes a black pixel and each clear one a white pixel of
 * a 400 by 400 ARGB bitmap.
 */
package com.dordarex.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * QR code pictures.
 */
public class QrBitmapUtil {

    /**
     * Serves as both the matrix size requested from ZXing and the bitmap size, and the pixel loop
     * relies on the two being equal.
     */
    private static final int SIZE = 400;

    /** A QR code of the text, black on white, or null when the text cannot be encoded. */
    public static Bitmap createQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row, so pixel (x, y) lands at y * 400 + x; for
                    // example, (3, 2) is entry 803.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
