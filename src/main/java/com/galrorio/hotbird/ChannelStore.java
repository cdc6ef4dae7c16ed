/*
 * Stores channels, countries and categories in SQLite and reads them back. It converts between
 * ContentValues or Cursor rows and the model objects. open() must run before any other method,
 * because it sets the database field that every method after it uses. The bulk add methods wrap
 * their inserts in one transaction. The readers turn each cursor row into a new object, and
 * toggleFavorite updates one channel's fav flag both in memory and in its table row.
 */
package com.galrorio.hotbird;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import storage.DataSource;

//ChannelStore.java

public class ChannelStore extends DataSource {
	
	
										/*************************\
										 *      ATTRIBUTES
										 *      ----------
										 *****************************/		
	
	SQLiteDatabase database;
	/**
	 * Owns the connection: open() takes the database from it and close() closes it.
	 */
	SQLiteOpenHelper helper;
    
	/**
	 * Columns requested for channel reads. readChannels finds each one by name, so their order
	 * does not matter, but every name must exist in the hotbird table.
	 */
	private static final String[] columns = {
    	"id",
    	"frequency",
    	"polar",
    	"transpond",
    	"beam",
    	"standard",
    	"modulation",
    	"symbolrate",
    	"fec",
    	"provider",
    	"bitrate",
    	"nid",
    	"tid",
    	"name",
    	"country",
    	"category",
    	"encrypt",
    	"sid",
    	"vpid",
    	"fav"
    };

	
										/*************************\
										 *       M E T H O D S
										 *       -------------
										 *  1. Database Handling
										 *  ------------------
										 *        
										 *****************************/	
	
	public ChannelStore(Context context){
 	    	// Building the helper does not touch the disk. The file is created or upgraded only
 	    	// when open() first asks for a database.
 	    	helper = new ChannelDbHelper(context);
    }
	

	public void open() {
		// May run ChannelDbHelper.onCreate or onUpgrade before returning.
		database = helper.getWritableDatabase();
	} //end open method

 
	public void close() {
		// Closes the database through the helper. The database field still points to it, so open()
		// must run again before further use.
		helper.close();
	} // end close method
	
	
	
	/**
	 * Copies every field except id into a new hotbird row. The id is left to SQLite's
	 * AUTOINCREMENT and then written back into the same object, which is returned.
	 */
	public Channel addChannel(Channel channel) {
		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put("frequency", channel.getFrequency());
		// The char is stored as a one-character string, which readChannels turns back into a char
		// with charAt(0).
		values.put("polar", Character.toString(channel.getPolar()));
		values.put("transpond", channel.getTranspond());
		values.put("beam", channel.getBeam());
		values.put("standard", channel.getStandard());
		values.put("modulation", channel.getModulation());
		values.put("symbolrate", channel.getSymbolrate());
		values.put("fec", channel.getFec());
		values.put("provider", channel.getProvider());
		values.put("bitrate", channel.getBitrate());
		values.put("nid", channel.getNid());
		values.put("tid", channel.getTid());
		values.put("name", channel.getName());
		values.put("country", channel.getCountry());
		values.put("category", channel.getCategory());
		values.put("encrypt", channel.getEncrypt());
		values.put("sid", channel.getSid());
		values.put("vpid", channel.getVpid());
		values.put("fav", channel.getFav());
		
		// Insert in hotbird table
		long insertid = database.insert("hotbird", null, values);
		// The new row id, or -1 if the insert failed.
		channel.setId(insertid);
		return channel;
    } //end addChannel method
	
	
	public Country addCountry(Country country) {
		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put("country", country.getName());
		values.put("cnt", country.getCount());
		
		// Insert in countries table
		database.insert("countries", null, values);
				
		// The row id from the insert is not kept, so the same object comes back unchanged.
		return country;
    } //end addCountry method
	
	

	
	public Category addCategory(Category category) {
		// Create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put("category", category.getName());
		values.put("cnt", category.getCount());
		
		// Insert in categories table
		database.insert("categories", null, values);
				
		return category;
    } //end addCategory method
	

	
	/**
	 * All inserts commit together. If anything throws inside the loop, the success mark is skipped
	 * and endTransaction rolls back every row added so far. The exception is printed but not
	 * rethrown, so the caller is not told. A row that insert itself rejects returns -1 and does
	 * not throw.
	 */
	public void addChannels(List<Channel> list){
    	try {
            database.beginTransaction();
            for(Channel c : list)
            	addChannel(c);
            database.setTransactionSuccessful();
        }catch(Exception e){
        	e.printStackTrace();
        }finally {
            database.endTransaction();
        }
		
	} //end addChannels method
	
	
	
	/**
	 * Same all-or-nothing pattern as addChannels, for the countries table.
	 */
	public void addCountries(List<Country> list){
    	try {
            database.beginTransaction();
            for(Country c : list)
            	addCountry(c);
            database.setTransactionSuccessful();
        }catch(Exception e){
        	e.printStackTrace();
        }finally {
            database.endTransaction();
        }
		
	} //end addCountries method
	
	
	/**
	 * Same all-or-nothing pattern as addChannels, for the categories table.
	 */
	public void addCategories(List<Category> list){
    	try {
            database.beginTransaction();
            for(Category ca : list)
            	addCategory(ca);
            database.setTransactionSuccessful();
        }catch(Exception e){
        	e.printStackTrace();
        }finally {
            database.endTransaction();
        }
		
	} //end addCategories method
	
	
	
