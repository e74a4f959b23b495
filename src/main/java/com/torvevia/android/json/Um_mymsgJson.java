/*
 * Parses a payload with one user object of eight string fields. readJsonToUm_mymsgJson returns
 * null when CommAPI.checkDataIsJson rejects the text. Values such as money stay strings, so
 * callers must parse them.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Um_mymsgJson  {

	User user;

	public static Um_mymsgJson readJsonToUm_mymsgJson(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		Um_mymsgJson user = null;
		Gson gson = new Gson();
		user = gson.fromJson(jsonData, Um_mymsgJson.class);
		return user;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public class User {
		public String uname;
		public String ubirth;
		public String uaddress;
		public String uimg;
		public String usex;
		public String receive;
		public String money;
		public String usign;
	
	}

}
