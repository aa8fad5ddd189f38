// Stand-in for the support library's menu item helper under its short name.
package android.support.v4.h;

import android.view.MenuItem;
import android.view.View;

public final class f {
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}
