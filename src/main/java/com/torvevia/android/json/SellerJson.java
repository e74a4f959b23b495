/*
 * Parses a JSON payload whose seller key holds an array of Seller entries, returning null when
 * CommAPI.checkDataIsJson rejects the text and the Gson result otherwise.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class SellerJson {
	List<Seller> seller;

	public static SellerJson readJsonToSellerJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		SellerJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, SellerJson.class);
		return user;
	}

	public List<Seller> getSeller() {
		return seller;
	}

	public void setSeller(List<Seller> seller) {
		this.seller = seller;
	}}
