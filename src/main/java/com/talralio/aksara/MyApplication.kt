/*
 * Keeps at most one loaded app-open ad in appOpenAd, which links a load call to a later show call.
 * loadAd stores the ad when loading succeeds and clears the field when it fails. showAdIfAvailable
 * uses the ad up and clears the field whether the ad is dismissed or fails to show, so each ad is
 * shown at most once. An ad appears only if its load finished before showAdIfAvailable is called;
 * otherwise the callback runs straight away.
 */
package com.talralio.aksara

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Holds the app-open ad that the splash loads and shows before the first script screen.
 */
class MyApplication : Application() {
    /**
     * null means no ad is ready, because none has loaded, loading failed, or the ad was already
     * used.
     */
    private var appOpenAd: AppOpenAd? = null

    fun loadAd(context: Context) {
        AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                }
            })
    }

    /** Shows a loaded ad and runs onShowAdComplete once it is gone; with no ad, runs it at once. */
    fun showAdIfAvailable(activity: Activity, onShowAdComplete: () -> Unit) {
        val ad = appOpenAd ?: return onShowAdComplete()
        // The callback is attached before show, so onShowAdComplete runs exactly once, whether the
        // ad is dismissed or fails to show.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                onShowAdComplete()
            }
        })
        ad.show(activity)
    }
}
