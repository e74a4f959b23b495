/*
 * Parses a status, msg and uid reply. readJsonToSendmsgObject returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class LoginJson {
	String status;
	String msg;
	String uid;

	public static LoginJson readJsonToSendmsgObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		LoginJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, LoginJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getUid() {
		return uid;
	}
}
