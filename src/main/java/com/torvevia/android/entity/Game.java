/*
 * Pairs an int icon with a title string in public, mutable fields.
 */
package com.torvevia.android.entity;

public class Game extends Entity{
	public int icon;
	public String title;
}
