// Stand-in for the ads library's interstitial ad. Ad services are not rebuilt here: it loads and
// shows none, so its listener is never told of a close.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
