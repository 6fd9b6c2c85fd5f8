// Stand-in for the zomato photofilters library's ColorOverlaySubFilter, which no registry here
// serves: tints every pixel by adding a share of one colour.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ColorOverlaySubFilter extends PixelSubFilter {

    private final int mDepth;
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    /**
     * Adds depth * red, depth * green and depth * blue (each share 0..1) to the channels.
     */
    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        mDepth = depth;
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    @Override
    protected void changeColor(int[] rgb) {
        rgb[0] += Math.round(mDepth * mRed);
        rgb[1] += Math.round(mDepth * mGreen);
        rgb[2] += Math.round(mDepth * mBlue);
    }
}
