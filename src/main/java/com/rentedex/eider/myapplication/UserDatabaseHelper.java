/*
 * Opens the local SQLite file usuario.sqlite at schema version 2. The user and message tables are
 * created when the file is first created.
 */
package com.rentedex.eider.myapplication;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper {

    public UserDatabaseHelper(Context context){
        super(context, "usuario.sqlite", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UserDatabase.CREATE_USER_TABLE);
        db.execSQL(UserDatabase.CREATE_MESSAGES_TABLE);
    }

    /**
     * No schema changes run here when a file at an older version is opened.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }



}
