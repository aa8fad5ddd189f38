// Stand-in for the design library's NavigationView: one tappable row for each item of the menu
// resource that its layout names with app:menu, the checked item marked.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    public interface a {
        boolean a(MenuItem item);
    }

    private final Menu menu;
    private a listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0));
        menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.a(item);
                    }
                    mark();
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(a listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        menu.findItem(id).setChecked(true);
        mark();
    }

    private void mark() {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            getChildAt(i).setBackgroundColor(item.isCheckable() && item.isChecked() ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
