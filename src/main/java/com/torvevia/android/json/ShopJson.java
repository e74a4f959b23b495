/*
 * Parses one payload into three parts: a sell object, an appraise object with good, bad and mid
 * strings, and a list of goods under good. readJsonToJson returns null when
 * CommAPI.checkDataIsJson rejects the text. Otherwise Gson fills whichever of the three keys are
 * present and leaves the rest null.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class ShopJson {
      Sell sell;Appraise appraise;   
      List<Good> good;
      public static ShopJson readJsonToJson(String jsonData) {
  		if(!CommAPI.checkDataIsJson(jsonData))
  			return null;
  		ShopJson user=null;
  		Gson gson=new Gson();
  		user=gson.fromJson(jsonData, ShopJson.class);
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
	public List<Good> getGood() {
		return good;
	}
	public void setGood(List<Good> good) {
		this.good = good;
	}
	
	/**
	 * This Sell is its own nested type, separate from Seller.Sell and Shop_detailJson.Sell, so
	 * objects do not convert between them.
	 */
	public class Sell {
	      public String count;
	      public String simg;
	      public String sid;
	      public String sname;
	      /**
	       * The value is compared as text, so check for the string "1", not an integer.
	       */
	      public String iscollect;// 0 未收藏, 1 已收藏
	 }
 
	public class Appraise {
	      public String good;
	      public String bad;
	      public String mid;
	}
	/**
	 * Extends Entity, so a list of these can be passed wherever Entity items are expected.
	 */
	public class Good extends Entity{
	      public String img;
	      public String sprice;
	      public String price;
	      public String name;
	      public String gid;
	}
}
