/*
 * Parses a status and msg reply, returning null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class HelpJson {
	String status;
	String msg;

	public static HelpJson readJsonToHelpJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		HelpJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, HelpJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
