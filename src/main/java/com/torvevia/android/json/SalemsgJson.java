/*
 * Holds the details of one sale item parsed from JSON: names, two prices, shipping and return
 * terms, contact, image and ids, all kept as strings. readJsonToSalemsgJson checks the text with
 * CommAPI.checkDataIsJson and returns null if that fails. Otherwise Gson fills each field whose
 * name matches a JSON key exactly; unmatched keys are ignored and missing ones leave their fields
 * null. The getters and setters only read and write these fields.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class SalemsgJson   {
   
	
	/**
	 * Kept as text like every field here, so a numeric value arrives as, for example, "12" and
	 * must be parsed by callers.
	 */
	String month_sale;
	public String getMonth_sale() {
		return month_sale;
	}

	public void setMonth_sale(String month_sale) {
		this.month_sale = month_sale;
	}

	/**
	 * Field names serve as JSON keys, including the underscores in good_shipping and good_returns;
	 * this Gson instance applies no name mapping.
	 */
	String goodname;
	/**
	 * sprice and price are separate keys; nothing in this class relates or compares them.
	 */
	String sprice;
	String price;
	String good_shipping;
	String good_returns;
	String tel;
	/**
	 * Four declarations share this line; each is its own JSON key.
	 */
	String address;String good_id;String seller_id;String good_img;

	
	public static SalemsgJson readJsonToSalemsgJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		SalemsgJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, SalemsgJson.class);
		return user;
	}
	public String getGoodname() {
		return goodname;
	}

	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}

	public String getSprice() {
		return sprice;
	}

	public void setSprice(String sprice) {
		this.sprice = sprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGood_shipping() {
		return good_shipping;
	}

	public void setGood_shipping(String good_shipping) {
		this.good_shipping = good_shipping;
	}

	public String getGood_returns() {
		return good_returns;
	}

	public void setGood_returns(String good_returns) {
		this.good_returns = good_returns;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	

	

	public String getGood_id() {
		return good_id;
	}

	public void setGood_id(String good_id) {
		this.good_id = good_id;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getGood_img() {
		return good_img;
	}

	public void setGood_img(String good_img) {
		this.good_img = good_img;
	}

	
	
}
