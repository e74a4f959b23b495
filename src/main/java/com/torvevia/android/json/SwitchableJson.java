/*
 * Holds a list of Picture objects under the key imgurl and converts in both directions.
 * toJsonString serializes this object with Gson, and readJsonToSendmsgObject parses text back,
 * returning null when CommAPI.checkDataIsJson rejects it.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class SwitchableJson {
	List<Picture> imgurl;

	/**
	 * Default Gson omits null fields, so with imgurl unset this returns {} rather than
	 * {"imgurl":null}.
	 */
	public String toJsonString() {
		Gson gson = new GsonBuilder().create();
		String json = gson.toJson(this);
		return json;
	}

	public static SwitchableJson readJsonToSendmsgObject(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		SwitchableJson obj = null;
		Gson gson = new Gson();
		obj = gson.fromJson(jsonData, SwitchableJson.class);
		return obj;
	}

	public List<Picture> getImgurl() {
		return imgurl;
	}

	public void setImgurl(List<Picture> imgurl) {
		this.imgurl = imgurl;
	}

	
}
