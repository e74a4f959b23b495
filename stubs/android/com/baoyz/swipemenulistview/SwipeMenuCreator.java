/*
 * Small replacement for the com.baoyz.swipemenulistview library, written for this app: builds the
 * menu of each row of a SwipeMenuListView.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
