/*
 * Persists BookModel records in the tb_book_select SQLite table, reached through the shared
 * DbOpenHelper instance. Writes either add one book or replace the whole table with a list, and
 * both report the last inserted rowid. Reads look books up by id or by flag and rebuild BookModel
 * objects column by column. Updates and deletes also match on the id column, which is compared as
 * text.
 */
package com.obdarex.lifejokeapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obdarex.lifejokeapp.model.BookModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说数据库
 * 
 */
public class BookDao {
	//图书相关
	public static final String TABLE_NAME = "tb_book_select";// 表格名称
	/**
	 * Column names used both as ContentValues keys on write and as cursor column lookups on read,
	 * so renaming one changes both directions at once.
	 */
	public static final String COLUMN_NAME_BOOKNAME = "name";
	public static final String COLUMN_NAME_ID = "id";
	public static final String COLUMN_NAME_BOOKAUTHOR = "author";
	public static final String COLUMN_NAME_TIME = "time";
	public static final String COLUMN_NAME_IMG = "img";
	public static final String COLUMN_NAME_POSITION = "position";
	public static final String COLUMN_NAME_SUMMERY = "summery";
	public static final String COLUMN_NAME_FLAG = "flag";

	/**
	 * Obtained from DbOpenHelper.getInstance, so every BookDao built from any Context works on the
	 * same helper.
	 */
	private DbOpenHelper dbHelper;

	public BookDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Returns the rowid of the newly inserted row, or -1 when the rowid query yields no row.
	 */
	public int saveBookSelect(BookModel selectModel) {
		int last = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAME_ID, selectModel.getId());
			values.put(COLUMN_NAME_BOOKNAME, selectModel.getName());
			values.put(COLUMN_NAME_BOOKAUTHOR, selectModel.getAuthor());
			values.put(COLUMN_NAME_TIME, selectModel.getTime());
			values.put(COLUMN_NAME_POSITION, selectModel.getPosition());
			values.put(COLUMN_NAME_SUMMERY, selectModel.getSummary());
			values.put(COLUMN_NAME_IMG, selectModel.getImg());
			values.put(COLUMN_NAME_FLAG, selectModel.getFlag());

