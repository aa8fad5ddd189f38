/*
 * Shared helpers that drive the app under Robolectric. launch starts the launcher activity, start
 * builds any screen from its intent, and next follows an intent that a screen started. rows, tap
 * and choose read and work the list and the drawer, and show prints the first screen's title and
 * rows.
 */
package com.dorribex.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric hosts the app, which is launched as a phone's launcher does and its list
 * printed. Run with `mvn test -Dtest=LaunchApp`; the tests start their screens through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void show() throws Exception {
        Activity activity = launch();
        System.out.println(title(activity));
        for (String row : rows(activity)) {
            System.out.println("  " + row);
        }
    }

    /** The manifest's MAIN / LAUNCHER activity, started with the launcher's intent. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so an intent without one, such as a share
        // chooser, fails here with a NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start, resume and becoming visible, so its
        // views exist when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that `activity` started last. */
    public static Activity next(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns. With none left it returns null,
        // and start then fails on that null.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    public static CharSequence title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle();
    }

    /** Each row that the screen's list shows: "title / singer", with " *" when its star shows. */
    public static List<String> rows(Activity activity) {
        // Pending main-thread work runs first so the RecyclerView has laid out its rows. Only rows
        // attached as child views are read, not the whole data set.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, a favourite "after the rain" by Juniper Row reads "after the rain /
            // Juniper Row *".
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.tv_singer)).getText()
                    + (row.findViewById(R.id.img_favorite).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return rows;
    }

    /** Taps row `index` of the song list. */
    public static void tap(Activity activity, int index) {
        // Idles for the same reason as rows, and index counts attached child views from the top.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(index).performClick();
    }

    /** Chooses the drawer's item `itemId`. */
    public static void choose(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }
}
