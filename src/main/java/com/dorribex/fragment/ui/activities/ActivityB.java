/*
 * Shows one song's title, singer and lyrics from the starting Intent, and lets the user add the
 * song to the my_favorite table or remove it. Title and singer are cut to 35 characters plus an
 * ellipsis, and shrunk when longer than 25. isFavorite starts from the favorite_id extra. Each
 * click on the favorite button flips isFavorite, swaps the button's drawable and writes through
 * SongDatabase. The home button opens the list screen named by the context extra.
 */
package com.dorribex.fragment.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorribex.fragment.R;
import com.dorribex.fragment.ui.database.SongDatabase;

public class ActivityB extends AppCompatActivity {

    private TextView titleView;
    private TextView singerView;
    private TextView lyricView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private Context context = this;
    private String songId = "";
    private String favoriteId = "";
    /**
     * Decides whether the next favorite click deletes a row or inserts one; it is kept in step
     * with the button drawable.
     */
    private boolean isFavorite = false;
    /**
     * Class string of the screen that started this one; the home button uses it to pick where to
     * go.
     */
    private String source = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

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
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        this.setSupportActionBar(toolbar);

        this.getDelegate().getSupportActionBar().setTitle(null);

        final Button btnMyFavorite = findViewById(R.id.btn_favorite);
        Button btnHome = findViewById(R.id.btn_home);

        this.titleView = findViewById(R.id.txt_title);
        this.singerView = findViewById(R.id.txt_singer);
        this.lyricView = findViewById(R.id.tv_description);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        String singer = intent.getStringExtra("singer");
        String lyric = intent.getStringExtra("lyric");
        songId =  intent.getStringExtra("song_id");
        favoriteId =  intent.getStringExtra("favorite_id");
        source =  intent.getStringExtra("context");
        // A title over 35 characters keeps its first 35 and gains "...", so a 40-character title
        // becomes 38 characters; the singer below is cut the same way.
        int length = title.length();
        if(length > 35) {
            title = title.substring(0,35) + "...";
        }
        length = singer.length();
        if(length > 35) {
            singer = singer.substring(0,35) + "...";
        }
        this.titleView.setText(title);
        this.singerView.setText(singer);
        // The check runs on the possibly cut text, so a 30-character title is not cut but still
        // drops to size 15. At 25 characters or fewer, the layout's size stays.
        if(title.length() > 25) {
            this.titleView.setTextSize(15);
        }

        if(singer.length() > 25) {
            this.singerView.setTextSize(15);
        }
        this.lyricView.setText(lyric);
        this.lyricView.setMovementMethod(new ScrollingMovementMethod());
        Log.d("LyricsApp", "favorite_id" + this.favoriteId);
        // favorite_id must be a decimal integer string. SongAdapter sends String.valueOf of the
        // song's favoriteId, which is above zero only when a favorite row exists, so "0" shows the
        // off icon.
        if(Integer.parseInt(this.favoriteId) > 0) {
            btnMyFavorite.setBackgroundResource(R.drawable.my_favorite_on);
            this.isFavorite = true;
        } else {
            btnMyFavorite.setBackgroundResource(R.drawable.my_favorite_head);
            this.isFavorite = false;
        }

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // SongAdapter sends the class's toString, e.g. "class
                // com.dorribex.fragment.ui.activities.MainActivity", hence the substring test. Any
                // other source leads to the favorites screen.
                if(ActivityB.this.source.indexOf("MainActivity") >= 0) {
                    intent = new Intent(ActivityB.this, MainActivity.class);
                } else {
                    intent = new Intent(ActivityB.this, MyFavoriteActivity.class);
                }
                ActivityB.this.startActivity(intent);
            }
        });

        btnMyFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing deletes every my_favorite row for this song_id and then shows the off
                // icon. Both branches open the database before using db and close it afterwards.
                if(ActivityB.this.isFavorite == true) {
                    SongDatabase database = SongDatabase.getInstance(ActivityB.this.context);
                    database.open();
                    String songId = ActivityB.this.songId;
                    database.db.execSQL("DELETE FROM my_favorite WHERE song_id = ?", new Object[]{
                            songId
                    });
                    database.close();
                    btnMyFavorite.setBackgroundResource(R.drawable.my_favorite_head);
                    ActivityB.this.isFavorite = false;
                } else {
                    SongDatabase database = SongDatabase.getInstance(ActivityB.this.context);
                    database.open();

                    String songId = ActivityB.this.songId;

                    Cursor cursor = database.db.rawQuery("SELECT * FROM my_favorite where song_id = ?", new String[]{
                            songId
                    });

                    // exist becomes true when moveToFirst lands on a row, meaning at least one
                    // favorite row already matches. The break makes the loop body run at most
                    // once.
                    cursor.moveToFirst();
                    boolean exist = false;
                    while (!cursor.isAfterLast()) {
                        exist = true;
                        break;
                    }
                    cursor.close();

                    // Inserts only when no row exists, so repeated taps never add duplicate rows
                    // for one song.
                    if (!exist) {
                        Log.d("LyricsApp", "INSERT INTO my_favorite \n(song_id)\nVALUES \n(?); " + songId);
                        database.db.execSQL("INSERT INTO my_favorite \n(song_id)\nVALUES \n(?);", new String[]{
                                songId
                        });
                    }

                    database.close();

                    // Icon and flag turn on whether or not a row was inserted, since the song has
                    // a row either way.
                    btnMyFavorite.setBackgroundResource(R.drawable.my_favorite_on);
                    ActivityB.this.isFavorite = true;
                }

            }
        });

    }
}
