/*
 * Holds one channel record as plain fields with a getter and a setter each. XmlDataParser fills it
 * from the raw XML, ChannelStore copies it to and from the hotbird table column by column, and
 * ChannelAdapter reads it to draw a list row. Being Serializable lets a Channel be passed whole,
 * for example in an Intent or a Bundle.
 */
package com.galrorio.hotbird;

import java.io.Serializable;

//Channel.java

public class Channel implements Serializable {
	
									/*************************\
									 *      ATTRIBUTES
									 *      ----------
									 *****************************/
		
	private long id;
    /**
     * Numeric-looking values such as frequency, symbol rate and bitrate are kept as text, exactly
     * as they came from the XML or the database, and are never parsed.
     */
    private String frequency;
    /**
     * One character only: ChannelStore stores it as a one-character string and reads back the
     * first character of that string.
     */
    private char polar;
    private String transpond;
    private String beam;
    private String standard;
    private String modulation;
    private String symbolrate;
    private String fec;
    private String provider;
    private String bitrate;
    private String nid;
    private String tid;
    private String name;
    private String country;
    private String category;
    private String encrypt;
    private String sid;
    private String vpid;
    /**
     * Favourite flag: 0 means off, and ChannelAdapter shows the "on" icon for any other value.
     * ChannelStore.toggleFavorite flips it between 0 and 1.
     */
    private int fav;
    
    
								/*************************\
								 *       M E T H O D S
								 *       -------------
								 * Get/Set attributes value
								 *****************************/

	public long getId() {return id;}
	/**
	 * After an insert, ChannelStore sets this to the row id that SQLiteDatabase.insert returns.
	 * That value is -1 if the insert failed.
	 */
	public void setId(long id) {this.id = id;}
    
	public String getFrequency() {return frequency;}
    public void setFrequency(String frequency) {this.frequency = frequency;}
    
    public char getPolar() {return polar;}
    public void setPolar(char polar) {this.polar = polar;}
    
    public String getTranspond() {return transpond;}
    public void setTranspond(String transpond) {this.transpond = transpond;}
    
    public String getBeam() {return beam;}
    public void setBeam(String beam) {this.beam = beam;}
    
    public String getStandard() {return standard;}
    public void setStandard(String standard) {this.standard = standard;}
    
    /**
     * ChannelAdapter measures this string's length to pick the separator width on the details
     * button, so it must not be null for a selected row.
     */
    public String getModulation() {return modulation;}
    public void setModulation(String modulation) {this.modulation = modulation;}
    
    public String getSymbolrate() {return symbolrate;}
    public void setSymbolrate(String symbolrate) {this.symbolrate = symbolrate;}
    
    public String getFec() {return fec;}
    public void setFec(String fec) {this.fec = fec;}
    
    public String getProvider() {return provider;}
    public void setProvider(String provider) {this.provider = provider;}
    
    public String getBitrate() {return bitrate;}
    public void setBitrate(String bitrate) {this.bitrate = bitrate;}
    
    public String getNid() {return nid;}
    public void setNid(String nid) {this.nid = nid;}
    
    public String getTid() {return tid;}
    public void setTid(String tid) {this.tid = tid;}
    
    public String getName() {return name;}
    public void setName(String name) {this.name = name;}
    
    public String getCountry() {return country;}
    public void setCountry(String country) {this.country = country;}
    
    public String getCategory() {return category;}
    public void setCategory(String category) {this.category = category;}
    
    public String getEncrypt() {return encrypt;}
    public void setEncrypt(String encrypt) {this.encrypt = encrypt;}
    
    public String getSid() {return sid;}
    public void setSid(String sid) {this.sid = sid;}
    
    public String getVpid() {return vpid;}
    public void setVpid(String vpid) {this.vpid = vpid;}
    
    public int getFav() {return fav;}
    public void setFav(int fav) {this.fav = fav;}

}
