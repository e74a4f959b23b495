/*
 * Parses is_judge, good, mid and bad into strings. Input rejected by CommAPI.checkDataIsJson
 * yields null, and any key absent from the JSON leaves its field null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class AppraiseJson {
	String is_judge;
	String good;
	String mid;
	String bad;

	public static AppraiseJson readJsonToAppraiseJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		AppraiseJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, AppraiseJson.class);
		return user;
	}

	public String getIs_judge() {
		return is_judge;
	}

	public String getGood() {
		return good;
	}

	public String getMid() {
		return mid;
	}

	public String getBad() {
		return bad;
	}
}
