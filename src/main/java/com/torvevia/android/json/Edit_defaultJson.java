/*
 * Parses a status and msg reply. SetingActivity shows msg whenever status is non-null, and this
 * returns null for non-JSON text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Edit_defaultJson {
	String status;
	String msg;

	public static Edit_defaultJson readJsonToEdit_defaultJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Edit_defaultJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Edit_defaultJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
