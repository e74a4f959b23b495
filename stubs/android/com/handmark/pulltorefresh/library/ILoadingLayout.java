/*
 * Small replacement for the com.handmark.pulltorefresh library, written for this app: the labels
 * and text colours of the indicator shown while a PullToRefreshBase is pulled at one end.
 */
package com.handmark.pulltorefresh.library;

import android.content.res.ColorStateList;

public interface ILoadingLayout {

	/** Shown while pulling, before the pull is far enough to refresh. */
	void setPullLabel(CharSequence pullLabel);

	/** Shown from release until onRefreshComplete. */
	void setRefreshingLabel(CharSequence refreshingLabel);

	/** Shown while pulling, once letting go would refresh. */
	void setReleaseLabel(CharSequence releaseLabel);

	void setTextColor(ColorStateList color);

	void setSubTextColor(ColorStateList color);
}
