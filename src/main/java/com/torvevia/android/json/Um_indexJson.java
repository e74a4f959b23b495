/*
 * Reads is_open and money from a reply. Gson fills fields by matching key names exactly, so
 * renaming a field stops it from being filled.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Um_indexJson {
	String is_open;
	String money;

	public static Um_indexJson readJsonToUm_indexJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Um_indexJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Um_indexJson.class);
		return user;
	}

	public String getIs_open() {
		return is_open;
	}

	public String getMoney() {
		return money;
	}
}
