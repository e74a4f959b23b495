/*
 * Holds one message record as nine string fields, each with its own getter and setter that pass
 * the value through with no check or conversion. The fields are package-private, so code in this
 * package can also read and write them directly, bypassing the accessors.
 */
package com.torvevia.android.entity;

public class EventInformation extends Entity {

	/**
	 * Every value, including the time, stays the string it was given, and null is stored and
	 * returned as is.
	 */
	String msg_title;
	String msg_content;
	String msg_ctime;
	String mid;
	String msg_status;
	String mbid;
	String sell_img;
	String sell_name;
	String sid;

	public String getMsg_title() {
		return msg_title;
	}

	public void setMsg_title(String msg_title) {
		this.msg_title = msg_title;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public String getMsg_ctime() {
		return msg_ctime;
	}

	public void setMsg_ctime(String msg_ctime) {
		this.msg_ctime = msg_ctime;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getMsg_status() {
		return msg_status;
	}

	public void setMsg_status(String msg_status) {
		this.msg_status = msg_status;
	}

	public String getMbid() {
		return mbid;
	}

	public void setMbid(String mbid) {
		this.mbid = mbid;
	}

	public String getSell_img() {
		return sell_img;
	}

	public void setSell_img(String sell_img) {
		this.sell_img = sell_img;
	}

	public String getSell_name() {
		return sell_name;
	}

	public void setSell_name(String sell_name) {
		this.sell_name = sell_name;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

}
