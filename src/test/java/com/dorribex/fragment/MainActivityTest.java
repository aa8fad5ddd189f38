package com.dorribex.fragment;

import static com.dorribex.fragment.LaunchApp.launch;
import static com.dorribex.fragment.LaunchApp.next;
import static com.dorribex.fragment.LaunchApp.rows;
import static com.dorribex.fragment.LaunchApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dorribex.fragment.ui.activities.AboutActivity;
import com.dorribex.fragment.ui.activities.MyFavoriteActivity;
import com.dorribex.fragment.ui.database.SongDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final List<String> ALL_SONGS = Arrays.asList(
            "Lantern Light / Mira Lane",
            "Northbound / Juniper Row",
            "Paper Boats / Mira Lane",
            "Paper Boats / The Quiet Harbour",
            "Walking Home Under A Thousand Stree... / Owen Castell",
            "after the rain / Juniper Row");

    static void saveFavorite(int songId) {
        SongDatabase database = SongDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        database.db.execSQL("INSERT INTO my_favorite (song_id) VALUES (?)", new Object[]{songId});
        database.close();
    }

    @Test
    public void launcherShowsTheShippedSongsInOrderWithStarsOnFavoritesOnly() throws Exception {
        saveFavorite(3);
        Activity activity = launch();
        assertEquals("English song lyrics", activity.getActionBar().getTitle());
        List<String> expected = new ArrayList<>(ALL_SONGS);
        expected.set(5, "after the rain / Juniper Row *");
        assertEquals(expected, rows(activity));
    }

    @Test
    public void searchFindsBySingerOrTitleInAnyCaseAndClearingBringsAllBack() throws Exception {
        Activity activity = launch();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("mira", false);
        assertEquals(Arrays.asList("Lantern Light / Mira Lane", "Paper Boats / Mira Lane"), rows(activity));
        search.setQuery("Quiet", false);
        assertEquals(Arrays.asList("Paper Boats / The Quiet Harbour"), rows(activity));
        search.setQuery("AFTER THE", false);
        assertEquals(Arrays.asList("after the rain / Juniper Row"), rows(activity));
        search.setQuery("", false);
        assertEquals(ALL_SONGS, rows(activity));
    }

    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        Activity main = launch();
        tap(main, R.id.nav_view, 2);
        assertTrue(main.isFinishing());
        Activity about = next(main);
        assertTrue(about instanceof AboutActivity);
        assertEquals("About us", about.getActionBar().getTitle());
        String text = ((TextView) about.findViewById(R.id.tv_description)).getText().toString();
        assertTrue(text.contains("search english song lyrics by song's name or by singer's name"));

        main = launch();
        tap(main, R.id.nav_view, 1);
        assertTrue(next(main) instanceof MyFavoriteActivity);

        main = launch();
        tap(main, R.id.nav_view, 3);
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
        View drawer = activity.findViewById(R.id.nav_view);
        assertFalse(drawer.isShown());
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.isShown());
        activity.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
