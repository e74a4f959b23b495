/*
 * Small replacement for the com.handmark.pulltorefresh library, written for this app: a vertical
 * layout around a scrolling view (the refreshable view) with a pull indicator above and below it.
 * Pulling down while the view shows its top, or up while it shows its end, reveals the indicator;
 * letting go once it is far enough out calls the OnRefreshListener2, and the indicator stays in
 * its refreshing state until onRefreshComplete. Children given in XML go into the refreshable view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which ends may be pulled. */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;
	private Mode mMode = Mode.BOTH;
	private OnRefreshListener2<T> mOnRefreshListener;
	/** The indicator being pulled, or showing the refresh; null when neither. */
	private LoadingLayout mPulled;
	private boolean mRefreshing;
	private float mDownY;
	private int mTouchSlop;
	/** How far the indicator must come out for a release to refresh. */
	private int mRefreshHeight;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		mHeaderLayout = new LoadingLayout(context);
		mRefreshableView = createRefreshableView(context);
		mFooterLayout = new LoadingLayout(context);
		super.addView(mHeaderLayout, -1, mHeaderLayout.getLayoutParams());
		super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(mFooterLayout, -1, mFooterLayout.getLayoutParams());
	}

	protected abstract T createRefreshableView(Context context);

	/** True when the refreshable view shows its top, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its end, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) mRefreshableView).addView(child, index, params);
	}

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener = listener;
	}

	/** The app asks for one end at a time: the header's labels, or else the footer's. */
	public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return includeStart ? mHeaderLayout : mFooterLayout;
	}

	/** Ends the refresh that a pull started: the indicator goes away. */
	public void onRefreshComplete() {
		mRefreshing = false;
		if (mPulled != null) {
			mPulled.hide();
			mPulled = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - mDownY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// No child took the touch: this view follows it.
			mDownY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mRefreshing && (mPulled != null || startPull(ev.getY() - mDownY))) {
				int distance = distance(ev);
				mPulled.pull(distance, distance >= mRefreshHeight);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mRefreshing && mPulled != null) {
				if (ev.getAction() == MotionEvent.ACTION_UP && distance(ev) >= mRefreshHeight) {
					mRefreshing = true;
					mPulled.refreshing(mRefreshHeight);
					if (mOnRefreshListener != null) {
						if (mPulled == mHeaderLayout) {
							mOnRefreshListener.onPullDownToRefresh(this);
						} else {
							mOnRefreshListener.onPullUpToRefresh(this);
						}
					}
				} else {
					mPulled.hide();
					mPulled = null;
				}
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** How far the pulled indicator is out: half the way the touch has moved towards it. */
	private int distance(MotionEvent ev) {
		float pull = ev.getY() - mDownY;
		return (int) Math.max(mPulled == mHeaderLayout ? pull : -pull, 0) / 2;
	}

	/** Starts pulling the header (pull > 0) or the footer (pull < 0) when the mode and view allow it. */
	private boolean startPull(float pull) {
		if (mRefreshing || Math.abs(pull) <= mTouchSlop) {
			return false;
		}
		if (pull > 0 && mMode != Mode.PULL_FROM_END && isReadyForPullStart()) {
			mPulled = mHeaderLayout;
		} else if (pull < 0 && mMode != Mode.PULL_FROM_START && isReadyForPullEnd()) {
			mPulled = mFooterLayout;
		}
		return mPulled != null;
	}
}
