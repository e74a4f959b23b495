/*
 * Parses a reply carrying name, tel, code, address and addressde into an object whose getters
 * return those values. Null or non-object text gives null, and a key missing from the reply leaves
 * its getter returning null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Show_onereceiveJson {
	String name;
	String tel;
	String code;
	String address;
	String addressde;

	public static Show_onereceiveJson readJsonToJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Show_onereceiveJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Show_onereceiveJson.class);
		return user;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getCode() {
		return code;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressde() {
		return addressde;
	}
}
