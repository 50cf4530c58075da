/*
 * Copies the pixels into an int array and runs a horizontal and then a vertical sliding-window
 * average three times. The result is written back into the bitmap. Each pass reads one array and
 * writes the other, so the final values end up in pix.
 */
package io.dcloud.H514D19D6.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur run three times in each direction (close to a Gaussian blur).
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // The input is changed in place only when the caller allows it and the bitmap is mutable;
        // otherwise a mutable ARGB_8888 copy is blurred, and that copy is returned even when the
        // radius is below 1.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two full-size int arrays are allocated, which uses 8 bytes of memory per pixel.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // The horizontal pass writes into tmp, and the vertical pass writes back into pix,
            // ready for the next pass.
            boxBlurHorizontal(pix, tmp, w, h, radius);
            boxBlurVertical(tmp, pix, w, h, radius);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            long sa = 0, sr = 0, sg = 0, sb = 0;
            // The first window for x = 0 spans -r to r; clamping repeats the edge pixel, so for r
            // = 2 the window counts the first pixel three times.
            for (int i = -r; i <= r; i++) {
                int p = in[row + clamp(i, 0, w - 1)];
                // The channels are summed separately; >>> 24 keeps alpha unsigned, whereas >>
                // would make it negative when alpha is 128 or more.
                sa += (p >>> 24); sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            // Dividing by n = 2r+1 averages the window, for example 5 pixels when r = 2.
            int n = 2 * r + 1;
            for (int x = 0; x < w; x++) {
                out[row + x] = ((int) (sa / n) << 24) | ((int) (sr / n) << 16) | ((int) (sg / n) << 8) | (int) (sb / n);
                // To slide the window one step, the pixel at x-r is taken out and the one at x+r+1
                // is added, so each output costs constant time whatever the radius.
                int pOut = in[row + clamp(x - r, 0, w - 1)];
                int pIn = in[row + clamp(x + r + 1, 0, w - 1)];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                sb += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static void boxBlurVertical(int[] in, int[] out, int w, int h, int r) {
        for (int x = 0; x < w; x++) {
            long sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                // This is the same window setup as the horizontal pass, but it steps through rows
                // with stride w within one column.
                int p = in[clamp(i, 0, h - 1) * w + x];
                sa += (p >>> 24); sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            int n = 2 * r + 1;
            for (int y = 0; y < h; y++) {
                out[y * w + x] = ((int) (sa / n) << 24) | ((int) (sr / n) << 16) | ((int) (sg / n) << 8) | (int) (sb / n);
                int pOut = in[clamp(y - r, 0, h - 1) * w + x];
                int pIn = in[clamp(y + r + 1, 0, h - 1) * w + x];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                sb += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * Clamping keeps the window inside the row or column, which acts as if the edge pixels
     * extended outward.
     */
    private static int clamp(int v, int min, int max) {
        return v < min ? min : (v > max ? max : v);
    }
}
