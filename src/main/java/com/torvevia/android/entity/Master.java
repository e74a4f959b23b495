/*
 * Read-only holder of a name and an img string.
 */
package com.torvevia.android.entity;

public class Master extends Entity {
	String name;
	String img;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}
}
