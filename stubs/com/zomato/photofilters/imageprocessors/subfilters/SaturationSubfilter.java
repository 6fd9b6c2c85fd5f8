// Stand-in for the zomato photofilters library's SaturationSubfilter, which no registry here
// serves: moves every pixel towards or away from its own grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class SaturationSubfilter extends PixelSubFilter {

    private final float mLevel;

    /**
     * level 1.0 keeps the picture, 0 makes it grey, above 1 makes colours stronger.
     */
    public SaturationSubfilter(float level) {
        mLevel = level;
    }

    @Override
    protected void changeColor(int[] rgb) {
        float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        for (int i = 0; i < 3; i++) {
            rgb[i] = Math.round(grey + (rgb[i] - grey) * mLevel);
        }
    }
}
