/*
 * Parses img, count, ctime, title and content as strings. Non-JSON text gives null, and any key
 * missing from the JSON leaves its field null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class LovedetailJson {
	String img;
	String count;
	String ctime;
	String title;
	String content;

	public static LovedetailJson readJsonToLovedetailJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		LovedetailJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, LovedetailJson.class);
		return user;
	}

	public String getImg() {
		return img;
	}

	public String getCount() {
		return count;
	}

	public String getCtime() {
		return ctime;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
