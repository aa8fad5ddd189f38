/*
 * Keeps one helper per application for songs.db at version 1 and puts the open database in the
 * public db field. open() must run before db is used, and close() leaves db holding a closed
 * database until the next open().
 */
package com.dorribex.fragment.ui.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The songs and the favourites. The database is made on first use from assets/songs.sql, whose
 * statements each end with ";" at the end of a line.
 */
public class SongDatabase extends SQLiteOpenHelper {
    private static SongDatabase instance;
    private final Context context;
    public SQLiteDatabase db;

    private SongDatabase(Context context) {
        super(context, "songs.db", null, 1);
        this.context = context;
    }

    public static synchronized SongDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A new application context, such as each test gets, makes a new helper.
        if (instance == null || instance.context != application) {
            instance = new SongDatabase(application);
        }
        return instance;
    }

    public void open() {
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try (InputStream input = context.getAssets().open("songs.sql");
             Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (statements.hasNext()) {
                database.execSQL(statements.next());
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException. This unchecked exception rolls back the creation,
            // so the next open runs onCreate again.
            throw new IllegalStateException("songs.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
