/*
 * SQLite helper shared by the DAOs. getInstance keeps one helper bound to the application context.
 * onCreate builds both tables from the column constants that BookDao and OtherDao define, so
 * renaming a constant there changes the schema here.
 */
package com.obdarex.lifejokeapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: saved books (id unique) and saved articles (url unique), every column
 * TEXT.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "lifejoke.db";
	private static final int DATABASE_VERSION = 1;

	private static DbOpenHelper instance;
	private final Context context;

	private DbOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * One helper per application context.
	 */
	public static synchronized DbOpenHelper getInstance(Context context) {
		// Only the application context is stored, so an activity passed in is never held by the
		// static instance.
		Context app = context.getApplicationContext();
		// A new helper is built only when the application context differs from the stored one.
		if (instance == null || instance.context != app) {
			instance = new DbOpenHelper(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The unique constraints on the book id and the article url keep each item to at most one
		// row. Callers check isSaveBook or isSaveOther before inserting.
		db.execSQL("create table " + BookDao.TABLE_NAME + " (" + BookDao.COLUMN_NAME_ID + " TEXT unique, "
				+ BookDao.COLUMN_NAME_BOOKNAME + " TEXT, " + BookDao.COLUMN_NAME_BOOKAUTHOR + " TEXT, "
				+ BookDao.COLUMN_NAME_TIME + " TEXT, " + BookDao.COLUMN_NAME_IMG + " TEXT, "
				+ BookDao.COLUMN_NAME_POSITION + " TEXT, " + BookDao.COLUMN_NAME_SUMMERY + " TEXT, "
				+ BookDao.COLUMN_NAME_FLAG + " TEXT)");
		db.execSQL("create table " + OtherDao.TABLE_NAME + " (" + OtherDao.COLUMN_NAME_OTHERTITLE + " TEXT, "
				+ OtherDao.COLUMN_NAME_DESCRIPTION + " TEXT, " + OtherDao.COLUMN_NAME_URL + " TEXT unique, "
				+ OtherDao.COLUMN_NAME_PICURL + " TEXT, " + OtherDao.COLUMN_NAME_TIME + " TEXT, "
				+ OtherDao.COLUMN_NAME_FLAG + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
