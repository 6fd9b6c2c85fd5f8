// Stand-in for Facebook Audience Network's AdSize, which no registry here serves: the one banner
// size that the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
