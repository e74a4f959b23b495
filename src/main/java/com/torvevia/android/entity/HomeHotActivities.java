/*
 * Read-only holder of a hot activity's ids, picture, title and content. It has no setters, so its
 * fields are filled from outside the class.
 */
package com.torvevia.android.entity;

public class HomeHotActivities extends Entity {
	String eid;
	String sid;
	String picture;
	String title;
	String content;

	public String getEid() {
		return eid;
	}

	public String getSid() {
		return sid;
	}

	public String getPicture() {
		return picture;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
