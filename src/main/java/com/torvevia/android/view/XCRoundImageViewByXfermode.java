/*
 * The setters store the type and radius and redraw only when a value changes. onDraw builds the
 * rounded path from the current size each time and clips the parent's drawing to it.
 */
package com.torvevia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, with type 2 (TYPE_ROUND), draws its picture inside a rounded rectangle whose
 * corner radius in px is set by setRoundBorderRadius. Any other type draws it unclipped.
 */
public class XCRoundImageViewByXfermode extends ImageView {
	private static final int TYPE_ROUND = 2;
	private final Path mPath = new Path();
	private final RectF mRect = new RectF();
	/**
	 * Starts at 0, so the picture is drawn unclipped until setType(2).
	 */
	private int mType;
	private int mRoundBorderRadius;

	public XCRoundImageViewByXfermode(Context context) {
		super(context);
	}

	public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XCRoundImageViewByXfermode(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setType(int type) {
		if (mType != type) {
			mType = type;
			invalidate();
		}
	}

	public void setRoundBorderRadius(int radius) {
		if (mRoundBorderRadius != radius) {
			mRoundBorderRadius = radius;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mType != TYPE_ROUND) {
			super.onDraw(canvas);
			return;
		}
		mRect.set(0, 0, getWidth(), getHeight());
		mPath.reset();
		// A radius of 0 gives square corners; with both radii equal, each corner is a quarter
		// circle.
		mPath.addRoundRect(mRect, mRoundBorderRadius, mRoundBorderRadius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		// restore drops the clip, so later drawing on the same canvas is not clipped.
		canvas.restore();
	}
}
