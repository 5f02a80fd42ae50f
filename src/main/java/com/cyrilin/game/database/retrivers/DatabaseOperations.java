/*
 * Reads and writes the player's coin, score, life and bomb counters, all stored in the row with id
 * 1 of the coins table. The constructor asks DatabaseHelper to create the database. Each method
 * then opens a connection through the static openDataBase, runs one update or query, and closes
 * it. Exceptions are printed and swallowed, so callers get default values rather than errors. The
 * db, cur and len fields are reused by every call.
 */
package com.cyrilin.game.database.retrivers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DatabaseOperations {
	private DatabaseHelper dbhelper;

	private SQLiteDatabase db;

	private Cursor cur = null;

	private int len = 0;

	public DatabaseOperations(Context context) {

		this.dbhelper = new DatabaseHelper(context);

		try {
			// A failure here is only logged; later calls still try to open the database.
			dbhelper.createDataBase();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateCoin(int coin) {
		try {
			db = DatabaseHelper.openDataBase();
			ContentValues cv = new ContentValues();
			cv.put("coin", coin);

			// Only the row with id 1 is changed; if that row is absent, the update writes nothing.
			db.update("coins", cv, "id = 1", null);
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateScore(int score) {
		try {
			db = DatabaseHelper.openDataBase();
			ContentValues cv = new ContentValues();
			cv.put("score", score);

			db.update("coins", cv, "id = 1", null);
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateLife(int life) {
		try {
			db = DatabaseHelper.openDataBase();
			ContentValues cv = new ContentValues();
			cv.put("life", life);

			db.update("coins", cv, "id = 1", null);
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateBomb(int bomb) {
		try {
			db = DatabaseHelper.openDataBase();
			ContentValues cv = new ContentValues();
			cv.put("bomb", bomb);

			db.update("coins", cv, "id = 1", null);
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes coin, life and bomb in one update and leaves score untouched.
	 */
	public void updateAll(int coin, int life, int bomb) {
		try {
			db = DatabaseHelper.openDataBase();
			ContentValues cv = new ContentValues();
			cv.put("coin", coin);
			cv.put("life", life);
			cv.put("bomb", bomb);

			db.update("coins", cv, "id = 1", null);
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list order is fixed as coin, life, bomb, and callers read it by position.
	 */
	public List<Integer> getAll() {

		List<Integer> values = null;
		try {
			db = DatabaseHelper.openDataBase();
			cur = db.rawQuery("select * from coins", null);
			len = cur.getCount();
			// An empty table returns null straight away, before the zero fallback below.
			if (len < 1) {
				cur.close();
				DatabaseHelper.closedatabase();
				return null;
			}
			// Only the first row is read.
			cur.moveToNext();

			values = new ArrayList<Integer>();
			values.add(getIntValue(cur, "coin"));
			values.add(getIntValue(cur, "life"));
			values.add(getIntValue(cur, "bomb"));
			cur.close();
			DatabaseHelper.closedatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Fall back to zero coins, lives and bombs when reading failed
		if (values == null || values.size() == 0) {
			if (values == null) {
				values = new ArrayList<Integer>();
			}
			values.add(0);
			values.add(0);
			values.add(0);
		}

		return values;
	}

	/**
	 * Returns 0 for an empty table and also when an exception occurs.
	 */
	public int getScore() {
		try {
			db = DatabaseHelper.openDataBase();
			cur = db.rawQuery("select * from coins", null);
			len = cur.getCount();
			if (len < 1) {
				cur.close();
				DatabaseHelper.closedatabase();
				return 0;
			}
			cur.moveToNext();

			int value = getIntValue(cur, "score");
			cur.close();
			DatabaseHelper.closedatabase();
			return value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Any exception while reading the column yields 0, so a failed read looks the same as a stored
	 * 0.
	 */
	private int getIntValue(Cursor cursor, String key) {
		int value = 0;
		try {
			value = cursor.getInt(cursor.getColumnIndex(key));
		} catch (Exception e) {
		}
		return value;
	}
	
}
