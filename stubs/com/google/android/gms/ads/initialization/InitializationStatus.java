// Stand-in for Google Mobile Ads (not served by any registry here): only the members this app
// calls. It serves no ad.
package com.google.android.gms.ads.initialization;

/**
 * Lacks getAdapterStatusMap, which the real interface has.
 */
public interface InitializationStatus {
}
