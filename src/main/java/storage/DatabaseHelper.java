package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

//DatabaseHelper.java

// Opens, creates and upgrades the app's SQLite database; subclasses give the schema.
public abstract class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	} //end DatabaseHelper constructor

} //end DatabaseHelper
