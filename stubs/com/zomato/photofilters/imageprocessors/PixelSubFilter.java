// Stand-in helper for the zomato photofilters library's sub-filters, which no registry here
// serves: runs a per-pixel colour change over a whole bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public abstract class PixelSubFilter implements SubFilter {

    /**
     * Maps each pixel's red, green and blue (0..255) through changeColor; alpha is kept.
     */
    @Override
    public Bitmap process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        int[] rgb = new int[3];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            rgb[0] = (pixel >> 16) & 0xFF;
            rgb[1] = (pixel >> 8) & 0xFF;
            rgb[2] = pixel & 0xFF;
            changeColor(rgb);
            pixels[i] = (pixel & 0xFF000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }

    /**
     * Changes red, green and blue in rgb; values out of 0..255 are clamped afterwards.
     */
    protected abstract void changeColor(int[] rgb);

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
