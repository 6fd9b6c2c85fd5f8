// Stand-in for the zomato photofilters library's ThumbnailsManager, which no registry here serves:
// collects thumbnail items and renders each one's picture through its filter.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {

    /** Edge of a rendered thumbnail, in dp. */
    private static final int THUMBNAIL_SIZE_DP = 80;

    private static final List<ThumbnailItem> sThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static synchronized void addThumb(ThumbnailItem thumbnailItem) {
        sThumbs.add(thumbnailItem);
    }

    public static synchronized void clearThumbs() {
        sThumbs.clear();
    }

    /**
     * Gives each added item its own square copy of its picture, THUMBNAIL_SIZE_DP on a side, run
     * through the item's filter, and returns the items in the order added. Items without a picture
     * are left out.
     */
    public static synchronized List<ThumbnailItem> processThumbs(Context context) {
        int size = Math.round(THUMBNAIL_SIZE_DP * context.getResources().getDisplayMetrics().density);
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem thumb : sThumbs) {
            if (thumb.image == null) {
                continue;
            }
            Bitmap copy = Bitmap.createScaledBitmap(thumb.image, size, size, false)
                    .copy(Bitmap.Config.ARGB_8888, true);
            thumb.image = thumb.filter == null ? copy : thumb.filter.processFilter(copy);
            processed.add(thumb);
        }
        return processed;
    }
}
