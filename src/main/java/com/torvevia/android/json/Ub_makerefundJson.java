/*
 * Parses a reply with status, msg and rfid after the brace check. Failing text gives null, and a
 * key missing from the reply leaves its field null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Ub_makerefundJson {
	String status;
	String msg;
	String rfid;

	public static Ub_makerefundJson readJsonToJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Ub_makerefundJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Ub_makerefundJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getRfid() {
		return rfid;
	}
}
