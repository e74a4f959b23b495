/*
 * Parses a payload whose top-level detail object nests good, refund and seller objects, each
 * mapped to a nested class here with string fields. readJsonToJson returns null when
 * CommAPI.checkDataIsJson rejects the text. Otherwise any missing level stays null, so reaching
 * refund data through getDetail().getRefund() needs a null check at each step.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Ub_refunddetailJson {
	Detail detail;

	public static Ub_refunddetailJson readJsonToJson(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		Ub_refunddetailJson user = null;
		Gson gson = new Gson();
		user = gson.fromJson(jsonData, Ub_refunddetailJson.class);
		return user;
	}

	public Detail getDetail() {
		return detail;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}

	public class Detail {
		Good good;
		Refund refund;
		/**
		 * This resolves to the nested Ub_refunddetailJson.Seller below, not the package-level
		 * Seller class, because a member class shadows a same-named class in the package.
		 */
		Seller seller;
		
		

		public Refund getRefund() {
			return refund;
		}

		public void setRefund(Refund refund) {
			this.refund = refund;
		}

		public Good getGood() {
			return good;
		}

		public void setGood(Good good) {
			this.good = good;
		}

		public Seller getSeller() {
			return seller;
		}

		public void setSeller(Seller seller) {
			this.seller = seller;
		}

		

	}
	
	public class Seller {

		public String seller_name;
		public String seller_tel;
		public String seller_address;
		public String seller_img;
	}
	/**
	 * All twelve values are kept as strings, so numeric-looking keys such as rfmoney or rfcount
	 * need parsing by callers.
	 */
	public class Refund {
		public String ctime;
		public String reason;
		public String rfmoney;
		public String rfcount;
		public String rfstatus;
		public String rfremark;
		public String freight_name;
		public String freight_num;
		public String refundid;
		public String rftype;
		public String sellreason;
		public String selltime;
	}

	public class Good  {

		public String good_img;
	}
}
