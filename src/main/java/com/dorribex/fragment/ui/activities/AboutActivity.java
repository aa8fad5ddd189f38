/*
 * Shows a fixed about text in a scrolling view inside a navigation-drawer screen, and requests a
 * banner ad and an interstitial ad on creation. onCreate wires the toolbar, the drawer toggle and
 * the navigation view. Drawer item clicks pass through onNavigationItemSelected to navigateTo.
 * navigateTo either starts another screen and finishes this one, or opens a share chooser, and it
 * closes the drawer in every case.
 */
package com.dorribex.fragment.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorribex.fragment.R;

public class AboutActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TextView descriptionView;
    private Context context;
    private AdView adView;
    private InterstitialAd interstitialAd;

    public AboutActivity() {
        this.context = this;
    }

    /**
     * Maps a drawer item id to an action. The list and favorites branches add
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing copy of that screen in the task is reused with the
     * screens above it cleared, and then this screen finishes. Ids with no branch, such as
     * R.id.about, only close the drawer.
     */
    private void navigateTo(int itemId) {
        if (itemId == R.id.allSong) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.myFavorite) {
            Intent intent = new Intent(this, MyFavoriteActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (itemId == R.id.share) {
            // Share does not finish this screen, so the chooser opens over it and the user comes
            // back here. The text is a store link built from this app's package name.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "English Song Lyrics");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        // Runs for every id, share included, so the drawer never stays open after a choice.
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
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only a back press with the drawer shut leaves the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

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

        // A new interstitial is requested after each close, so another ad is loaded for the next
        // showing.
        interstitialAd.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran first.
        this.getDelegate().getSupportActionBar().setTitle("About us");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation button to the drawer; syncState draws the icon to match
        // the drawer's open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Raises the navigation view above its siblings so its items get touches instead of the
        // content behind it.
        navigationView.bringToFront();

        // R.id.about matches no branch in navigateTo, so this call only closes the drawer, and
        // setCheckedItem then highlights the about entry.
        navigateTo(R.id.about);
        navigationView.setCheckedItem(R.id.about);

        this.descriptionView = findViewById(R.id.tv_description);
        // Lets the TextView scroll its own text when the description is taller than the view.
        this.descriptionView.setMovementMethod(new ScrollingMovementMethod());

        String text = "We are members of the Bluebird Apps Team located in Viet Nam \n";
        text += "We would like to create a product to provide best english song lyrics and update continously. \n";
        text += "With our product, you can read the english song lyrics at anywhere event without of internet connection. You also can search english song lyrics by song's name or by singer's name. \n";
        text += "If you want to remember favorite english song lyrics, you can easyly save to favorites list by touch at star icon on the top right of song lyric. \n";
        text += "Thank you for support!";
        this.descriptionView.setText(text);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks on the drawer icon are taken by the toggle through the toolbar, so nothing is
        // handled here.
        return super.onOptionsItemSelected(item);
    }
}
