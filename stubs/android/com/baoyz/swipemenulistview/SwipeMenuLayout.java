/*
 * Small replacement for the com.baoyz.swipemenulistview library, written for this app: one row of
 * a SwipeMenuListView, the adapter's row view laid over its menu buttons at the right end. Swiping
 * moves the row view left to show the buttons.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends FrameLayout {

	private View mContentView;
	private View mMenuView;
	private int mMenuWidth;
	private int mPosition;

	SwipeMenuLayout(View contentView, final SwipeMenu menu, final SwipeMenuListView listView) {
		super(contentView.getContext());
		Context context = contentView.getContext();
		LinearLayout menuView = new LinearLayout(context);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i);
			TextView button = new TextView(context);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundResource(item.getBackground());
			button.setText(item.getTitle());
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.onMenuItemClick(SwipeMenuLayout.this, menu, index);
				}
			});
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			mMenuWidth += item.getWidth();
		}
		mMenuView = menuView;
		addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.END));
		mContentView = contentView;
		addView(contentView);
		close();
	}

	View getContentView() {
		return mContentView;
	}

	int getPosition() {
		return mPosition;
	}

	void setPosition(int position) {
		mPosition = position;
	}

	/** How far the row view is moved left, 0 when the menu is closed. */
	int getOffset() {
		return (int) -mContentView.getTranslationX();
	}

	/** Moves the row view offset pixels left, at most the menu's width. */
	void swipe(int offset) {
		offset = Math.max(0, Math.min(offset, mMenuWidth));
		mContentView.setTranslationX(-offset);
		mMenuView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
	}

	/** Opens the menu when more than half of it shows, else closes it; true when open. */
	boolean settle() {
		boolean open = mMenuWidth > 0 && getOffset() > mMenuWidth / 2;
		swipe(open ? mMenuWidth : 0);
		return open;
	}

	void close() {
		swipe(0);
	}
}
