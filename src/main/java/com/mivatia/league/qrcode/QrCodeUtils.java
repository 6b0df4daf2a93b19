/*
 * Encodes a string as a square QR code bitmap. ZXing builds a boolean module matrix at the
 * requested size, which is copied row by row into an ARGB pixel array of black and white and then
 * into a new Bitmap. An encoding failure is printed and yields null.
 */
package com.mivatia.league.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils{
    private static int DEFAULT_SIZE=50;

    public static Bitmap encodeQrCode(String conent,int size){
        Bitmap bitmap=null;
        try {
            // The UTF-8 charset hint lets content outside ASCII be encoded.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(conent, BarcodeFormat.QR_CODE, size, size, hints);
            // 新建一个指定size的int数组
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Set modules become opaque black and unset modules opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;// pixels[y* width + x]表示第y行第x列的像素
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }
            bitmap= Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
