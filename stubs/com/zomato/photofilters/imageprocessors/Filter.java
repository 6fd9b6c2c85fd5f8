// Stand-in for the zomato photofilters library's Filter, which no registry here serves: a named
// list of sub-filters run one after another over a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final String mName;
    private final List<SubFilter> mSubFilters = new ArrayList<>();

    /**
     * A filter with no name; with no sub-filter added it leaves the picture as it is.
     */
    public Filter() {
        this(null);
    }

    public Filter(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addSubFilter(SubFilter subFilter) {
        mSubFilters.add(subFilter);
    }

    /**
     * Runs every sub-filter in the order added and returns the changed bitmap. A mutable bitmap is
     * changed in place and returned; an immutable one is left as it is and a changed mutable copy
     * is returned. A null bitmap gives null.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        if (inputImage == null) {
            return null;
        }
        Bitmap outputImage = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        for (SubFilter subFilter : mSubFilters) {
            outputImage = subFilter.process(outputImage);
        }
        return outputImage;
    }
}
