// Stand-in for Facebook Audience Network's AdView, which no registry here serves: an empty
// banner View that the screens add, show and hide. It makes no network call and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
