/*
 * Persists question records and per-grid red values in a local SQLite database and reads them
 * back. The constructor opens one writable connection through QuestionDbHelper, and every method
 * shares that connection until close releases it. Each save runs inside a transaction. It replaces
 * a row by first deleting any row with the same key and then inserting, which keeps one row per
 * tid in questions and one per data_id in maingrids. Reads walk a cursor into new objects or a
 * single int and close the cursor before returning.
 */
package com.renledex.introduction.application.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renledex.introduction.application.module.mian.model.HomeBean;
import com.renledex.introduction.application.module.question.model.QuestionData;
import com.renledex.introduction.application.qqdzz.model.HotData;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.ArrayList;
import java.util.List;

public class DbManager {

	private QuestionDbHelper dbHelper;
	private SQLiteDatabase database;

	public DbManager(Context context) {
		dbHelper = new QuestionDbHelper(context);
		// Opening the database as writable here runs QuestionDbHelper.onCreate on first use, so
		// both tables exist before any other method runs.
		database = dbHelper.getWritableDatabase();
	}

	public void saveQuestions(List<QuestionData> questions) {
		// All deletes and inserts share one transaction. If any statement throws, endTransaction
		// runs without setTransactionSuccessful, and every change from this call is rolled back.
		database.beginTransaction();
		try {
			for (int i = 0, size = questions.size(); i < size; i++) {
				QuestionData temp = questions.get(i);
				// questions.tid has no unique constraint, so the old row is deleted first. If the
				// list holds one tid twice, the later entry is the one left stored.
				deleteQuestion(temp.tid);
				// The null fills _id so that AUTOINCREMENT assigns it. The other values bind in
				// column order: tid, question, answer.
				database.execSQL("INSERT INTO questions VALUES(null,?,?,?)",
						new Object[] { temp.tid, temp.question, temp.answer });
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}


	public void saveHomeGrids(List<HomeBean.Data> grids) {
		database.beginTransaction();
		try{
			for (int i = 0, size = grids.size(); i < size; i++) {
				HomeBean.Data temp = grids.get(i);
				// Only types 1 and 2 are stored. Other entries are skipped and leave existing rows
				// untouched.
				if(temp.type==1||temp.type==2){
					// data_id is the primary key, so this delete keeps the insert below from
					// failing on a duplicate. The id is passed as text, so 42 becomes "42".
					database.delete("maingrids", "data_id = ?", new String[] { temp.data_id+"" });
					database.execSQL("INSERT INTO maingrids VALUES(?,?)",
							new Object[] { temp.data_id, temp.red });
				}
			}
			database.setTransactionSuccessful();
		}finally {
			database.endTransaction();
		}
	}
	/**
	 * Uses the same type filter and delete-then-insert steps as saveHomeGrids, reading the fields
	 * through getters.
	 */
	public void saveQqGrids(List<QqdzzMainBean.HotEntity.ListEntity> grids) {
		database.beginTransaction();
		try{
			for (int i = 0, size = grids.size(); i < size; i++) {
				QqdzzMainBean.HotEntity.ListEntity temp = grids.get(i);
				if(temp.getType()==1||temp.getType()==2){
					database.delete("maingrids", "data_id = ?", new String[] { temp.getData_id()+"" });
					database.execSQL("INSERT INTO maingrids VALUES(?,?)",
							new Object[] { temp.getData_id(), temp.getRed() });
				}
			}
			database.setTransactionSuccessful();
		}finally {
			database.endTransaction();
		}
	}
	/**
	 * getGridRed is read inside the open transaction. A data_id inserted earlier in this same loop
	 * therefore already counts as stored, and for a repeated id the first entry wins.
	 */
	public void saveHotGrids(List<HotData> grids) {
		database.beginTransaction();
		try{
			for (int i = 0, size = grids.size(); i < size; i++) {
				HotData temp = grids.get(i);
				// only entries with no stored row yet; stored rows keep their read state
				if((temp.getType()==1||temp.getType()==2)&&getGridRed(temp.getData_id())<0){
					database.delete("maingrids", "data_id = ?", new String[] { temp.getData_id()+"" });
					database.execSQL("INSERT INTO maingrids VALUES(?,?)",
							new Object[] { temp.getData_id(), temp.getRed() });
				}
			}
			database.setTransactionSuccessful();
		}finally {
			database.endTransaction();
		}
	}
	/**保存网格数据
	 * @param data
     */
	public void saveGrid(HomeBean.Data data) {
		database.beginTransaction();
		try {
			database.delete("maingrids", "data_id = ?", new String[] { data.data_id+"" });
			database.execSQL("INSERT INTO maingrids VALUES(?,?)",
					new Object[] { data.data_id, data.red });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
	/**
	 * Sets one grid's red value by id. For example, saveGridValue(7, 0) replaces any row for 7
	 * with (7, 0).
	 */
	public void saveGridValue(int dataId, int red) {
		database.beginTransaction();
		try {
			database.delete("maingrids", "data_id = ?", new String[] { dataId +"" });
			database.execSQL("INSERT INTO maingrids VALUES(?,?)",
					new Object[] { dataId, red });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
	/**
	 * Returns -1 when no row exists, which saveHotGrids relies on to tell new ids from stored
	 * ones. Because data_id is the primary key, the loop reads at most one row.
	 */
	public int getGridRed(int dataId){
		String sql="SELECT * FROM maingrids WHERE data_id = ?";
		Cursor cursor=database.rawQuery(sql,new String[]{dataId+""});
		int value=-1;
		while(cursor.moveToNext()){
			value=cursor.getInt(cursor.getColumnIndex("red"));
		}
		cursor.close();
		return value;
	}
	/**
	 * Counts rows by fetching them all and reading the cursor size. An empty table gives 0.
	 */
	public int getGridCount(){
		String sql="SELECT * FROM maingrids";
		Cursor cursor=database.rawQuery(sql,null);
		int count=cursor.getCount();
		cursor.close();
		return count;
	}

	public void saveQuestion(QuestionData question) {
		database.beginTransaction();
		// The old row for this tid is removed before the insert, inside the transaction begun
		// above.
		deleteQuestion(question.tid);
		try {
			database.execSQL("INSERT INTO questions VALUES(null,?,?,?)",
					new Object[] { question.tid, question.question,
							question.answer });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
	/**
	 * Builds one QuestionData per row with tid, question and answer. _id is not copied, and an
	 * empty table yields an empty list.
	 */
	public List<QuestionData> getAllQuestions() {
		List<QuestionData> questions = new ArrayList<QuestionData>();
		Cursor cursor = queryAllQuestionsCursor();
		while (cursor.moveToNext()) {
			QuestionData question = new QuestionData();
			question.tid = cursor.getString(cursor.getColumnIndex("tid"));
			question.question = cursor.getString(cursor
					.getColumnIndex("question"));
			question.answer = cursor.getString(cursor.getColumnIndex("answer"));
			questions.add(question);
		}
		cursor.close();
		return questions;
	}


	public List<QuestionData> searchQuestions(String keyword){
		List<QuestionData> questions = new ArrayList<QuestionData>();
		Cursor cursor = querySearchCursor(keyword);
		while (cursor.moveToNext()) {
			QuestionData question = new QuestionData();
			question.tid = cursor.getString(cursor.getColumnIndex("tid"));
			question.question = cursor.getString(cursor
					.getColumnIndex("question"));
			question.answer = cursor.getString(cursor.getColumnIndex("answer"));
			questions.add(question);
		}
		cursor.close();
		return questions;
	}


	private Cursor querySearchCursor(String keyword){
		// The keyword is wrapped in % on both sides for a substring match in either column, so
		// "abc" matches "xabcx". A % or _ inside the keyword acts as a wildcard. An empty keyword
		// matches every row whose question or answer is non-null.
		String sql="SELECT * FROM questions WHERE question LIKE ? OR answer LIKE ?";
		return database.rawQuery(sql, new String[] { "%"+keyword+"%", "%"+keyword+"%"});
	}
	private Cursor queryAllQuestionsCursor() {
		return database.rawQuery("SELECT * FROM questions", null);
	}

	/**
	 * Removes every row with this tid, not just one.
	 */
	private void deleteQuestion(String tid) {
		database.delete("questions", "tid = ?", new String[] { tid });
	}

	public void close() {
		database.close();
	}
}
