/*
 * Holds three text values, eid, sid and picture, each read and written through its own getter and
 * setter pair.
 */
package com.torvevia.android.json;

public class Picture {
	String eid;
	String sid;
	String picture;

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
