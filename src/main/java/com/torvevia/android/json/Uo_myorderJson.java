/*
 * Parses a payload whose myorder key holds an array of Orders. readJsonToUo_myorderJson returns
 * null when CommAPI.checkDataIsJson rejects the text, and getMyorder returns null if the key was
 * absent.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Orders;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class Uo_myorderJson {
	List<Orders> myorder;

	public static Uo_myorderJson readJsonToUo_myorderJson(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		Uo_myorderJson user = null;
		Gson gson = new Gson();
		user = gson.fromJson(jsonData, Uo_myorderJson.class);
		return user;
	}

	public List<Orders> getMyorder() {
		return myorder;
	}

	public void setMyorder(List<Orders> myorder) {
		this.myorder = myorder;
	}


}
