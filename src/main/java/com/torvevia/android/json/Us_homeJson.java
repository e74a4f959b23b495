/*
 * Reads name, pay and account from a reply. The brace check runs first, so null or non-object text
 * returns null rather than reaching Gson.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Us_homeJson {
	String name;
	String pay;
	String account;

	public static Us_homeJson readJsonToJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Us_homeJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Us_homeJson.class);
		return user;
	}

	public String getName() {
		return name;
	}

	public String getPay() {
		return pay;
	}

	public String getAccount() {
		return account;
	}
}
