/*
 * Parses status, msg, oid and order_id as strings. It returns null when CommAPI.checkDataIsJson
 * rejects the text, and absent keys stay null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Make_orderJson {
	String status;
	String msg;
	String oid;
	String order_id;

	public static Make_orderJson readJsonToMake_orderJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Make_orderJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Make_orderJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getOid() {
		return oid;
	}

	public String getOrder_id() {
		return order_id;
	}
}
