/*
 * Parses a payload whose receive key holds an array of ShippingAddress objects.
 * readJsonToShow_receiveJson returns null when CommAPI.checkDataIsJson rejects the text, and
 * getReceive returns null if the key was absent.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.ShippingAddress;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class Show_receiveJson  {
	List<ShippingAddress> receive;
	public static Show_receiveJson readJsonToShow_receiveJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		Show_receiveJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, Show_receiveJson.class);
		return user;
	}
	public List<ShippingAddress> getReceive() {
		return receive;
	}
	public void setReceive(List<ShippingAddress> receive) {
		this.receive = receive;
	}

	
	
}
