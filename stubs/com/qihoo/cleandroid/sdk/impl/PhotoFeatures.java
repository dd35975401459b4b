// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Measures of a photo's pixels, taken on a copy at most 256 pixels wide or high. */
final class PhotoFeatures {
    private static final int SIDE = 256;

    /** Difference hash: 64 bits, one per neighbour pair of a 9 by 8 grey thumbnail. */
    long hash;
    /** Mean and standard deviation of the grey levels (0 to 255). */
    double mean;
    double deviation;
    /** Variance of the Laplacian of the grey levels: low for a blurred photo. */
    double sharpness;
    /** Mean red, green and blue. */
    double red;
    double green;
    double blue;
    long lastModified;
    long length;
    long measuredAt;

    /** @return null when the file can't be decoded */
    static PhotoFeatures measure(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        Sdk.decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = Sdk.decode(file, options);
        if (decoded == null) {
            return null;
        }
        float scale = Math.min(1f, (float) SIDE / Math.max(decoded.getWidth(), decoded.getHeight()));
        int w = Math.max(1, Math.round(decoded.getWidth() * scale));
        int h = Math.max(1, Math.round(decoded.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(decoded, w, h, true);
        Bitmap thumb = Bitmap.createScaledBitmap(decoded, 9, 8, true);
        PhotoFeatures f = new PhotoFeatures();
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        double[] grey = new double[w * h];
        double sum = 0;
        double r = 0;
        double g = 0;
        double b = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int pr = (p >> 16) & 0xff;
            int pg = (p >> 8) & 0xff;
            int pb = p & 0xff;
            grey[i] = 0.299 * pr + 0.587 * pg + 0.114 * pb;
            sum += grey[i];
            r += pr;
            g += pg;
            b += pb;
        }
        int n = pixels.length;
        f.mean = sum / n;
        f.red = r / n;
        f.green = g / n;
        f.blue = b / n;
        double var = 0;
        for (double v : grey) {
            var += (v - f.mean) * (v - f.mean);
        }
        f.deviation = Math.sqrt(var / n);
        f.sharpness = laplacianVariance(grey, w, h);
        int[] t = new int[72];
        thumb.getPixels(t, 0, 9, 0, 0, 9, 8);
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash <<= 1;
                if (luma(t[y * 9 + x]) > luma(t[y * 9 + x + 1])) {
                    hash |= 1;
                }
            }
        }
        f.hash = hash;
        if (small != decoded) {
            small.recycle();
        }
        thumb.recycle();
        decoded.recycle();
        return f;
    }

    private static double luma(int p) {
        return 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
    }

    private static double laplacianVariance(double[] grey, int w, int h) {
        if (w < 3 || h < 3) {
            return 0;
        }
        int n = (w - 2) * (h - 2);
        double[] lap = new double[n];
        double sum = 0;
        int k = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                lap[k] = grey[i - 1] + grey[i + 1] + grey[i - w] + grey[i + w] - 4 * grey[i];
                sum += lap[k++];
            }
        }
        double mean = sum / n;
        double var = 0;
        for (double v : lap) {
            var += (v - mean) * (v - mean);
        }
        return var / n;
    }

    int distance(PhotoFeatures other) {
        return Long.bitCount(hash ^ other.hash);
    }

    /** Largest difference of the mean colour channels. */
    double colourDifference(PhotoFeatures other) {
        return Math.max(Math.abs(red - other.red), Math.max(Math.abs(green - other.green), Math.abs(blue - other.blue)));
    }
}
