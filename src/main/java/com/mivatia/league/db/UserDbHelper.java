/*
 * Opens a SQLite database per logged-in account and, on its first creation, builds two tables,
 * user and contact, both keyed by userName. The file path comes from App's apk directory and the
 * login account at the moment the helper is built, so a helper made after switching accounts opens
 * another file.
 */
package com.mivatia.league.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.draroro.util.PasswordHasher;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;

import java.io.File;

/**
 * @category 用户数据库
 */
public class UserDbHelper extends SQLiteOpenHelper {
    /**
     * The file name is "league" followed by the hash PasswordHasher gives for the account, so each
     * account maps to its own file.
     */
    public UserDbHelper(Context context) {
        //每个账号一个数据库
        super(context,
                //数据库文件
                App.getInstance().getApkDir().getAbsolutePath() + File.separator +
                        "league" +
                        PasswordHasher.hash(App.getInstance().getLoginAccount()),
                //CursorFactory; set to null to use the default.
                null,
                //数据库版本
                1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table user(");
        sb.append("_id integer,");
        // userName, not _id, is the primary key.
        sb.append("userName text primary key,");
        sb.append("nickName text,");
        sb.append("userIcon text,");
        sb.append("pinyin text,");
        sb.append("sortter text,");
        sb.append("IsFriend integer,");
        sb.append("MyFocus integer,");
        sb.append("FocusMe integer");
        sb.append(");");

        Logger.i("creating table user:" + sb.toString());
        db.execSQL(sb.toString());

        sb = new StringBuilder();
        sb.append("create table contact(");
        // Same key as user; ContactDao's replace relies on it to overwrite a contact.
        sb.append("_id integer,");
        sb.append("userName text primary key,");
        sb.append("name text,");
        sb.append("nickName text,");
        sb.append("userIcon text,");
        sb.append("pinyin text,");
        sb.append("sortter text,");
        sb.append("friendType integer");
        sb.append(");");

        Logger.i("creating table user:" + sb.toString());
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
