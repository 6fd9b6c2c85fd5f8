// Stand-in for the zomato photofilters library's ContrastSubFilter, which no registry here
// serves: stretches every colour channel away from mid grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ContrastSubFilter extends PixelSubFilter {

    private final float mContrast;

    /**
     * contrast 1.0 keeps the picture; above 1 each channel moves away from 128 by that factor,
     * below 1 towards it.
     */
    public ContrastSubFilter(float contrast) {
        mContrast = contrast;
    }

    @Override
    protected void changeColor(int[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = Math.round((rgb[i] - 128) * mContrast + 128);
        }
    }
}
