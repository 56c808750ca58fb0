// Stand-in for Google Mobile Ads (not served by any registry here): only the members this app
// calls. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain, empty view where the banner would be; with no ad in it, it takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Fetches nothing, unlike the real AdView, which requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
