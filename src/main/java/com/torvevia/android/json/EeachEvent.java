/*
 * Parses one event's eid, img, count, title, content, is_collect and is_join, returning null for
 * non-JSON text. Count, is_collect and is_join also have setters, so a caller can change them in
 * place on the parsed object without a new request.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class EeachEvent {
	String eid;
	String img;
	String count;
	String title;
	String content;
	String is_collect;
	String is_join;

	public static EeachEvent readJsonToEeachEventObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		EeachEvent user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, EeachEvent.class);
		return user;
	}

	public String getEid() {
		return eid;
	}

	public String getImg() {
		return img;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getIs_join() {
		return is_join;
	}

	public void setIs_join(String is_join) {
		this.is_join = is_join;
	}
}
