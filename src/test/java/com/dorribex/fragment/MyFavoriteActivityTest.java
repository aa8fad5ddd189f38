/*
 * Robolectric tests of the favourites screen. A song starred on its own screen is listed there
 * with its star, opens from there, and returns there through home. The screen's drawer reaches the
 * full list, while its own item starts nothing.
 */
package com.dorribex.fragment;

import static com.dorribex.fragment.LaunchApp.choose;
import static com.dorribex.fragment.LaunchApp.launch;
import static com.dorribex.fragment.LaunchApp.next;
import static com.dorribex.fragment.LaunchApp.rows;
import static com.dorribex.fragment.LaunchApp.tap;
import static com.dorribex.fragment.LaunchApp.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorribex.fragment.ui.activities.MainActivity;
import com.dorribex.fragment.ui.activities.MyFavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    @Test
    public void aSongSavedFromItsScreenIsListedAndOpensBackToTheFavorites() throws Exception {
        Activity main = launch();
        tap(main, 1);
        Activity song = next(main);
        // Row 1 is "Northbound", and tapping its star writes the favourite that the next launch
        // reads.
        song.findViewById(R.id.btn_favorite).performClick();

        main = launch();
        choose(main, R.id.myFavorite);
        Activity favorites = next(main);
        assertEquals("My favorite songs", title(favorites));
        // Only the starred song is listed, and it shows its star here too.
        assertEquals(Arrays.asList("Northbound / Juniper Row *"), rows(favorites));

        tap(favorites, 0);
        song = next(favorites);
        assertEquals("Northbound", ActivityBTest.text(song, R.id.txt_title));
        song.findViewById(R.id.btn_home).performClick();
        // Home returns to the screen the song was opened from, which here is the favourites.
        assertTrue(next(song) instanceof MyFavoriteActivity);
    }

    @Test
    public void itsDrawerLeadsToAllSongsAndMyFavoriteOnlyClosesIt() throws Exception {
        // Started directly with an explicit intent instead of through the main list.
        Activity favorites = LaunchApp.start(new Intent(RuntimeEnvironment.getApplication(), MyFavoriteActivity.class));
        choose(favorites, R.id.myFavorite);
        assertFalse(favorites.isFinishing());
        // Choosing its own item starts nothing and keeps the screen open.
        assertNull(shadowOf(favorites).getNextStartedActivity());
        choose(favorites, R.id.allSong);
        assertTrue(next(favorites) instanceof MainActivity);
    }
}