			// Inserts without checking for an existing row with the same id, so saving one book
			// twice leaves two rows; the lookups below then return both or the first.
			db.insert(TABLE_NAME, null, values);
		}

		// last_insert_rowid() is selected once per row of the table, so every row carries the same
		// value; with an empty table no row comes back and last stays -1.
		Cursor c = db.rawQuery("select last_insert_rowid() from " + TABLE_NAME, null);
		if (c.moveToFirst()) {
			last = c.getInt(0);
		}
		c.close();

		return last;
	}
	
	

	/**
	 * Makes the table hold exactly the given list: earlier rows are dropped first, then each model
	 * is written in list order.
	 */
	public int saveBookList(List<BookModel> selectMessages) {
		int last = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// A null where clause deletes every row, so books not in the new list are lost.
			db.delete(TABLE_NAME, null, null);
			for (BookModel msg : selectMessages) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_NAME_ID, msg.getId());
				values.put(COLUMN_NAME_BOOKNAME, msg.getName());
				values.put(COLUMN_NAME_BOOKAUTHOR, msg.getAuthor());
				values.put(COLUMN_NAME_TIME, msg.getTime());
				values.put(COLUMN_NAME_POSITION, msg.getPosition());
				values.put(COLUMN_NAME_SUMMERY, msg.getSummary());
				values.put(COLUMN_NAME_IMG, msg.getImg());
				values.put(COLUMN_NAME_FLAG, msg.getFlag());

				// replace inserts the row, or swaps out any row it conflicts with under the
				// table's constraints.
				db.replace(TABLE_NAME, null, values);
			}
		}

		// After an empty list the table is empty, so this query returns no rows and the method
		// returns -1.
		Cursor c = db.rawQuery("select last_insert_rowid() from " + TABLE_NAME, null);
		if (c.moveToFirst()) {
			last = c.getInt(0);
		}
		c.close();

		return last;
	}

	

	/**
	 * Returns true only when exactly one row matched bookId; zero matches or several duplicate
	 * rows both give false, though the several rows are still updated.
	 */
	public boolean updateMessage(String bookId, ContentValues values) {
		boolean result = true;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// For a null bookId, String.valueOf yields the text "null", which is then bound as the
			// id to match.
			int affectRow = db.update(TABLE_NAME, values, COLUMN_NAME_ID + " = ?", new String[] { String.valueOf(bookId) });
			if (affectRow != 1)
				result = false;
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Returns every row whose id equals bookId, in the order the cursor yields them; an empty list
	 * means no match.
	 */
	public List<BookModel> getMySelectBookList(String bookId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<BookModel> mBooks = new ArrayList<BookModel>();
		if (db.isOpen()) {
			// 按id查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where id = ?", new String[] { String.valueOf(bookId) });
			while (cursor.moveToNext()) {
				BookModel book = new BookModel();

				// Each column is read as a String by name, so a NULL column becomes a null field
				// on the model.
				String id = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
				String author = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKAUTHOR));
				String img = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IMG));
				String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKNAME));
				String summery = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SUMMERY));
				String time = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIME));
				String position = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_POSITION));
				String mFlag = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FLAG));

				book.setId(id);
				book.setAuthor(author);
				book.setImg(img);
				book.setName(name);
				book.setSummary(summery);
				book.setTime(time);
				book.setPosition(position);
				book.setFlag(mFlag);

				mBooks.add(book);
			}
			cursor.close();

		}
		return mBooks;
	}
	
	
	/**
	 * Same row-to-model mapping as the id lookup, but filtered on the flag column.
	 */
	public List<BookModel> getMyBookList(String flag) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<BookModel> mBooks = new ArrayList<BookModel>();
		if (db.isOpen()) {
			// 按flag查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where flag = ?", new String[] { String.valueOf(flag) });
			while (cursor.moveToNext()) {
				BookModel book = new BookModel();

				String id = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
				String author = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKAUTHOR));
				String img = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IMG));
				String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKNAME));
				String summery = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SUMMERY));
				String time = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIME));
				String position = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_POSITION));
				String mFlag = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FLAG));

				book.setId(id);
				book.setAuthor(author);
				book.setImg(img);
				book.setName(name);
				book.setSummary(summery);
				book.setTime(time);
				book.setPosition(position);
				book.setFlag(mFlag);

				mBooks.add(book);
			}
			cursor.close();

		}
		return mBooks;
	}
	
	
	

	/**
	 * Returns only the first row matching bookId, or null when there is none.
	 */
	public BookModel getMySelectBook(String bookId) {

		BookModel book = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {

			// 按id查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where id = ?", new String[] { String.valueOf(bookId) });
			if (cursor.moveToNext()) {
				book = new BookModel();
				String id = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
				String author = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKAUTHOR));
				String img = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_IMG));
				String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_BOOKNAME));
				String summery = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SUMMERY));
				String time = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_TIME));
				String position = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_POSITION));
				String mFlag = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FLAG));

				book.setId(id);
				book.setAuthor(author);
				book.setImg(img);
				book.setName(name);
				book.setSummary(summery);
				book.setTime(time);
				book.setPosition(position);
				book.setFlag(mFlag);

			
			}
			cursor.close();
		}
		return book;
	}

	/**
	 * True when at least one row has this id; the row's content is not read.
	 */
	public boolean isSaveBook(String bookId) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {

			// 按id查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where id = ?", new String[] { String.valueOf(bookId) });
			if (cursor.moveToNext()) {

				result = true;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * Collects the id of every row, including repeated ids.
	 */
	public List<String> getBookidList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<String> mIdList = new ArrayList<String>();
		if (db.isOpen()) {

			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " desc", null);
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
				mIdList.add(id);
			}
			cursor.close();

		}
		return mIdList;
	}

	/**
	 * 删除指定id的图书
	 */
	public void deleteBook(String id) {
		// Removes all rows with this id and prints the affected count to standard output.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			int affectRow = db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[] { id });
			System.out.print("affectRow" + affectRow);
		}
	}
}
