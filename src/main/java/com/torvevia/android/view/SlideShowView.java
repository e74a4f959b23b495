/*
 * One Runnable on the main-thread Handler advances the page and reposts itself. start() and
 * attaching both cancel before posting, so at most one chain runs, and detaching cancels it. Pages
 * come straight from the caller's list through the inner adapter, and each page change recolours
 * the dots. start() must run before the adapter's notifyDataSetChanged, because rebuilding the
 * dots needs the dot container it stores.
 */
package com.torvevia.android.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Banner pager. start() shows the given views, keeps one dot per page in the dot layout, and moves
 * to the next page every interval, from the last back to the first. setmListViews followed by
 * mMyPagerAdapter.notifyDataSetChanged() replaces the pages and rebuilds the dots.
 */
public class SlideShowView extends ViewPager {
	public MyPagerAdapter mMyPagerAdapter;
	private List<View> mListViews;
	private LinearLayout mDots;
	private int mDotLayout;
	private int mDotViewId;
	private int mFocusedRes;
	private int mNormalRes;
	private int mInterval;
	private final Handler mHandler = new Handler();
	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			int count = mListViews == null ? 0 : mListViews.size();
			if (count > 1) {
				// With 3 pages, page 2 moves to (2 + 1) % 3 = 0. With one page or none, the chain
				// keeps running but never moves.
				setCurrentItem((getCurrentItem() + 1) % count);
			}
			// Reposts whatever the page count, so pages added later start moving without a
			// restart.
			mHandler.postDelayed(this, mInterval);
		}
	};

	public SlideShowView(Context context) {
		super(context);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start(Context context, List<View> listViews, int interval, LinearLayout dots,
			int dotLayout, int dotViewId, int focusedRes, int normalRes) {
		mListViews = listViews;
		mInterval = interval;
		mDots = dots;
		mDotLayout = dotLayout;
		mDotViewId = dotViewId;
		mFocusedRes = focusedRes;
		mNormalRes = normalRes;
		mMyPagerAdapter = new MyPagerAdapter();
		setAdapter(mMyPagerAdapter);
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDots();
			}
		});
		buildDots();
		mHandler.removeCallbacks(mNext);
		mHandler.postDelayed(mNext, mInterval);
	}

	public void setmListViews(List<View> listViews) {
		mListViews = listViews;
	}

	/** The page on screen, in [0, number of views) while there are views. */
	public int getCurIndex() {
		return getCurrentItem();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// mInterval stays 0 until start(), so attaching before start() posts nothing.
		if (mInterval > 0) {
			mHandler.removeCallbacks(mNext);
			mHandler.postDelayed(mNext, mInterval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mNext);
		super.onDetachedFromWindow();
	}

	private void buildDots() {
		mDots.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < mMyPagerAdapter.getCount(); i++) {
			// With attachToRoot false, inflate returns the dot item itself, which is then added
			// once per page.
			mDots.addView(inflater.inflate(mDotLayout, mDots, false));
		}
		showDots();
	}

	private void showDots() {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			// The dot is looked up by id inside each inflated item. Only the dot at the current
			// page gets the focused background.
			mDots.getChildAt(i).findViewById(mDotViewId)
					.setBackgroundResource(i == getCurrentItem() ? mFocusedRes : mNormalRes);
		}
	}

	public class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mListViews == null ? 0 : mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mListViews.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The removed view stays in the caller's list, so it can be added again when its page
			// returns.
			container.removeView((View) object);
		}

		/** Each load brings new view objects, so every old page is dropped and rebuilt. */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			buildDots();
		}
	}
}
