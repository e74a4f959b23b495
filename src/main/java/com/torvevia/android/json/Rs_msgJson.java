/*
 * Parses a JSON payload whose msg key holds an array of EventInformation objects; readJsonToJson
 * returns null when CommAPI.checkDataIsJson rejects the text, otherwise the Gson result.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.EventInformation;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class Rs_msgJson{
	/**
	 * Gson matches this to the JSON key msg by field name, so renaming the field stops it from
	 * being filled.
	 */
	List<EventInformation> msg;

	public static Rs_msgJson readJsonToJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Rs_msgJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Rs_msgJson.class);
		return user;
	}

	public List<EventInformation> getMsg() {
		return msg;
	}

	public void setMsg(List<EventInformation> msg) {
		this.msg = msg;
	}

	
}
