// Stand-in for Google Mobile Ads (not served by any registry here): only the members this app
// calls. It serves no ad.
package com.google.ads.mediation.admob;

/** Only named, as the key of the banner's network extras. */
public class AdMobAdapter {
}
