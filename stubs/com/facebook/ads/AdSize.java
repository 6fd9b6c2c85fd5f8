// Stand-in for Facebook Audience Network's AdSize, which no registry here serves: the one banner
// size that the screens ask for, with its height in dp.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int mHeight;

    AdSize(int height) {
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }
}
