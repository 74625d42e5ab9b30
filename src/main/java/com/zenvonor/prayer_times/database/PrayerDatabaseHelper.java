/*
 * Installs a prebuilt SQLite database shipped in the app assets into dataDir/databases/ and opens
 * it through SQLiteOpenHelper. databaseExists() tells whether the file is already there, and
 * copyDatabaseFromAssets() writes it byte for byte. onCreate and onUpgrade are empty, so the
 * tables come only from the copied file, at version 1.
 */
package com.zenvonor.prayer_times.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvonor.prayer_times.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrayerDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so it is shared by all instances and reset by each constructor to the application's
     * data dir plus "/databases/".
     */
    private static String databasePath = "";
    private final Context context;

    public PrayerDatabaseHelper(Context context) {
        // The database file name comes from a string resource, and the version is fixed at 1.
        super(context, context.getResources().getString(R.string.database_name), null, 1);
        databasePath =
                context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public boolean databaseExists() {
        // Checks the same path the copy writes to: databasePath plus the resource file name.
        File databaseFile =
                new File(databasePath + context.getResources().getString(R.string.database_name));
        return databaseFile.exists();
    }

    public boolean copyDatabaseFromAssets() {
        boolean result = false;
        // Opening a readable database makes SQLiteOpenHelper create the databases directory and
        // file, so the FileOutputStream below has a folder to write into. Closing releases the
        // file before it is overwritten.
        getReadableDatabase();
        close();

        try {
            InputStream databaseInputStream =
                    context.getAssets().open(context.getResources().getString(R.string.database_name));
            String outputFileName =
                    databasePath + context.getResources().getString(R.string.database_name);
            OutputStream databaseOutputStream =
                    new FileOutputStream(outputFileName);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read() returns -1 at end of stream.
            while ((length = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }

            databaseOutputStream.flush();
            databaseOutputStream.close();
            databaseInputStream.close();
            // Reached only after both streams close without an IOException, so true means the
            // whole asset was written.
            result = true;

        } catch (IOException e) {
            // copy failed, result stays false
        }

        // false when the asset could not be opened or any read, write, flush or close threw
        // IOException.
        return result;
    }
}
