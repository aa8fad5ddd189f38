/*
 * A plain holder for one song row with public, mutable fields; MyFavoriteActivity fills favoriteId
 * from its my_favorite join.
 */
package com.dorribex.fragment.ui.model;

public class Song {
    public int songId;
    public String title;
    public String artist;
    public String lyrics;
    /** The song's my_favorite row id, 0 when it has none. */
    public int favoriteId;

    public Song(int songId, String title, String artist, String lyrics, int favoriteId) {
        this.songId = songId;
        this.title = title;
        this.artist = artist;
        this.lyrics = lyrics;
        this.favoriteId = favoriteId;
    }
}
