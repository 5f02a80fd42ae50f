package com.cyrilin.game.database.retrivers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the game's progress in the table "coins": its one row, id 1, keeps coins, lives, bombs
 * and the best score. The row is made at zeros when the database is first created; later starts
 * keep what was stored. The static methods work on the helper made last.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "game.db";
	private static final int DATABASE_VERSION = 1;

	private static DatabaseHelper mDatabaseHelper;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mDatabaseHelper = this;
	}

	/**
	 * Opens the database once, which creates the table and its row on the first start.
	 */
	public void createDataBase() {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table coins (id integer primary key, coin integer, life integer, bomb integer, score integer)");
		ContentValues cv = new ContentValues();
		cv.put("id", 1);
		cv.put("coin", 0);
		cv.put("life", 0);
		cv.put("bomb", 0);
		cv.put("score", 0);
		db.insert("coins", null, cv);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only the first version of the table.
	}

	public static SQLiteDatabase openDataBase() {
		return mDatabaseHelper.getWritableDatabase();
	}

	public static void closedatabase() {
		mDatabaseHelper.close();
	}
}
