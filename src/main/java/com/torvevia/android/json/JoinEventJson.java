/*
 * Parses a status and msg reply into a JoinEventJson, giving null for non-JSON text and null
 * fields for absent keys.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class JoinEventJson {
	String status;
	String msg;

	public static JoinEventJson readJsonToJoinEventJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		JoinEventJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, JoinEventJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
