// Stand-in for the zomato photofilters library's BrightnessSubFilter, which no registry here
// serves: adds one amount to every colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class BrightnessSubFilter extends PixelSubFilter {

    private final int mBrightness;

    /**
     * brightness is added to red, green and blue; 0 keeps the picture, -100..+100 darkens or
     * lightens it.
     */
    public BrightnessSubFilter(int brightness) {
        mBrightness = brightness;
    }

    @Override
    protected void changeColor(int[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] += mBrightness;
        }
    }
}
