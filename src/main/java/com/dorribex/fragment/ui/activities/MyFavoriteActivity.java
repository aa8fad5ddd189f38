/*
 * Lists only the songs that have a row in my_favorite, on the same layout, toolbar and drawer as
 * the all-songs list. onCreate sets the toolbar title, wires the drawer toggle and the navigation
 * listener, and requests the ads. It then reads the favourites in one join, closes the cursor and
 * the database, and hands the list to a SongAdapter that sorts with MainActivity's comparator.
 * Every drawer choice goes through navigateTo, which starts the other screens and always ends by
 * closing the drawer.
 */
package com.dorribex.fragment.ui.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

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
import java.util.List;

/** The songs that have a my_favorite row, shown as MainActivity shows all of them. */
public class MyFavoriteActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    RecyclerView recyclerView;
    private SongAdapter songAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * allSong and about replace this screen, while share opens a chooser on top of it and leaves
     * this screen running.
     */
    private void navigateTo(int itemId) {
        // myFavorite is this screen, so it only closes the drawer below.
        if (itemId == R.id.allSong) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP clears any screens above an existing MainActivity in the task, and
            // finish() drops this one, so back from the list does not return to the favourites.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.about) {
            Intent intent = new Intent(this, AboutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.share) {
            // ACTION_SEND with text/plain offers the app's store page link to any app that takes
            // shared text, and createChooser asks the user each time instead of using a default
            // app.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "English Song Lyrics");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        // Reached after every branch, so the drawer also closes behind the share chooser.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item is checked first so the drawer shows it as selected, and returning true tells
        // NavigationView that the choice was handled.
        item.setChecked(true);
        this.navigateTo(item.getItemId());
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and it leaves the screen only when the drawer is
        // already shut.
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
        // Set only after setSupportActionBar, so the title goes on the toolbar that has just been
        // installed as the action bar.
        this.getDelegate().getSupportActionBar().setTitle("My favorite songs");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle's icon match the drawer's current state, which is closed
        // here.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // bringToFront keeps the drawer above the list so that its items get the taps.
        navigationView.bringToFront();
        // The drawer is still shut during onCreate, so this call starts no screen.
        navigateTo(R.id.myFavorite);
        // Marks the favourites item in the drawer as the current screen.
        navigationView.setCheckedItem(R.id.myFavorite);

        MobileAds.initialize(this, "YOUR_BANNER_AD_UNIT_ID");
        this.adView = this.findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        SongDatabase songDatabase = SongDatabase.getInstance(this);
        songDatabase.open();
        List<Song> songList = new ArrayList<>();
        // The same columns as MainActivity's query, for the songs with a my_favorite row only.
        Cursor cursor = songDatabase.db.rawQuery("select ES.*, MF.id as favoriteId from english_song ES\n" +
                "join my_favorite MF on ES.id = MF.song_id order by ES.name asc", null);
        // On an empty result moveToFirst finds no row and isAfterLast is true at once, so the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position: 0 is the id, 1 the title, 3 and 4 the artist and
            // lyrics, and 6 fills favoriteId. A change to english_song's columns therefore changes
            // what lands in each field.
            songList.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getString(3), cursor.getString(4), cursor.getInt(6)));
            cursor.moveToNext();
        }
        // Every row is copied into songList first, so the cursor and the database can close before
        // the adapter gets the songs.
        cursor.close();
        songDatabase.close();

        // Using MainActivity's static comparator gives this list the same order as the full list.
        this.songAdapter = new SongAdapter(this, MainActivity.songComparator, new MainSongClickListener(this));
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.songAdapter);
        this.songAdapter.setSongs(songList);
    }
}
