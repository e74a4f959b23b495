/*
 * Parses a status, msg and count reply. It returns null when CommAPI.checkDataIsJson rejects the
 * text, and absent keys leave their fields null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class CollectJson {
	String status;
	String msg;
	String count;

	public static CollectJson readJsonToCollectJsonObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		CollectJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, CollectJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getCount() {
		return count;
	}
}
