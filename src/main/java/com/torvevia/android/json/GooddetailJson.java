/*
 * Parses name, detail and img strings. It returns null for text that CommAPI.checkDataIsJson
 * rejects, and absent keys leave their fields null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class GooddetailJson {
	String name;
	String detail;
	String img;

	public static GooddetailJson readJsonToGooddetailJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		GooddetailJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, GooddetailJson.class);
		return user;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public String getImg() {
		return img;
	}
}
