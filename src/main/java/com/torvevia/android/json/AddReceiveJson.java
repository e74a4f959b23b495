/*
 * Parses a status and msg reply. Text that fails CommAPI.checkDataIsJson gives null; otherwise
 * Gson maps matching keys onto the fields and leaves missing ones null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class AddReceiveJson {
	String status;
	String msg;

	public static AddReceiveJson readJsonToAddReceiveJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		AddReceiveJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, AddReceiveJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
