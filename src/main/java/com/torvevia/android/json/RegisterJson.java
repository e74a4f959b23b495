/*
 * Turns a server reply holding status and msg into an object with Gson; text that fails the brace
 * check gives null and never reaches the parser.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class RegisterJson {
	String status;
	String msg;

	public static RegisterJson readJsonToSendmsgObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		RegisterJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, RegisterJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