										/*************************\
										 *       M E T H O D S
										 *       -------------
										 *  2. Retrieve Data
										 *  ------------------
										 *        
										 *****************************/	

	public List<Channel> getChannels() {
	     // No filter and no ORDER BY, so rows come back in whatever order SQLite returns them.
	     return readChannels(database.query("hotbird", columns, null, null, null, null, null));      
	} //end getChannels method
	
	
	public List<Country> getCountries() {
		String[] countryColumns = {
    	"country", 
    	"cnt"
		};		
	     Cursor cursor = database.query("countries", countryColumns, null, null, null, null, null);
	     List<Country> list = new ArrayList<Country>();
	     // The cursor starts before the first row, so moveToNext visits each row exactly once. An
	     // empty table yields an empty list.
	     if(cursor.getCount() > 0){
	            while(cursor.moveToNext()){
	                Country country = new Country();
	            	country.setName(cursor.getString(cursor.getColumnIndex("country")));
	            	country.setCount(cursor.getInt(cursor.getColumnIndex("cnt")));
	                list.add(country);
	            }
	        }
	        return list;      
	} //end getCountries method
	
	
	
	public List<Category> getCategories() {
		String[] categoryColumns = {
    	"category", 
    	"cnt"
		};		
	     Cursor cursor = database.query("categories", categoryColumns, null, null, null, null, null);
	     List<Category> list = new ArrayList<Category>();
	     if(cursor.getCount() > 0){
	            while(cursor.moveToNext()){
	                Category category = new Category();
	            	category.setName(cursor.getString(cursor.getColumnIndex("category")));
	            	category.setCount(cursor.getInt(cursor.getColumnIndex("cnt")));
	                list.add(category);
	            }
	        }
		return list;      
	} //end getCategories method
	
	
	
	
	/**
	 * selection and order are passed as raw WHERE and ORDER BY text with no bound arguments, and
	 * null means none. For example, "fav=1" with "name" returns the favourites sorted by name.
	 */
	public List<Channel> queryChannels(String selection, String order) {
		return readChannels(database.query("hotbird", columns, selection, null, null, null, order));
	} //end queryChannels method
	
	
	public Channel toggleFavorite(Channel channel) {
		ContentValues values = new ContentValues();
		// Flips the flag: 0 becomes 1, and any other value becomes 0. The object is changed before
		// the row is updated.
		if (channel.getFav() == 0) {
			values.put("fav", 1);
			channel.setFav(1);
		}
		else {
			values.put("fav", 0);
			channel.setFav(0);
		}
		// Matches the row by id. A channel that was never inserted has id 0, which AUTOINCREMENT
		// never assigns, so no row changes.
		database.update(
    			"hotbird",
    			values,
    			"id=" + channel.getId(),
    			null
    	);
		return channel;
	} //end toggleFavorite method
	

    private List<Channel> readChannels(Cursor cursor){
        List<Channel> list = new ArrayList<Channel>();
        // An empty cursor gives an empty list. Otherwise each row becomes a new Channel, in cursor
        // order.
        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                Channel channel = new Channel();
                channel.setId(cursor.getLong(cursor.getColumnIndex("id")));
                channel.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
                // Takes the first character of the stored one-character string written by
                // addChannel.
                channel.setPolar(cursor.getString(cursor.getColumnIndex("polar")).charAt(0));
                channel.setTranspond(cursor.getString(cursor.getColumnIndex("transpond")));
                channel.setBeam(cursor.getString(cursor.getColumnIndex("beam")));
                channel.setStandard(cursor.getString(cursor.getColumnIndex("standard")));
                channel.setModulation(cursor.getString(cursor.getColumnIndex("modulation")));
                channel.setSymbolrate(cursor.getString(cursor.getColumnIndex("symbolrate")));
                channel.setFec(cursor.getString(cursor.getColumnIndex("fec")));
                channel.setProvider(cursor.getString(cursor.getColumnIndex("provider")));
                channel.setBitrate(cursor.getString(cursor.getColumnIndex("bitrate")));
                channel.setNid(cursor.getString(cursor.getColumnIndex("nid")));
                channel.setTid(cursor.getString(cursor.getColumnIndex("tid")));
                channel.setName(cursor.getString(cursor.getColumnIndex("name")));
                channel.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                channel.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                channel.setEncrypt(cursor.getString(cursor.getColumnIndex("encrypt")));
                channel.setSid(cursor.getString(cursor.getColumnIndex("sid")));
                channel.setVpid(cursor.getString(cursor.getColumnIndex("vpid")));
                // Read as an int, so the 0 or 1 written by addChannel and toggleFavorite comes
                // back unchanged.
                channel.setFav(cursor.getInt(cursor.getColumnIndex("fav")));
                list.add(channel);
            }
        }
        return list;
	} //end readChannels method
    
    
    
}
