/*
 * Gson builds the nested value object as well. A reply without a value key leaves getValue null,
 * and text that fails CommAPI.checkDataIsJson yields no object at all.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

/**
 * Reply to a grab or shake: status, msg and the prize won under "value", read into the same
 * Detail type as a prize's details.
 */
public class GrabandJson {
	String status;
	String msg;
	PrizedetailJson.Detail value;

	public static GrabandJson readJsonToGrabandJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		GrabandJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, GrabandJson.class);
		return user;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public PrizedetailJson.Detail getValue() {
		return value;
	}
}
