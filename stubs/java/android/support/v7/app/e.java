// Stand-in for the support library's base activity under its short name: a framework Activity
// whose action bar is the screen's own Toolbar.
package android.support.v7.app;

import android.app.Activity;
import android.app.ActionBar;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Delegate d() {
        return new Delegate();
    }

    public final class Delegate {
        public Bar a() {
            return new Bar(getActionBar());
        }
    }

    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
