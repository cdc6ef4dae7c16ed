package com.galrorio.hotbird;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

	/***********************************************
	  Parse and assign Channel fields Data using
	    XMLPullParser.

	  XML Data:  raw files as App Resources
	 
	***********************************************/


public class XmlDataParser {

	//Tag Channel
	private Channel currentChannel = null;
	/**
	 * The result lists belong to the instance and are never cleared, so a second parse on the same
	 * parser appends to what the first one gathered.
	 */
	List<Channel> channels = new ArrayList<Channel> ();
	
	//Tag Country
	private Country currentCountry = null;
	List<Country> countries = new ArrayList<Country> ();
	
	//Tag Category
	private Category currentCategory = null;
	List<Category> categories = new ArrayList<Category> ();
	
	/**
	 * Holds the name of the field element whose text is being read. Every end tag sets it back to
	 * null, so whitespace between elements is not written into the previous field.
	 */
	private String currentTag = null;

	
								/*************************\
								 *      I N I T I A L I Z E
								 *      -------------------
								 *****************************/
	
	public XmlDataParser() {}


	
	
									/*************************\
									 *      M E T H O D S
									 *   -------------------
									 *     1. Parse
									 *     2. Set
									 *     3. Handle
									 *****************************/	
	

	/*****************************
	   1. Parse
	 *****************************/	
	
	// Using XML Pull Parser to parse Channel Data
	public List<Channel> parseChannels(Context context) {
			
		// Parse and resource errors are printed, and whatever was gathered before the failure is
		// returned. A missing resource gives an empty list.
		try {
			// Get new instance of Pull Factory
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			// With namespace awareness on, getName returns the local name without any prefix, so
			// tag comparisons ignore prefixes.
			pullParserFactory.setNamespaceAware(true);
				
			// Get Pull Parser
			XmlPullParser parser = pullParserFactory.newPullParser();
				
			// Create Parser data stream
			InputStream stream = context.getResources().openRawResource(R.raw.hotbird);
			// A null encoding lets the parser take the encoding from the XML declaration.
			parser.setInput(stream, null);
				
			// Parse Event and assign Tag/Text
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					// Handle Start Tag
					handleStartTag(parser.getName());
					break;
				} //end case
					
				case XmlPullParser.END_TAG: {
					// Handle End Tag
					currentTag = null;
					break;
				} //end case

				// TEXT events include whitespace between tags. That whitespace is dropped because
				// currentTag is null there: record start tags never set it, and every end tag
				// clears it.
				case XmlPullParser.TEXT: {  
					// Handle text tag content
					setChannelField(parser.getText());		
					break;
				} //end case

				} //end switch
					
