/*
 * Small replacement for the com.baoyz.swipemenulistview library, written for this app: one button
 * of a SwipeMenu, with its background, width in pixels and title.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

	private int mBackground;
	private int mWidth;
	private String mTitle;
	private int mTitleSize;
	private int mTitleColor;

	public SwipeMenuItem(Context context) {
	}

	/** A drawable or colour resource. */
	public void setBackground(int resId) {
		mBackground = resId;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	/** In sp. */
	public void setTitleSize(int titleSize) {
		mTitleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		mTitleColor = titleColor;
	}

	int getBackground() {
		return mBackground;
	}

	int getWidth() {
		return mWidth;
	}

	String getTitle() {
		return mTitle;
	}

	int getTitleSize() {
		return mTitleSize;
	}

	int getTitleColor() {
		return mTitleColor;
	}
}
