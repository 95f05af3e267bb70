/*
 * Persists LifeHealthModel records in the tb_other_select SQLite table through the shared
 * DbOpenHelper instance. The url column is the lookup key for reads, existence checks, updates and
 * deletes, while the flag column groups records for list queries. Saving adds one record or clears
 * the table and rewrites it from a list, returning the last inserted rowid.
 */
package com.obdarex.lifejokeapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obdarex.lifejokeapp.model.LifeHealthModel;

import java.util.ArrayList;
import java.util.List;

public class OtherDao {
	public static final String TABLE_NAME = "tb_other_select";// 表格名称
	public static final String COLUMN_NAME_OTHERTITLE = "title";//标题
	public static final String COLUMN_NAME_DESCRIPTION = "description";//描述信息
	public static final String COLUMN_NAME_URL= "url";
	public static final String COLUMN_NAME_PICURL= "picUrl";//图片地址
	public static final String COLUMN_NAME_TIME = "time";//时间
	public static final String COLUMN_NAME_FLAG = "flag";

	/**
	 * Comes from DbOpenHelper.getInstance, so every OtherDao uses the same helper.
	 */
	private DbOpenHelper dbHelper;

	public OtherDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Inserts one record and returns its rowid; -1 when the rowid query yields no row.
	 */
	public int saveOtherSelect(LifeHealthModel selectModel) {
		int last = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAME_OTHERTITLE, selectModel.getTitle());
			values.put(COLUMN_NAME_TIME, selectModel.getTime());
			values.put(COLUMN_NAME_DESCRIPTION, selectModel.getDescription());
			values.put(COLUMN_NAME_PICURL, selectModel.getPicUrl());
			values.put(COLUMN_NAME_URL, selectModel.getUrl());
			values.put(COLUMN_NAME_FLAG, selectModel.getFlag());

			db.insert(TABLE_NAME, null, values);
		}

		// The query returns one identical row per table row, so the first row is enough; an empty
		// table leaves -1.
		Cursor c = db.rawQuery("select last_insert_rowid() from " + TABLE_NAME, null);
		if (c.moveToFirst()) {
			last = c.getInt(0);
		}
		c.close();

		return last;
	}
	
	

	/**
	 * Rewrites the table to hold exactly the given list; the returned rowid is -1 when the list is
	 * empty.
	 */
	public int saveOtherList(List<LifeHealthModel> selectMessages) {
		int last = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Deleting with no where clause clears every earlier record before the list is
			// written.
			db.delete(TABLE_NAME, null, null);
			for (LifeHealthModel msg : selectMessages) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_NAME_OTHERTITLE, msg.getTitle());
				values.put(COLUMN_NAME_TIME, msg.getTime());
				values.put(COLUMN_NAME_DESCRIPTION, msg.getDescription());
				values.put(COLUMN_NAME_PICURL, msg.getPicUrl());
				values.put(COLUMN_NAME_URL, msg.getUrl());
				values.put(COLUMN_NAME_FLAG, msg.getFlag());

				// replace inserts each record, or swaps out a row it conflicts with under the
				// table's constraints.
				db.replace(TABLE_NAME, null, values);
			}
		}

		Cursor c = db.rawQuery("select last_insert_rowid() from " + TABLE_NAME, null);
		if (c.moveToFirst()) {
			last = c.getInt(0);
		}
		c.close();

		return last;
	}

	/**
	 * Returns the first record whose url equals urls, or null when none matches; a null argument
	 * is matched as the text "null".
	 */
	public LifeHealthModel getMySelectOther(String urls) {

		LifeHealthModel other = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {

			// 按url查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where url = ?", new String[] { String.valueOf(urls) });
			// Only the first matching row is mapped; any later rows with the same url are ignored.
			if (cursor.moveToNext()) {
				other = new LifeHealthModel();
				
				String title = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_OTHERTITLE));
				String time = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIME));
				String description = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DESCRIPTION));
				String picurl = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PICURL));
				String url = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_URL));
				String mFlag = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FLAG));

				other.setTime(time);
				other.setTitle(title);
				other.setDescription(description);
				other.setPicUrl(picurl);
				other.setUrl(url);
				other.setFlag(mFlag);
			}
			cursor.close();
		}
		return other;
	}
	
	/**
	 * Returns all records carrying this flag, each rebuilt from its string columns; empty when
	 * none match.
	 */
	public List<LifeHealthModel> getMyOtherList(String flag) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<LifeHealthModel> mOthers = new ArrayList<LifeHealthModel>();
		if (db.isOpen()) {
			// 按flag查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where flag = ?", new String[] { String.valueOf(flag) });
			while (cursor.moveToNext()) {
				LifeHealthModel other = new LifeHealthModel();

				String title = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_OTHERTITLE));
				String time = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIME));
				String description = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DESCRIPTION));
				String picurl = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PICURL));
				String url = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_URL));
				String mFlag = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FLAG));

				other.setTime(time);
				other.setTitle(title);
				other.setDescription(description);
				other.setPicUrl(picurl);
				other.setUrl(url);
				other.setFlag(mFlag);

				mOthers.add(other);
			}
			cursor.close();

		}
		return mOthers;
	}

	/**
	 * True when any row has this url, so duplicates still count as saved.
	 */
	public boolean isSaveOther(String url) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {

			// 按url查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where url = ?", new String[] { String.valueOf(url) });
			if (cursor.moveToNext()) {

				result = true;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * 删除指定url的记录
	 */
	public void deleteOther(String url) {
		// Removes every row with this url and prints how many were deleted to standard output.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			int affectRow = db.delete(TABLE_NAME, COLUMN_NAME_URL + " = ?", new String[] { url });
			System.out.print("affectRow" + affectRow);
		}
	}
	
	/**
	 * Returns true only when exactly one row has this url; no match or several duplicate rows give
	 * false, though duplicates are still updated.
	 */
	public boolean updateMessage(String urls, ContentValues values) {
		boolean result = true;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			int affectRow = db.update(TABLE_NAME, values, COLUMN_NAME_URL + " = ?", new String[] { String.valueOf(urls) });
			if (affectRow != 1)
				result = false;
		} else {
			result = false;
		}

		return result;
	}
}
