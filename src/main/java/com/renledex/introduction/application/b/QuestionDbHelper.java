/*
 * Creates the SQLite file holding the two tables DbManager reads and writes. questions has an
 * auto-assigned _id plus non-unique tid, question and answer text columns. maingrids is keyed by
 * data_id and holds one integer red value. onCreate runs only when the database file is first
 * created.
 */
package com.renledex.introduction.application.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuestionDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "questions.db";

	public QuestionDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String createTable = "CREATE TABLE IF NOT EXISTS questions ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "tid VARCHAR," +
				"question VARCHAR," + "answer VARCHAR)";
		db.execSQL(createTable);


		String maingrids = "CREATE TABLE IF NOT EXISTS maingrids ("
				+ "data_id INTEGER PRIMARY KEY,"
				+ "red INTEGER)";
		db.execSQL(maingrids);
	}




	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
