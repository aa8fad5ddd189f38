/*
 * Robolectric tests of the launcher's song list: its order and stars, search filtering, the
 * drawer's items, and the back button with the drawer open. Favourites are written straight into
 * my_favorite before launch so that the list's query picks them up.
 */
package com.dorribex.fragment;

import static com.dorribex.fragment.LaunchApp.choose;
import static com.dorribex.fragment.LaunchApp.launch;
import static com.dorribex.fragment.LaunchApp.next;
import static com.dorribex.fragment.LaunchApp.rows;
import static com.dorribex.fragment.LaunchApp.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorribex.fragment.ui.activities.AboutActivity;
import com.dorribex.fragment.ui.activities.MyFavoriteActivity;
import com.dorribex.fragment.ui.database.SongDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The expected order puts "after the rain" last, behind the capitalised titles, and the two
     * "Paper Boats" rows come Mira Lane first. The long title shows cut to 35 characters followed
     * by "...".
     */
    static final List<String> ALL_SONGS = Arrays.asList(
            "Lantern Light / Mira Lane",
            "Northbound / Juniper Row",
            "Paper Boats / Mira Lane",
            "Paper Boats / The Quiet Harbour",
            "Walking Home Under A Thousand Stree... / Owen Castell",
            "after the rain / Juniper Row");

    /**
     * Inserts one my_favorite row with a bound song_id without going through the song screen. Call
     * it before launch so the list reads the row.
     */
    static void saveFavorite(int songId) {
        SongDatabase database = SongDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        database.db.execSQL("INSERT INTO my_favorite (song_id) VALUES (?)", new Object[]{songId});
        database.close();
    }

    @Test
    public void launcherShowsTheShippedSongsInOrderWithStarsOnFavoritesOnly() throws Exception {
        // Song 3 is "after the rain", the sixth row, so only index 5 gains the " *" mark.
        saveFavorite(3);
        Activity activity = launch();
        assertEquals("English song lyrics", title(activity));
        List<String> expected = new ArrayList<>(ALL_SONGS);
        expected.set(5, "after the rain / Juniper Row *");
        assertEquals(expected, rows(activity));
    }

    @Test
    public void searchFindsBySingerOrTitleInAnyCaseAndClearingBringsAllBack() throws Exception {
        Activity activity = launch();
        // Idles first so that the options menu holding the search item has been created.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false sets the text without submitting it, and the list filters on the text as
        // it changes.
        search.setQuery("mira", false);
        assertEquals(Arrays.asList("Lantern Light / Mira Lane", "Paper Boats / Mira Lane"), rows(activity));
        // "Quiet" matches inside the singer "The Quiet Harbour", not a title.
        search.setQuery("Quiet", false);
        assertEquals(Arrays.asList("Paper Boats / The Quiet Harbour"), rows(activity));
        // An upper-case query still finds the lower-case title.
        search.setQuery("AFTER THE", false);
        assertEquals(Arrays.asList("after the rain / Juniper Row"), rows(activity));
        // An empty query brings back every row in the original order.
        search.setQuery("", false);
        assertEquals(ALL_SONGS, rows(activity));
    }

    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        Activity main = launch();
        choose(main, R.id.about);
        // Choosing About finishes the list as it starts the new screen.
        assertTrue(main.isFinishing());
        Activity about = next(main);
        assertTrue(about instanceof AboutActivity);
        assertEquals("About us", title(about));
        String text = ((TextView) about.findViewById(R.id.tv_description)).getText().toString();
        assertTrue(text.contains("search english song lyrics by song's name or by singer's name"));

        main = launch();
        choose(main, R.id.myFavorite);
        assertTrue(next(main) instanceof MyFavoriteActivity);

        main = launch();
        choose(main, R.id.share);
        // Share leaves the list running and starts a chooser whose EXTRA_INTENT holds the send
        // intent with the store link.
        assertFalse(main.isFinishing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.dorribex.fragment",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() throws Exception {
        Activity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle sits in the toolbar as an ImageButton, and clicking it opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer, so the activity keeps running; the second back
        // finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Lets the drawer's slide run to its end: it moves on as it is drawn. */
    private static void settle(DrawerLayout drawer) {
        // One second of clock time covers the slide's timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing into a bare Canvas runs the drawer's per-frame update that the slide needs.
        drawer.getRootView().draw(new Canvas());
        // Runs the callbacks that the draw posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
