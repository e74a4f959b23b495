/*
 * Only the two-argument constructor sets path and bitmap; the empty constructor leaves both null,
 * which suits the placeholder item.
 */
package com.torvevia.android.entity;

import android.graphics.Bitmap;

/**
 * A photo picked for a refund request: its file path and the small bitmap shown in the grid. The
 * first item of the list has neither and stands for the "add photo" cell.
 */
public class RefundImg extends Entity {
	String path;
	Bitmap bitmap;

	public RefundImg() {
	}

	public RefundImg(String path, Bitmap bitmap) {
		this.path = path;
		this.bitmap = bitmap;
	}

	public String getPath() {
		return path;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