				// Get next event
				eventType = parser.next();
			} //end while
		} //end try

		catch (android.content.res.Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		// Return the "list" of "Channel DATA" object.
		return channels;
		
	} //end parseChannels method

	
	
	/************************************************************************************************/
	
	// Using XML Pull Parser to parse Country Data
	public List<Country> parseCountries(Context context) {
			
		try {
			// Get new instance of Pull Factory
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			pullParserFactory.setNamespaceAware(true);
				
			// Get Pull Parser
			XmlPullParser parser = pullParserFactory.newPullParser();
				
			// Create Parser data stream
			InputStream stream = context.getResources().openRawResource(R.raw.countries);
			parser.setInput(stream, null);
				
			// Parse Event and assign Tag/Text
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					// Handle Start Tag
					handleStartTag(parser.getName());
					break;
				} //end case
					
				case XmlPullParser.END_TAG: {
					// Handle End Tag
					currentTag = null;
					break;
				} //end case

				case XmlPullParser.TEXT: {  
					// Handle text tag content
					setCountryField(parser.getText());		
					break;
				} //end case

				} //end switch
					
				// Get next event
				eventType = parser.next();
			} //end while
		} //end try

		catch (android.content.res.Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		// Return the "list" of "Country DATA" object.
		return countries;
		
	} //end parseCountries method
	
	
	
	/************************************************************************************************/
	
	// Using XML Pull Parser to parse Category Data
	public List<Category> parseCategories(Context context) {
			
		try {
			// Get new instance of Pull Factory
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			pullParserFactory.setNamespaceAware(true);
				
			// Get Pull Parser
			XmlPullParser parser = pullParserFactory.newPullParser();
				
			// Create Parser data stream
			InputStream stream = context.getResources().openRawResource(R.raw.categories);
			parser.setInput(stream, null);
				
			// Parse Event and assign Tag/Text
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					// Handle Start Tag
					handleStartTag(parser.getName());
					break;
				} //end case
					
				case XmlPullParser.END_TAG: {
					// Handle End Tag
					currentTag = null;
					break;
				} //end case

				case XmlPullParser.TEXT: {  
					// Handle text tag content
					setCategoryField(parser.getText());		
					break;
				} //end case

				} //end switch
					
				// Get next event
				eventType = parser.next();
			} //end while
		} //end try

		catch (android.content.res.Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		// Return the "list" of "Category DATA" object.
		return categories;
		
	} //end parseCategories method




	/*************************
	   2. Set
	 *************************/	

	// Assign Channel Values
	private void setChannelField(String text) {
		// Text seen before the first record start tag is ignored because no current object exists
		// yet. fav is never read from XML, so every parsed channel starts with fav 0.
		if ((currentChannel != null) && (currentTag != null)) {
			if (currentTag.equals("frequency"))
				currentChannel.setFrequency(text);
			else if (currentTag.equals("polar")) {
			    // Only the first character of the polar text is kept.
			    currentChannel.setPolar(text.charAt(0));
			}
			else if (currentTag.equals("transpond"))
				currentChannel.setTranspond(text);
			else if (currentTag.equals("beam"))
				currentChannel.setBeam(text);
			else if (currentTag.equals("standard"))
				currentChannel.setStandard(text);
			else if (currentTag.equals("modulation"))
				currentChannel.setModulation(text);
			else if (currentTag.equals("symbolrate"))
				currentChannel.setSymbolrate(text);
			else if (currentTag.equals("fec"))
				currentChannel.setFec(text);
			else if (currentTag.equals("provider"))
				currentChannel.setProvider(text);
			else if (currentTag.equals("bitrate"))
				currentChannel.setBitrate(text);
			else if (currentTag.equals("nid"))
				currentChannel.setNid(text);
			else if (currentTag.equals("tid"))
				currentChannel.setTid(text);
			else if (currentTag.equals("name"))
				currentChannel.setName(text);
			else if (currentTag.equals("country"))
				currentChannel.setCountry(text);
			else if (currentTag.equals("category"))
				currentChannel.setCategory(text);
			else if (currentTag.equals("encrypt"))
				currentChannel.setEncrypt(text);
			else if (currentTag.equals("sid"))
				currentChannel.setSid(text);
			else if (currentTag.equals("vpid"))
				currentChannel.setVpid(text);

		}
	} //end setChannelField method
	
	
	
	/************************************************************************************************/
	
	// Assign Country Values
	private void setCountryField(String text) {
		if ((currentCountry != null) && (currentTag != null)) {
			// Each parse method calls only its own setter, so a country field inside a channel
			// record can never reach a Country object.
			if (currentTag.equals("country"))
				currentCountry.setName(text);
			else if (currentTag.equals("cnt"))
				currentCountry.setCount(Integer.parseInt(text));
		}
	} //end setCountryField method
	


	/************************************************************************************************/
	
	// Assign Category Values
	private void setCategoryField(String text) {
		if ((currentCategory != null) && (currentTag != null)) {
			if (currentTag.equals("category"))
				currentCategory.setName(text);
			else if (currentTag.equals("cnt"))
				currentCategory.setCount(Integer.parseInt(text));
		}
	} //end setCategoryField method

						
		
	/*************************
	   3. Handle
	 *************************/
	
	// Handle XML Tag
	private void handleStartTag(String tagName) {
		
		// Create a new data object for each record tag
		if (tagName.equals("hotbird")) {
			// The record tags hotbird, countries and categories each start a new object, which is
			// added to its list at once. A record with missing fields is therefore still listed,
			// with those fields null. Any other tag name is treated as a field.
			currentChannel = new Channel();
			channels.add(currentChannel);
		}
		else if (tagName.equals("countries")) {
			currentCountry = new Country();
			countries.add(currentCountry);
		}
		else if (tagName.equals("categories")) {
			currentCategory = new Category();
			categories.add(currentCategory);
		}
		else
			currentTag = tagName;
		
	} //end handleStartTag method
	
} //end XmlDataParser
