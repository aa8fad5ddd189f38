/*
 * An OnSongClickListener that adds no methods of its own; its constructor keeps nothing of the
 * activity it is given.
 */
package com.dorribex.fragment.ui.activities;

import android.app.Activity;

import com.dorribex.fragment.ui.adapter.SongAdapter;

/** The list screen's song listener; SongAdapter itself opens a tapped song. */
public class MainSongClickListener implements SongAdapter.OnSongClickListener {
    public MainSongClickListener(Activity activity) {
    }
}
