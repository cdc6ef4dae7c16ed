package storage;

//DataSource.java

// Base of the stores that read and write the app's data through an SQLiteOpenHelper.
public abstract class DataSource {

} //end DataSource
