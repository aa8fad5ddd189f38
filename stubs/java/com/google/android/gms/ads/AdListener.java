// Stand-in for the ads library's ad listener. Ad services are not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {
    /** Told when an interstitial closes. */
    public void onAdClosed() {
    }
}
