/*
 * Base for access classes over the per-account database of UserDbHelper; subclasses use
 * openDatabase, the shared database field and closeDatabase around each operation.
 */
package com.mivatia.league.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {

    protected UserDbHelper dbHelper;
    protected Context context;
    protected SQLiteDatabase database;

    public BaseDao(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        dbHelper = new UserDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    public void replaceRow(String table, ContentValues row) {
        openDatabase();

        // Inserts the row or, on a primary key clash, replaces the existing one.
        database.replace(table, null, row);

        closeDatabase();
    }

    public void closeDatabase() {
        if (database.isOpen()) {
            database.close();
        }
    }


}
