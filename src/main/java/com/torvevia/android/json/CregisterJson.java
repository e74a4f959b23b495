/*
 * Parses a status and uid reply into a CregisterJson, giving null for text that
 * CommAPI.checkDataIsJson rejects.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class CregisterJson {
	String status;
	String uid;

	public static CregisterJson readJsonToSendmsgObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		CregisterJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, CregisterJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}
}
