/*
 * Read-only event summary with eid, sid, img, title and content; it has no parser of its own.
 */
package com.torvevia.android.json;

public class HotEvent {
	String eid;
	String sid;
	String img;
	String title;
	String content;

	public String getEid() {
		return eid;
	}

	public String getSid() {
		return sid;
	}

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
