/*
 * Stores and reads the contact list in the per-account database. Each contact gets a pinyin string
 * from its name and a one-character sort key, then is written with replaceRow, which opens and
 * closes the database per row. queryContacts returns rows ordered by that key and then pinyin;
 * isContact and countContacts count rows. The insert and query methods are synchronized on the
 * instance.
 */
package com.mivatia.league.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.mivatia.league.model.UserPhoneContactDbModel;
import com.mivatia.league.util.PinyinUtils;

import java.util.ArrayList;

public class ContactDao extends BaseDao {
    public ContactDao(Context context) {
        super(context);
    }

    public synchronized void insertContact(UserPhoneContactDbModel model) {
        ContentValues userValues = new ContentValues();
        userValues.put("_id", model.UserId);
        userValues.put("userName", model.UserName);
        userValues.put("name", model.Name);
        userValues.put("nickName", model.NickName);
        userValues.put("userIcon", model.UserIcon);
        userValues.put("friendType", model.FriendType);

        // The pinyin comes from Name, or from UserName when Name is null.
        String pinyin = PinyinUtils.toPinyin(model.Name == null ? model.UserName : model.Name);
        userValues.put("pinyin", pinyin);
        if (!TextUtils.isEmpty(pinyin)) {
            // The sort key is the first pinyin letter in upper case: "zhang" gives "Z", while a
            // leading digit or symbol, or an empty pinyin, gives "|", which sorts after A to Z in
            // the query.
            String sortter = pinyin.substring(0, 1).toUpperCase();
            if (sortter.matches("[A-Z]")) {
                userValues.put("sortter", sortter.toUpperCase());
            } else {
                userValues.put("sortter", "|");
            }
        } else {
            userValues.put("sortter", "|");
        }

        // The contact table's primary key is userName, so a second insert with the same userName
        // overwrites the first row.
        replaceRow("contact", userValues);
    }

    public synchronized void insertContacts(ArrayList<UserPhoneContactDbModel> contacts) {
        // A null or empty list writes nothing; otherwise each contact opens and closes the
        // database once.
        if (contacts != null && contacts.size() != 0) {
            for (UserPhoneContactDbModel contact : contacts) {
                insertContact(contact);
            }
        }
    }

    public boolean isContact(String userName) {
        long count = 0;
        openDatabase();

        // True when at least one row has exactly this userName.
        Cursor cursor = database.rawQuery("select * from contact where userName = ?", new String[]{userName});
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        closeDatabase();

        return count > 0;
    }

    public synchronized ArrayList<UserPhoneContactDbModel> queryContacts() {
        ArrayList<UserPhoneContactDbModel> feeds = new ArrayList<>();
        openDatabase();

        // Rows are ordered by sort key, then by pinyin within one key.
        Cursor cursor = database.rawQuery("select * from contact order by sortter,pinyin", null);
        UserPhoneContactDbModel model;
        try {
            if (cursor == null) {
                return feeds;
            }
            while (cursor.moveToNext()) {
                model = new UserPhoneContactDbModel();
                model.UserId = cursor.getLong(cursor.getColumnIndex("_id"));
                model.UserName = cursor.getString(cursor.getColumnIndex("userName"));
                model.NickName = cursor.getString(cursor.getColumnIndex("nickName"));
                model.UserIcon = cursor.getString(cursor.getColumnIndex("userIcon"));
                model.Name = cursor.getString(cursor.getColumnIndex("name"));
                model.FriendType = cursor.getInt(cursor.getColumnIndex("friendType"));
                model.pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                // "|" stays, so the in-memory re-sort keeps these rows last as this query does; the
                // list shows it as "#".
                model.sortLetters = cursor.getString(cursor.getColumnIndex("sortter"));
                feeds.add(model);
            }
        } catch (Exception e) {
            // On an error the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }

        return feeds;
    }

    public long countContacts() {
        long count = 0;
        openDatabase();

        Cursor cursor = database.rawQuery("select * from contact", null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        closeDatabase();

        return count;
    }
}
