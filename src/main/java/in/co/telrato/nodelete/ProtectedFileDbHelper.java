/*
 * Keeps protected files in one SQLite table through SQLiteOpenHelper, where the name column holds
 * the file path and phone_number holds the status letter. Each method opens the writable database,
 * runs one query, insert or delete, and closes it again, so no connection is kept between calls.
 * Raising DATABASE_VERSION makes onUpgrade drop the table with all its rows and then create it
 * empty.
 */
package in.co.telrato.nodelete;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ProtectedFileDbHelper extends SQLiteOpenHelper {
	
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "contactsManager";
	// Contacts table name
	private static final String TABLE_CONTACTS = "contacts";
	// Contacts Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PH_NO = "phone_number";

	public ProtectedFileDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		

	}
	@Override
	public void onCreate(SQLiteDatabase db){
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
				+ KEY_PH_NO + " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);



	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

		// Create tables again
		onCreate(db);
	}
	public List getAllProtectedFiles() {
		List protectedFiles = new ArrayList();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ProtectedFile protectedFile = new ProtectedFile();
				// Columns are read by position, so this relies on SELECT * returning id, name and
				// phone_number in creation order. The id comes back as text and is parsed to an
				// int.
				protectedFile.setId(Integer.parseInt(cursor.getString(0)));
				protectedFile.setPath(cursor.getString(1));
				protectedFile.setStatus(cursor.getString(2));
				// Adding the entry to the list
				protectedFiles.add(protectedFile);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		// return the list
		return protectedFiles;
	}


	void addProtectedFile(ProtectedFile protectedFile) {
		SQLiteDatabase db = this.getWritableDatabase();

		// The id is not set here: the INTEGER PRIMARY KEY column gets its value from SQLite, and
		// the passed object's id stays as it was.
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, protectedFile.getPath()); // File path
		values.put(KEY_PH_NO, protectedFile.getStatus()); // Status letter
		

		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		db.close(); // Closing database connection

	}

	public void deleteProtectedFile(String path) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row whose path equals the argument, so duplicate rows all go at once. A
		// path with no matching row changes nothing.
		db.delete(TABLE_CONTACTS, KEY_NAME + " = ?",
				new String[] { String.valueOf(path) });
		db.close();
	}

}
