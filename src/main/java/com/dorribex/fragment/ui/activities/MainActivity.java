/*
 * Lists every song from the database in a RecyclerView, with a search box that filters the list on
 * each keystroke. onCreate sets up the toolbar, drawer and ads. It then reads english_song
 * left-joined with my_favorite into songs, which stays the full list for the screen's life.
 * onQueryTextChange matches each query against songs and hands the matches to
 * SongAdapter.removeMissing. Drawer items go through navigateTo, which opens the favorites or
 * about screen and finishes this one, or shares a store link.
 */
package com.dorribex.fragment.ui.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.b.a.b.a.ComparatorBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorribex.fragment.R;
import com.dorribex.fragment.ui.adapter.SongAdapter;
import com.dorribex.fragment.ui.database.SongDatabase;
import com.dorribex.fragment.ui.model.Song;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * Sort order given to SongAdapter. The registered comparison uses String.compareTo on title,
     * which is case-sensitive, so "Zoo" sorts before "apple".
     */
    static final Comparator<Song> songComparator;
    static {
        songComparator = new ComparatorBuilder().add(Song.class, new Comparator<Song>() {
            public int compare(Song first, Song second) {
                return first.title.compareTo(second.title);
            }
        }).build();
    }
    RecyclerView recyclerView;
    /**
     * Full list loaded in onCreate. Searches always filter from this list, not from what the
     * adapter shows, so a shorter query brings removed songs back.
     */
    private List<Song> songs;
    private SongAdapter songAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    private void navigateTo(int itemId) {
        // This screen already shows all songs, so this choice only closes the drawer below.
        if (itemId == R.id.allSong) {
            // do nothing
        } else if (itemId == R.id.myFavorite) {
            Intent intent = new Intent(this, MyFavoriteActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.about) {
            Intent intent = new Intent(this, AboutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "English Song Lyrics");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Log.d("LyricsApp", item.getItemId() + "");
        item.setChecked(true);
        this.navigateTo(item.getItemId());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering has
        // already run on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("LyricsApp", newText + "");

        // Case-insensitive substring match on title or artist: the query "love" keeps a song
        // titled "Love Story". An empty query matches every song, so clearing the box restores the
        // full list.
        newText = newText.toLowerCase();
        ArrayList<Song> matches = new ArrayList<>();

        for (Song song : this.songs) {
            String title = song.title.toLowerCase();
            String artist = song.artist.toLowerCase();
            if (!title.contains(newText) && !artist.contains(newText)) {
                continue;
            }
            matches.add(song);
        }

        // Songs not in `matches` are removed from the list, and those in it are shown again.
        this.songAdapter.removeMissing(matches);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getDelegate().getSupportActionBar().setTitle("English song lyrics");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.bringToFront();

        // Only closes the drawer; setCheckedItem then highlights the all-songs entry.
        navigateTo(R.id.allSong);
        navigationView.setCheckedItem(R.id.allSong);

        MobileAds.initialize(this, "YOUR_BANNER_AD_UNIT_ID");
        this.adView = this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        this.adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });


        SongDatabase songDatabase = SongDatabase.getInstance(this);
        songDatabase.open();
        List<Song> songList = new ArrayList<>();
        // The left join keeps songs with no favorite row and appends MF.id as a last column,
        // favoriteId. Columns are read by position, so the indexes depend on english_song's column
        // order.
        Cursor cursor = songDatabase.db.rawQuery("select ES.*, MF.id as favoriteId from english_song ES\n" +
                "left join my_favorite MF on ES.id = MF.song_id order by ES.name asc", null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop adds
        // nothing and songs stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Song song = new Song(cursor.getInt(0), cursor.getString(1), cursor.getString(3), cursor.getString(4), cursor.getInt(6));

            songList.add(song);
            cursor.moveToNext();
        }
        cursor.close();
        songs = songList;
        songDatabase.close();


        // The adapter's SortedList orders rows by songComparator, so the query's order by name
        // does not decide what is shown.
        this.songAdapter = new SongAdapter(this, songComparator, new MainSongClickListener(this));
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.songAdapter);
        // Adds every song at once; the SortedList places each one by songComparator and notifies
        // the RecyclerView.
        this.songAdapter.setSongs(this.songs);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view is a SearchView; registering this activity routes its text
        // changes to onQueryTextChange.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
