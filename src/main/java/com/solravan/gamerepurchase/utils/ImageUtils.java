package com.solravan.gamerepurchase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solravan.gamerepurchase.DXEApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down for upload and writes it back as a JPEG in the app's files.
 */
public class ImageUtils {

    /**
     * Decodes the file at path with a power-of-two sample size so it fits within w x h.
     */
    public static Bitmap ratio(String path, float w, float h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / sample > w || opts.outHeight / sample > h) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Writes bitmap as a JPEG into the files dir; returns its path, or null if it cannot.
     */
    public static String saveMyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(DXEApplication.mInstance().getFilesDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
