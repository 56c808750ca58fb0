// Stand-in for Google Mobile Ads (not served by any registry here): only the members this app
// calls. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full given width in dp, at a standard banner height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed here, where the real SDK derives it from the device and orientation.
        return new AdSize(width, 50);
    }
}
