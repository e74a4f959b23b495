/*
 * Parses a payload with a sell object and an appraise object. This Sell adds sconnect, saddress
 * and sintroduction beyond the fields of ShopJson.Sell, but the two are unrelated types.
 * readJsonToJson returns null when CommAPI.checkDataIsJson rejects the text, otherwise the Gson
 * result with absent keys left null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Shop_detailJson {
	Sell sell;
	Appraise appraise;

	public static Shop_detailJson readJsonToJson(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		Shop_detailJson user = null;
		Gson gson = new Gson();
		user = gson.fromJson(jsonData, Shop_detailJson.class);
		return user;
	}

	public Sell getSell() {
		return sell;
	}

	public void setSell(Sell sell) {
		this.sell = sell;
	}

	public Appraise getAppraise() {
		return appraise;
	}

	public void setAppraise(Appraise appraise) {
		this.appraise = appraise;
	}

	public class Sell {
		public String count;
		public String simg;
		public String sid;
		public String sname;
		public String iscollect;// 0 未收藏, 1 已收藏
		public String sconnect;
		public String saddress;
		public String sintroduction;
	}

	public class Appraise {
		public String good;
		public String bad;
		public String mid;
	}
}
