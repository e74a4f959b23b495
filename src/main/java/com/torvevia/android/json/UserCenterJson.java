/*
 * Reads name, money, eventcount, goodcount, sellcount and img from a reply, all kept as text. Null
 * or non-object text gives null. Text that has the braces but is not valid JSON makes Gson throw
 * instead.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class UserCenterJson {
	String name;
	String money;
	String eventcount;
	String goodcount;
	String sellcount;
	String img;

	public static UserCenterJson readJsonToUserCenterJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		UserCenterJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, UserCenterJson.class);
		return user;
	}

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}

	public String getEventcount() {
		return eventcount;
	}

	public String getGoodcount() {
		return goodcount;
	}

	public String getSellcount() {
		return sellcount;
	}

	public String getImg() {
		return img;
	}
}
