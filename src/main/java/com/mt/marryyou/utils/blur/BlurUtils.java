/*
 * Blurs a bitmap into a new ARGB_8888 copy with repeated separable box blurs and an optional
 * darkening. The static blur wraps the instance method in a lazy Observable, so nothing runs until
 * subscription and any exception reaches onError.
 */
package com.mt.marryyou.utils.blur;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Blurs bitmaps (box blur of the given radius, run across then down, twice), optionally dimmed.
 * Used directly (new BlurUtils(context).blur(...)) or as an Observable that blurs on whatever
 * scheduler it is subscribed on.
 */
public class BlurUtils {

    /**
     * The context is not used.
     */
    public BlurUtils(Context context) {
    }

    public static Observable<Bitmap> blur(final Context context, final Bitmap bitmap, final int radius, final float dim) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return new BlurUtils(context).blur(bitmap, radius, dim);
            }
        });
    }

    /**
     * A blurred copy of the bitmap; dim (0 to 1) darkens it towards black, 0 leaves it as is.
     */
    public Bitmap blur(Bitmap bitmap, int radius, float dim) {
        // Working on a mutable copy leaves the caller's bitmap untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so the result always ends in pixels; the cost grows with w × h × (2·radius + 1) per
        // direction.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        if (dim > 0) {
            // A dim above 1 is treated as 1, giving black with alpha kept; e.g. dim 0.4 gives keep
            // 0.6, so a red of 200 becomes 120.
            float keep = 1 - Math.min(dim, 1);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = (p & 0xff000000) | ((int) (((p >> 16) & 0xff) * keep) << 16)
                        | ((int) (((p >> 8) & 0xff) * keep) << 8) | (int) ((p & 0xff) * keep);
            }
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Each output pixel is the mean of the pixels within radius along a row (or a column), the
     * window clipped at the edges.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges: with radius 2, pixel 0 averages pixels 0 to
                // 2 (n = 3). Radius must not be negative, since the window would then be empty and
                // a / n would divide by zero.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // Alpha uses an unsigned shift so that 255 stays 255 instead of turning
                    // negative.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
