// Stand-in for the ads library's start-up call. Ad services are not rebuilt here: nothing starts.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
