/*
 * Checks DatabaseOperations against a real SQLite file under Robolectric: getAll gives coins,
 * lives and bombs in that order, and getScore reads the score apart.
 */
package com.cyrilin.game.database.retrivers;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationsTest {
	private DatabaseOperations db;

	@Before
	public void open() {
		db = new DatabaseOperations(RuntimeEnvironment.getApplication());
	}

	@Test
	public void storesCoinsLivesBombsAndScoreInRowOne() {
		// A fresh database reads as zeros, from the row DatabaseHelper.onCreate inserts.
		assertEquals(Arrays.asList(0, 0, 0), db.getAll());
		db.updateAll(5, 2, 1);
		assertEquals(Arrays.asList(5, 2, 1), db.getAll());
		db.updateCoin(9);
		db.updateLife(3);
		db.updateBomb(4);
		db.updateScore(40);
		assertEquals(Arrays.asList(9, 3, 4), db.getAll());
		assertEquals(40, db.getScore());
		// A second helper on the same file keeps what is stored.
		assertEquals(Arrays.asList(9, 3, 4), new DatabaseOperations(RuntimeEnvironment.getApplication()).getAll());
	}

	@Test
	public void emptyTableGivesNoCountsAndAMissingOneZeros() {
		DatabaseHelper.openDataBase().delete("coins", null, null);
		// With the row deleted, getAll gives null while getScore falls back to 0.
		assertNull(db.getAll());
		assertEquals(0, db.getScore());
		// With the whole table dropped, getAll gives three zeros again rather than null.
		DatabaseHelper.openDataBase().execSQL("drop table coins");
		assertEquals(Arrays.asList(0, 0, 0), db.getAll());
		assertEquals(0, db.getScore());
	}
}
