/*
 * Wrapper over a local SQLite database that the constructor opens for writing through
 * UserDatabaseHelper. It exposes the SQL for a user table and a messages table, a query for every
 * user row, an insert of one user row, and a close that releases the helper.
 */
package com.rentedex.eider.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDatabase {

    /**
     * Each row gets a fresh autoincrement id, so no column stops the same user from being stored
     * twice.
     */
    public static String CREATE_USER_TABLE = "create table user " +
            "(id integer primary key autoincrement," +
            "usuario text no null," +
            "nombre text," +
            "idmsql text," +
            "edad text);";

    public static String CREATE_MESSAGES_TABLE = "create table mensajes " +
            "(id integer primary key autoincrement," +
            "mensaje text no null," +
            "idmysql text no null," +
            "estado text);";

    private UserDatabaseHelper dbHelper;

    private SQLiteDatabase database;

    public UserDatabase(Context context) {
        dbHelper = new UserDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
    }


    /**
     * Returns every column of every user row; the caller owns the cursor and must close it.
     */
    public Cursor queryUsers() {

        return database.rawQuery(" SELECT * FROM user ", null);
    }


    public void insertUser(String username, String nombre, String idmsql,String edad) {

        ContentValues values = new ContentValues();

        values.put("usuario", username);
        values.put("nombre", nombre);
        values.put("idmsql", idmsql);
        values.put("edad", edad);


        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing.
        database.insert("user", null, values);
    }

    /**
     * Closing the helper also closes the database opened in the constructor, so no query or insert
     * may follow.
     */
    public void close() {
        dbHelper.close();
    }

}
