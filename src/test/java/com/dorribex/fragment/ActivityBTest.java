/*
 * Robolectric tests of the song screen opened by tapping a list row. They check its title, singer,
 * lyrics and favourite star, how the star adds and removes my_favorite rows, and where the home
 * button goes. Rows are picked by their place in the sorted list that MainActivityTest.ALL_SONGS
 * spells out.
 */
package com.dorribex.fragment;

import static com.dorribex.fragment.LaunchApp.launch;
import static com.dorribex.fragment.LaunchApp.next;
import static com.dorribex.fragment.LaunchApp.start;
import static com.dorribex.fragment.LaunchApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.TextView;

import com.dorribex.fragment.ui.activities.MainActivity;
import com.dorribex.fragment.ui.database.SongDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityBTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that the favourite button's background was inflated from, which
     * tells the two star drawables apart.
     */
    static int star(Activity activity) {
        return shadowOf(activity.findViewById(R.id.btn_favorite).getBackground()).getCreatedFromResId();
    }

    /**
     * Counts one song's my_favorite rows straight from the database, whatever any screen shows.
     */
    static long favoriteRows(int songId) {
        SongDatabase database = SongDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        long count = DatabaseUtils.queryNumEntries(database.db, "my_favorite", "song_id = ?", new String[]{"" + songId});
        database.close();
        return count;
    }

    @Test
    public void tappingARowOpensItsSongWithTheStarOnlyForAFavorite() throws Exception {
        // Saved before launch, so the list's query already sees song 1 as a favourite.
        MainActivityTest.saveFavorite(1);
        Activity main = launch();
        // Row 2 is "Paper Boats / Mira Lane", and the list screen finishes as it opens the song.
        tap(main, 2);
        assertTrue(main.isFinishing());
        Activity song = next(main);
        assertEquals("Paper Boats", text(song, R.id.txt_title));
        assertEquals("Mira Lane", text(song, R.id.txt_singer));
        assertTrue(text(song, R.id.tv_description).startsWith("We folded notes into paper boats\n"));
        assertEquals(R.drawable.my_favorite_on, star(song));

        main = launch();
        // Row 3 has the same title by another singer and no favourite row, so its star is off.
        tap(main, 3);
        song = next(main);
        assertEquals("The Quiet Harbour", text(song, R.id.txt_singer));
        assertEquals(R.drawable.my_favorite_head, star(song));
    }

    @Test
    public void theStarSavesTheSongOnceAndTheNextTapRemovesIt() throws Exception {
        Activity main = launch();
        tap(main, 1);
        // The intent is kept so that the same song can be opened twice from one list.
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity song = start(opened);
        song.findViewById(R.id.btn_favorite).performClick();
        assertEquals(1, favoriteRows(6));
        assertEquals(R.drawable.my_favorite_on, star(song));

        // Opened again from the same list, which still shows no star: the row is not saved twice.
        song = start(opened);
        song.findViewById(R.id.btn_favorite).performClick();
        assertEquals(1, favoriteRows(6));
        // A second tap on the same screen deletes the row and turns the star off.
        song.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, favoriteRows(6));
        assertEquals(R.drawable.my_favorite_head, star(song));
    }

    @Test
    public void homeGoesBackToTheListTheSongWasOpenedFrom() throws Exception {
        Activity main = launch();
        // Home should lead back to MainActivity, the screen this song was opened from.
        tap(main, 0);
        Activity song = next(main);
        song.findViewById(R.id.btn_home).performClick();
        assertTrue(next(song) instanceof MainActivity);
    }
}
