/*
 * Groups four parts of one order record behind getters and setters: a seller, a good, the order
 * itself and a Look. The nested types are inner classes, not static ones, so each instance needs
 * an enclosing Orders object. Look's constructor is package-private, so Look can only be created
 * from this package.
 */
package com.torvevia.android.entity;

public class Orders extends Entity {

	Sell sell;
	Good good;
	Order order;
	Look look;

	public Sell getSell() {
		return sell;
	}

	public void setSell(Sell sell) {
		this.sell = sell;
	}

	public Good getGood() {
		return good;
	}

	public void setGood(Good good) {
		this.good = good;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public Look getLook() {
		return look;
	}

	public void setLook(Look look) {
		this.look = look;
	}

	public class Order {
		public String order_id;
		public String status;
		public String remind;
		public String oid;
	}

	public class Good {
		public String detail;
		public String price;
		public String count;
		public String name;
		public String total_pay;
		public String img;
	}

	public class Sell {
		public String sid;
		public String img;
		public String name;
	}

	public class Look {
		public String islook;

		Look() {
		}
	}

}
