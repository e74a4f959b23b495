/*
 * Read-only holder of img, nid and gid strings.
 */
package com.torvevia.android.json;

public class Lbnote {
	String img;
	String nid;
	String gid;

	public String getImg() {
		return img;
	}

	public String getNid() {
		return nid;
	}

	public String getGid() {
		return gid;
	}
}
