/*
 * Describes one seller entry as three nested objects: sell, goodone and goodtwo. The goodone and
 * goodtwo classes have identical fields but are separate types, so a value of one cannot be
 * assigned to the other. SellerJson deserializes a list of these entries.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;

public class Seller extends Entity {   
   Sell sell;
   Goodone goodone;
   Goodtwo goodtwo;
	public Sell getSell() {
	return sell;
}
public void setSell(Sell sell) {
	this.sell = sell;
}
	/**
	 * This Sell is unrelated to the Sell classes in ShopJson and Shop_detailJson despite the
	 * shared name.
	 */
	public class Sell {
	      public String name;
	      public String simg;
	      public String sid;
	 }
	public Goodone getGoodone() {
		return goodone;
	}
	public void setGoodone(Goodone goodone) {
		this.goodone = goodone;
	}
	public class Goodone {
	      public String isreturn;
	      public String shipping;
	      public String price;
	      public String img;
	 }
	public Goodtwo getGoodtwo() {
		return goodtwo;
	}
	public void setGoodtwo(Goodtwo goodtwo) {
		this.goodtwo = goodtwo;
	}
	public class Goodtwo {
	      public String isreturn;
	      public String shipping;
	      public String price;
	      public String img;
	 }
	
	
   
	
}
