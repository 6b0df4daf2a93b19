/*
 * Reads the local area table, rows of CityId, Name and ParentId, and turns them into AreaDBModel
 * lists or a count. Each query opens a new helper and writable database, runs one parameterized
 * rawQuery, and closes the cursor and the database in its finally block. Any exception is printed
 * and the method returns what it had gathered, possibly an empty list or 0.
 */
package com.mivatia.league.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivatia.league.model.AreaDBModel;

import java.util.ArrayList;

/**
 * @category 数据库操作类
 */
public class AreaDao {
    protected AreaDbHelper dbHelper;
    protected Context context;
    protected SQLiteDatabase database;

    public AreaDao(Context context) {
        this.context = context;
    }

    /**
     * 查询所有省
     */
    public ArrayList<AreaDBModel> queryProvinces() {
        ArrayList<AreaDBModel> areas = new ArrayList<>();
        openDatabase();

        Cursor cursor = null;
        try {
            // Top-level rows are those with ParentId "0", minus three fixed CityId values.
            cursor = database.rawQuery("select * from area where ParentId = ? and CityId != ? and CityId != ? and CityId != ?", new String[]{"0", "710000", "810000", "820000"});
            if (cursor == null) {
                // The early return still runs the finally block, so the database is closed.
                return areas;
            }
            AreaDBModel model;
            while (cursor.moveToNext()) {
                model = new AreaDBModel();
                // Columns are looked up by the names AreaDbHelper creates.
                model.cityId = cursor.getString(cursor.getColumnIndex("CityId"));
                model.name = cursor.getString(cursor.getColumnIndex("Name"));
                model.parentId = cursor.getString(cursor.getColumnIndex("ParentId"));
                areas.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        return areas;
    }

    /**
     * 查询所有市
     */
    public ArrayList<AreaDBModel> queryChildAreas(String parentId) {
        // Direct children of parentId; same result as queryAreasByParentId.
        return queryAreasByParentId(parentId);
    }

    /**
     * 查询所有市区
     */
    public ArrayList<AreaDBModel> queryAreasByParentId(String parentId) {
        ArrayList<AreaDBModel> areas = new ArrayList<>();
        openDatabase();

        Cursor cursor = null;
        try {
            // Exact match on ParentId, so only direct children are returned, not children of
            // children.
            cursor = database.rawQuery("select * from area where ParentId = ?", new String[]{parentId});
            if (cursor == null) {
                return areas;
            }
            AreaDBModel model;

            while (cursor.moveToNext()) {
                model = new AreaDBModel();
                model.cityId = cursor.getString(cursor.getColumnIndex("CityId"));
                model.name = cursor.getString(cursor.getColumnIndex("Name"));
                model.parentId = cursor.getString(cursor.getColumnIndex("ParentId"));
                areas.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        return areas;
    }

    public void openDatabase() {
        // A new helper each call; the first open of the database runs AreaDbHelper.onCreate to
        // build the table.
        dbHelper = new AreaDbHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * 查询城市的所有子数量（辖区、县的总数量）
     */
    public int countAreas(String cityId) {
        int areasCount = 0;
        openDatabase();

        Cursor cursor = null;
        try {
            // Fetches the child rows and counts them: a city with 12 rows whose ParentId is its
            // CityId gives 12.
            cursor = database.rawQuery("select * from area where ParentId = ?", new String[]{cityId});
            if (cursor != null)
                areasCount = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }

        return areasCount;
    }

    public void closeDatabase() {
        // Closes only an open database, so calling it twice does no harm.
        if (database.isOpen()) {
            database.close();
        }
    }
}
