// Stand-in for the support library's drawer toggle under its short name: a navigation button on
// the toolbar that opens the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class b {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;

    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.drawer = drawer;
        this.toolbar = toolbar;
    }

    public void c() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer();
            }
        });
    }
}
