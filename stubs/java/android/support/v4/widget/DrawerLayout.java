// Stand-in for the support library's DrawerLayout: a FrameLayout whose child laid out at the start
// edge is the drawer, hidden until it is opened.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.app.b;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        a();
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
                return child;
            }
        }
        throw new IllegalStateException("no child with layout_gravity start");
    }

    public void a() {
        drawer().setVisibility(GONE);
    }

    public boolean b() {
        return drawer().getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        drawer().setVisibility(VISIBLE);
    }

    /** The toggle holds this layout and opens it itself; there are no slide events to pass it. */
    public void a(b toggle) {
    }
}
