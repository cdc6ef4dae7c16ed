/*
 * Creates and versions the SQLite file "hotbird.db" with three tables: channel rows, plus
 * name-and-count rows for countries and for categories. ChannelStore opens the database through
 * this helper, which triggers onCreate on first use.
 */
package com.galrorio.hotbird;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//ChannelDbHelper.java

public class ChannelDbHelper extends SQLiteOpenHelper { 
    public ChannelDbHelper(Context context) {
        // Version 1. Raising this number makes onUpgrade run on the next open.
        super(context, "hotbird.db", null, 1);
    } //end ChannelDbHelper constructor

    
    @Override
    public void onCreate(SQLiteDatabase database) {
    	// These column names must match ChannelStore's columns array and the ContentValues keys it
    	// writes. The id column is filled by SQLite.
    	database.execSQL("CREATE TABLE hotbird (" + 
    			"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
    			"frequency TEXT , " +
    			"polar CHAR, " +
    			"transpond TEXT, " +
    			"beam TEXT, " +
    			"standard TEXT, " +
    			"modulation TEXT, " +
    			"symbolrate TEXT, " +
    			"fec TEXT, " +
    			"provider TEXT, " +
    			"bitrate TEXT, " +
    			"nid TEXT, " +
    			"tid TEXT, " +
    			"name TEXT, " +
    			"country TEXT, " +
    			"category TEXT, " +
    			"encrypt TEXT, " +
    			"sid TEXT, " +
    			"vpid TEXT, " +
    			"fav INTEGER )");
    	
    	// Neither name-and-count table has a key, so inserting the same list twice stores
    	// duplicate rows.
    	database.execSQL("CREATE TABLE countries (" + 
    			"country TEXT, " +
    			"cnt INTEGER )"

    	);
    	
    	database.execSQL("CREATE TABLE categories (" + 
    			"category TEXT, " +
    			"cnt INTEGER )"
    	);
    	
        } 

    
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    	// Upgrading keeps no data: all three tables are dropped, then recreated empty.
    	database.execSQL("DROP TABLE IF EXISTS hotbird");
    	database.execSQL("DROP TABLE IF EXISTS countries");
    	database.execSQL("DROP TABLE IF EXISTS categories");
        onCreate(database);
    } //end onUpgrade method
    
} //end ChannelDbHelper
