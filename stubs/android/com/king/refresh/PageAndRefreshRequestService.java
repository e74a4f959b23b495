/*
 * Small replacement for the com.king.refresh paged-list library, written for this app: the source
 * of a paged list's rows. The list asks for a page (1 first); the answer comes back through the
 * callback, on the UI thread.
 */
package com.king.refresh;

public interface PageAndRefreshRequestService {

	void sendRequest(int page, PageAndRefreshRequestCallBack callBack);
}
