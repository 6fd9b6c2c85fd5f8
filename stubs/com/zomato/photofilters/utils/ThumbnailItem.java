// Stand-in for the zomato photofilters library's ThumbnailItem, which no registry here serves: one
// filter preview, its picture, filter and label.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {

    public String filterName;
    public Bitmap image;
    /**
     * Starts as an empty Filter, so an item given no filter previews, and selects, the picture
     * unchanged.
     */
    public Filter filter = new Filter();
}
