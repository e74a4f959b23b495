/*
 * Parses a payload whose refund key holds an array of entries with status, good_price, good_name,
 * good_img and rfid strings. readJsonToJson returns null when CommAPI.checkDataIsJson rejects the
 * text, otherwise the Gson result.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class Ub_refundlistJson{
		List<Refund> refund;

		public static Ub_refundlistJson readJsonToJson(String jsonData) {
			if(!CommAPI.checkDataIsJson(jsonData))
				return null;
			Ub_refundlistJson user=null;
			Gson gson=new Gson();
			user=gson.fromJson(jsonData, Ub_refundlistJson.class);
			return user;
		}

		public List<Refund> getRefund() {
			return refund;
		}

		public void setRefund(List<Refund> refund) {
			this.refund = refund;
		}
		
		/**
		 * Extends Entity, so the refund list can be handed to code typed on Entity.
		 */
		public  class Refund extends Entity{
			      public String status;
			      public String good_price;
			      public String good_name;
			      public String good_img;
			      public String rfid;
			      
			}

	
}
