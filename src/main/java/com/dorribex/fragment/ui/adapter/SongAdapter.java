package com.dorribex.fragment.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.e.c;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.fragment.R;
import com.dorribex.fragment.ui.activities.ActivityB;
import com.dorribex.fragment.ui.model.Song;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter over songs held in a sorted `c`; `removeMissing` edits that structure's fields `a`, `b`
 * and `c` directly, so it depends on `a` being an array kept in comparator order with `c` live
 * entries.
 */
public final class SongAdapter extends RecyclerView.a {

    final Activity activity;
    final Context context;
    final Comparator<Song> comparator;
    private final c<Song> songList;
    private final SongAdapter.OnSongClickListener listener;
    private final LayoutInflater inflater;

    /**
     * `context` must be an Activity: it is cast for the start-and-finish call in the click handler
     * and throws ClassCastException otherwise.
     */
    public SongAdapter(Context context, Comparator<Song> comparator, SongAdapter.OnSongClickListener listener) {
        // The callback reads `comparator` only when it is called, so assigning the field after
        // this line works as long as no song is added before the constructor ends.
        this.songList = new c(Song.class, new c.b<Song>() {
            public int compare(Song first, Song second) {
                return SongAdapter.this.comparator.compare(first, second);
            }

            public void a(int start, int count) {
                SongAdapter.this.d_3.b(start, count);
            }

            public void b(int start, int count) {
                SongAdapter.this.d_3.c(start, count);
            }

            public void c(int start, int count) {
                SongAdapter.this.d_3.a(start, count);
            }

            public boolean a(Song first, Song second) {
                return first.equals(second);
            }

            // Two songs with the same songId count as the same entry even if other fields differ;
            // the binary search in `removeMissing` uses this to pick the exact entry among
            // equal-sort-key neighbours.
            public boolean b(Song first, Song second) {
                return first.songId == second.songId;
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.activity = (Activity)context;
        this.context = context;
        this.comparator = comparator;
        this.listener = listener;
    }

    /**
     * Case-insensitive substring match on the title only, artist is ignored. An empty query
     * matches every song because `contains("")` is true; a null query throws.
     */
    public static List<Song> filter(List<Song> songs, String query) {
        query = query.toLowerCase();
        ArrayList<Song> result = new ArrayList<>();

        for(Iterator<Song> iterator = songs.iterator(); iterator.hasNext(); ) {
            Song song = iterator.next();
            String title = song.title.toLowerCase();
            if (title.contains(query)) {
                result.add(song);
            }
        }

        return result;
    }

    public int a() {
        return this.songList.c;
    }

    public RecyclerView.w a(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView attaches the row itself; passing `parent`
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new SongViewHolder(view);
    }

    public void a(RecyclerView.w holder, int position) {
        SongAdapter.SongViewHolder viewHolder = (SongAdapter.SongViewHolder)holder;
        final Song song = this.songList.a(position);
        String title = song.title;

        String artist = song.artist;
        // Text is cut to 35 characters plus "...", so a 50-character title shows as 38 characters,
        // which is over 25 and also gets the smaller size below.
        int length = title.length();
        if(length > 35) {
            title = title.substring(0,35) + "...";
        }
        length = artist.length();
        if(length > 35) {
            artist = artist.substring(0,35) + "...";

        }
        viewHolder.titleView.setText(title);
        viewHolder.singerView.setText(artist);
        if(title.length() > 25) {
            viewHolder.titleView.setTextSize(15);
        } else {
            viewHolder.titleView.setTextSize(18);
        }

        if(artist.length() > 25) {
            viewHolder.singerView.setTextSize(15);
        } else {
            viewHolder.singerView.setTextSize(16);
        }

        // `rank` is greater than zero only for songs with a favorite row. INVISIBLE rather than
        // GONE keeps the row layout the same width either way.
        if(song.rank > 0) {
            viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.favoriteIcon.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on each bind so a reused holder opens the song now at this
        // position, not one from an earlier bind.
        viewHolder.a_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SongAdapter.this.context, ActivityB.class);

                Log.d("LyricsApp", SongAdapter.this.context.getClass().toString());

                intent.putExtra("title", song.title);
                intent.putExtra("lyric", song.lyrics);
                intent.putExtra("singer", song.artist);
                // Ids are sent as Strings because ActivityB reads every extra with
                // `getStringExtra`; an int extra would come back null there.
                intent.putExtra("song_id", String.valueOf(song.songId));
                intent.putExtra("favorite_id", String.valueOf(song.rank));
                // ActivityB checks this class name for "MainActivity" to decide where its home
                // button goes.
                intent.putExtra("context", SongAdapter.this.context.getClass().toString());
                SongAdapter.this.activity.startActivity(intent);
                // The list screen is finished, so returning from the detail screen starts a new
                // list activity.
                SongAdapter.this.activity.finish();
            }
        });

    }

    public void removeMissing(List<Song> songs) {
        this.songList.b();

        // Walks from the end so a removal only shifts entries above `position`, leaving the
        // indexes still to visit unchanged.
        for(int position = this.songList.c - 1; position >= 0; --position) {
            Song song = this.songList.a(position);
            // `contains` uses `Song.equals`, so a song is kept only if an equal object is in
            // `songs`.
            if(!songs.contains(song)) {
                // binary search for the item, then remove it and notify the callback
                c sortedList = this.songList;
                sortedList.a();
                Object[] data = sortedList.a;
                int low = 0;
                int high = sortedList.c;
                int index = -1;
                search:
                while (low < high) {
                    // Requires `a` to be in comparator order; otherwise the search can miss the
                    // song and nothing is removed.
                    int middle = (low + high) / 2;
                    Object candidate = data[middle];
                    int compare = sortedList.b.compare(candidate, song);
                    if (compare < 0) {
                        low = middle + 1;
                        continue;
                    }
                    if (compare > 0) {
                        high = middle;
                        continue;
                    }
                    if (sortedList.b.b(candidate, song)) {
                        index = middle;
                        break;
                    }
                    // items with an equal sort key may sit on either side
                    for (int before = middle - 1; before >= low; before--) {
                        Object other = sortedList.a[before];
                        if (sortedList.b.compare(other, song) != 0) {
                            break;
                        }
                        if (sortedList.b.b(other, song)) {
                            index = before;
                            break search;
                        }
                    }
                    for (int after = middle + 1; after < high; after++) {
                        Object other = sortedList.a[after];
                        if (sortedList.b.compare(other, song) != 0) {
                            break;
                        }
                        if (sortedList.b.b(other, song)) {
                            index = after;
                            break search;
                        }
                    }
                    // An equal sort key with no matching songId ends the search with `index` still
                    // -1.
                    break;
                }
                if (index != -1) {
                    // Shifts the tail down one slot, shrinks `c`, then nulls the freed last slot
                    // so it holds no reference to a removed song.
                    System.arraycopy(sortedList.a, index + 1, sortedList.a, index, sortedList.c - index - 1);
                    sortedList.c--;
                    sortedList.a[sortedList.c] = null;
                    sortedList.b.b(index, 1);
                }
            }
        }

        this.songList.a(songs);
        this.songList.c();
    }

    public void setSongs(List<Song> songs) {
        this.songList.a(songs);
    }

    public interface OnSongClickListener {
    }

    public static final class SongViewHolder extends RecyclerView.w {
        public final TextView titleView;
        public final TextView singerView;
        public final ImageView favoriteIcon;

        public SongViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.tv_name);
            this.singerView = (TextView)view.findViewById(R.id.tv_singer);
            this.favoriteIcon = (ImageView)view.findViewById(R.id.img_favorite);
        }

    }
}
