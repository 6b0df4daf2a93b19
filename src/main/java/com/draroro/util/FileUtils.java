/*
 * Copies files through a buffer, writes bitmaps as JPEG files, and turns drawables or image files
 * into bitmaps. I/O failures are printed and reported as false instead of being thrown.
 */
package com.draroro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and bitmap helpers. The copy and save helpers answer false when the work failed.
 */
public class FileUtils {

    public static boolean copyFile(String from, String to) {
        // Uses an 8192-byte buffer. FileOutputStream truncates an existing destination, so it is
        // overwritten.
        return copyFile(new File(from), new File(to), 8192);
    }

    public static boolean copyFile(File from, File to, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int count;
            // read returns -1 at end of file. bufferSize must be positive: with 0, read returns 0
            // and the loop ends before anything is copied.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the bitmap as a JPEG to path.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // 100 is the highest JPEG quality. The result is compress's own success flag, and
            // try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size (1x1 for drawables without one,
     * such as plain colours).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is handed back, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable has no area to draw into.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    public static Bitmap toBitmap(File file) {
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
