// Stand-in for Facebook Audience Network's AdView, which no registry here serves: an empty
// banner View of the banner's height that the screens add, show and hide. It makes no network
// call and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final int mHeightPixels;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        mHeightPixels = Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mHeightPixels);
    }

    public void loadAd() {
    }
}
