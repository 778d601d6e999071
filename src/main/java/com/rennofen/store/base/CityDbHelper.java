/*
 * Keeps the area picker's data in a local SQLite file, city.db, at version 1. SQLiteOpenHelper
 * calls onCreate only when that file does not exist yet. The first getWritableDatabase or
 * getReadableDatabase, from createDataBase or openDataBase, therefore builds and fills the table,
 * and later opens reuse it.
 */
package com.rennofen.store.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The area picker's provinces, cities and districts: table city (uuid, areaname, parentid), built
 * on first use from assets/city.txt (tab-separated rows; a province has no parentid).
 */
public class CityDbHelper extends SQLiteOpenHelper {

    private final Context context;

    public CityDbHelper(Context context) {
        super(context, "city.db", null, 1);
        this.context = context;
    }

    /** Builds the database from the asset unless it is there already. */
    public void createDataBase() {
        getWritableDatabase();
    }

    public SQLiteDatabase openDataBase() {
        return getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table city (uuid text primary key, areaname text, parentid text)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // split drops trailing empty fields, so a row that ends in a tab gives two fields
                // and a null parentid; every row needs at least two fields for row[1] to exist.
                String[] row = line.split("\t");
                // uuid is the primary key, so a repeated uuid in the asset makes this insert throw
                // and stops the build.
                db.execSQL("insert into city (uuid, areaname, parentid) values (?, ?, ?)",
                        new Object[]{row[0], row[1], row.length > 2 ? row[2] : null});
            }
        } catch (IOException e) {
            // The exception leaves onCreate, so SQLiteOpenHelper's transaction does not commit:
            // the table and version are not kept, and the next open tries the build again.
            throw new IllegalStateException("assets/city.txt", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
