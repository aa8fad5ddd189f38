// Stand-in for the ads library's interstitial ad. Ad services are not rebuilt here: it loads and
// shows none, so its listener is never told of a close.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public void a(a_2 listener) {
    }
}
