/*
 * Parses a JSON payload into a holder for a list of Prizes under the key prize, returning null
 * instead of an object when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class PrizesJson {
	/**
	 * Gson fills this from the JSON key prize by field name; it stays null when that key is
	 * absent.
	 */
	List<Prizes> prize;

	public static PrizesJson readJsonToPrizesJson(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		PrizesJson user = null;
		Gson gson = new Gson();
		user = gson.fromJson(jsonData, PrizesJson.class);
		return user;
	}

	public List<Prizes> getPrize() {
		return prize;
	}

	public void setPrize(List<Prizes> prize) {
		this.prize = prize;
	}

	
}
