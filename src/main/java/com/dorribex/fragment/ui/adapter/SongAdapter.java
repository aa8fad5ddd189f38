/*
 * Displays songs from a SortedList whose callback turns each insert, removal, change and move into
 * the matching RecyclerView notification. setSongs fills the list, and removeMissing narrows it to
 * a given subset inside one batch. A bound row shows the cut title and artist, plus a favorite
 * icon when favoriteId is above zero. Clicking a row starts ActivityB with the song's fields as
 * string extras and finishes the hosting activity.
 */
package com.dorribex.fragment.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.util.SortedList;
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
 * Adapter over songs held in a SortedList, in the order of the comparator that it is given.
 */
public final class SongAdapter extends RecyclerView.Adapter {

    /**
     * Holds the constructor's context cast to Activity; a context that is not an Activity throws
     * ClassCastException there.
     */
    final Activity activity;
    final Context context;
    final Comparator<Song> comparator;
    private final SortedList<Song> songList;
    private final SongAdapter.OnSongClickListener listener;
    private final LayoutInflater inflater;

    public SongAdapter(Context context, Comparator<Song> comparator, SongAdapter.OnSongClickListener listener) {
        // The callback reads comparator through the adapter only when compare runs, so assigning
        // the field after the list is built works: nothing is compared before the constructor
        // ends.
        this.songList = new SortedList(Song.class, new SortedList.Callback<Song>() {
            public int compare(Song first, Song second) {
                return SongAdapter.this.comparator.compare(first, second);
            }

            public void onInserted(int start, int count) {
                SongAdapter.this.notifyItemRangeInserted(start, count);
            }

            public void onRemoved(int start, int count) {
                SongAdapter.this.notifyItemRangeRemoved(start, count);
            }

            public void onChanged(int start, int count) {
                SongAdapter.this.notifyItemRangeChanged(start, count);
            }

            public void onMoved(int from, int to) {
                SongAdapter.this.notifyItemMoved(from, to);
            }

            // When addAll re-adds a song whose contents differ by Song.equals, the list reports it
            // through onChanged.
            public boolean areContentsTheSame(Song first, Song second) {
                return first.equals(second);
            }

            // Two songs with the same songId count as the same entry even if other fields differ;
            // the list's binary search uses this to pick the exact entry among equal-sort-key
            // neighbours.
            public boolean areItemsTheSame(Song first, Song second) {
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
     * Returns a new list of songs whose title contains query, ignoring case. Artist is not
     * checked, and the input list is left unchanged.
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

    public int getItemCount() {
        return this.songList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new SongViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongAdapter.SongViewHolder viewHolder = (SongAdapter.SongViewHolder)holder;
        final Song song = this.songList.get(position);
        String title = song.title;

        String artist = song.artist;
        // Same cut as the detail screen: over 35 characters keeps 35 plus "...". Sizes are set in
        // both branches because a recycled holder may still carry size 15 from an earlier long
        // title.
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

        // `favoriteId` is greater than zero only for songs with a favorite row. INVISIBLE rather
        // than GONE keeps the row layout the same width either way.
        if(song.favoriteId > 0) {
            viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.favoriteIcon.setVisibility(View.INVISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityB reads only string extras, parses favorite_id as an integer and matches
                // context by substring. Ids are therefore sent with String.valueOf, and context is
                // sent as the activity's class string.
                Intent intent = new Intent(SongAdapter.this.context, ActivityB.class);

                Log.d("LyricsApp", SongAdapter.this.context.getClass().toString());

                intent.putExtra("title", song.title);
                intent.putExtra("lyric", song.lyrics);
                intent.putExtra("singer", song.artist);
                intent.putExtra("song_id", String.valueOf(song.songId));
                intent.putExtra("favorite_id", String.valueOf(song.favoriteId));
                intent.putExtra("context", SongAdapter.this.context.getClass().toString());
                SongAdapter.this.activity.startActivity(intent);
                // Because the list screen finishes here, ActivityB's home button starts a new one
                // rather than returning.
                SongAdapter.this.activity.finish();
            }
        });

    }

    public void removeMissing(List<Song> songs) {
        this.songList.beginBatchedUpdates();

        // Walks from the end so each removal does not shift positions still to be visited.
        for(int position = this.songList.size() - 1; position >= 0; --position) {
            Song song = this.songList.get(position);
            if(!songs.contains(song)) {
                this.songList.remove(song);
            }
        }

        // Re-adding all matches restores songs removed by an earlier query. Songs already present
        // are merged, not duplicated. Batching delivers the notifications together at
        // endBatchedUpdates.
        this.songList.addAll(songs);
        this.songList.endBatchedUpdates();
    }

    public void setSongs(List<Song> songs) {
        // Each song is placed by the comparator, and onInserted notifies the RecyclerView.
        this.songList.addAll(songs);
    }

    public interface OnSongClickListener {
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView singerView;
        public final ImageView favoriteIcon;

        public SongViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_name);
            this.singerView = view.findViewById(R.id.tv_singer);
            this.favoriteIcon = view.findViewById(R.id.img_favorite);
        }

    }
}
