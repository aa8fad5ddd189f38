// Stand-in for the ads library's start-up call. Ad services are not rebuilt here: nothing starts.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    public static void a(Context context, String appId) {
    }
}
