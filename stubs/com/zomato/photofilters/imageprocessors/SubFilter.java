// Stand-in for the zomato photofilters library's SubFilter, which no registry here serves: one
// step of a Filter, that changes the pixels of a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * The library's interface also declares getTag and setTag.
 */
public interface SubFilter {

    /**
     * Changes the pixels of a mutable bitmap in place and returns it.
     */
    Bitmap process(Bitmap inputImage);
}
