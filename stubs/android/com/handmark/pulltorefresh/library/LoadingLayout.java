/*
 * Small replacement for the com.handmark.pulltorefresh library, written for this app: the pull
 * indicator at one end of a PullToRefreshBase. It is hidden until pulled, then as tall as the pull,
 * showing the pull, release or refreshing label. The sub text line is empty in this app.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private TextView mText;
	private TextView mSubText;
	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	LoadingLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		mText = new TextView(context);
		addView(mText);
		mSubText = new TextView(context);
		mSubText.setVisibility(GONE);
		addView(mSubText);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setVisibility(GONE);
	}

	/** Shows the indicator pull pixels tall, with the release label once release would refresh. */
	void pull(int pull, boolean releaseToRefresh) {
		show(pull, releaseToRefresh ? mReleaseLabel : mPullLabel);
	}

	void refreshing(int height) {
		show(height, mRefreshingLabel);
	}

	void hide() {
		setVisibility(GONE);
	}

	private void show(int height, CharSequence label) {
		mText.setText(label);
		getLayoutParams().height = height;
		setVisibility(VISIBLE);
		requestLayout();
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		mPullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	@Override
	public void setTextColor(ColorStateList color) {
		mText.setTextColor(color);
	}

	@Override
	public void setSubTextColor(ColorStateList color) {
		mSubText.setTextColor(color);
	}
}
