/*
 * Small replacement for the com.king.refresh paged-list library, written for this app: the answer
 * to a page request. A null list means the request failed; totalPage is the number of pages there
 * are.
 */
package com.king.refresh;

import java.util.List;

public interface PageAndRefreshRequestCallBack {

	void onRequestComplete(List<? extends Object> data, int totalPage);
}
