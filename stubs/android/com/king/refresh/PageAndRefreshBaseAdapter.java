/*
 * Small replacement for the com.king.refresh paged-list library, written for this app: the rows of
 * a paged list, loaded page by page from a PageAndRefreshRequestService. Page 1 (the first load or
 * a refresh) replaces the rows, each later page is appended. A null answer is a failure that keeps
 * the rows; an empty page ends the paging. Subclasses write getView.
 */
package com.king.refresh;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PageAndRefreshBaseAdapter extends BaseAdapter implements PageAndRefreshRequestCallBack {

	private PageAndRefreshRequestService mRequestService;
	private List<Object> mData = new ArrayList<Object>();
	/** Pages loaded so far, out of mTotalPage. */
	private int mPage;
	private int mTotalPage;
	/** The page last asked for. */
	private int mRequestPage;
	private boolean mLoading;
	private boolean mFailed;

	public PageAndRefreshBaseAdapter(PageAndRefreshRequestService requestService) {
		this.mRequestService = requestService;
	}

	/** Asks for page 1 again; its rows replace the present ones. False while a request is running. */
	public boolean refresh() {
		return request(1);
	}

	/**
	 * Asks for the next page, or again for the page whose request failed. False while a request is
	 * running or when no page remains.
	 */
	public boolean loadNextPage() {
		if (mFailed) {
			return request(mRequestPage);
		}
		if (mPage >= mTotalPage) {
			return false;
		}
		return request(mPage + 1);
	}

	private boolean request(int page) {
		if (mLoading) {
			return false;
		}
		mLoading = true;
		mFailed = false;
		mRequestPage = page;
		mRequestService.sendRequest(page, this);
		return true;
	}

	public boolean isLoading() {
		return mLoading;
	}

	/** True when the last request failed; the rows are those from before it. */
	public boolean isFailed() {
		return mFailed;
	}

	@Override
	public void onRequestComplete(List<? extends Object> data, int totalPage) {
		mLoading = false;
		if (data == null) {
			mFailed = true;
		} else {
			if (mRequestPage == 1) {
				mData.clear();
			}
			mData.addAll(data);
			mPage = mRequestPage;
			mTotalPage = data.isEmpty() ? mPage : totalPage;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
