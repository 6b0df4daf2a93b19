/*
 * Declares the SQLite database named "area" at version 1; on the first open it creates one table
 * in which each area row, keyed by CityId, points to its parent through ParentId.
 */
package com.mivatia.league.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.logger.Logger;

public class AreaDbHelper extends SQLiteOpenHelper {
    public AreaDbHelper(Context context) {
        super(context, "area", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        StringBuilder sb = new StringBuilder();
        // CityId is the primary key, so two rows cannot share one.
        sb.append("create table area(");
        sb.append("CityId text primary key,");
        sb.append("Name text,");
        sb.append("ParentId text");
        sb.append(");");


        Logger.i("creating table area:" + sb.toString());

        db.execSQL(sb.toString());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
