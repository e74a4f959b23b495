/*
 * Parses sid, address, name, img, count and is_collect. readJsonToSendmsgObject returns an
 * AuctionJson: null for text rejected by CommAPI.checkDataIsJson, otherwise Gson's mapping with
 * absent keys left null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class AuctionJson {
	String sid;
	String address;
	String name;
	String img;
	String count;
	String is_collect;

	public static AuctionJson readJsonToSendmsgObject(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		AuctionJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, AuctionJson.class);
		return user;
	}

	public String getSid() {
		return sid;
	}

	public String getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getCount() {
		return count;
	}

	public String getIs_collect() {
		return is_collect;
	}
}
