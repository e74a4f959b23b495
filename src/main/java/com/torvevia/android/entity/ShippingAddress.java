/*
 * Read-only shipping-address entry whose rid, name, tel, addrde and is_defau strings are exposed
 * through getters only.
 */
package com.torvevia.android.entity;

public class ShippingAddress extends Entity {
	String rid;
	String name;
	String tel;
	String addrde;
	String is_defau;

	public String getRid() {
		return rid;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getAddrde() {
		return addrde;
	}

	public String getIs_defau() {
		return is_defau;
	}
}
