/*
 * Base for the app's list adapters. It holds the application, context, an inflater and a list of
 * Entity rows, and answers the count, item and id queries. Subclasses provide getView.
 */
package com.torvevia.android;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.torvevia.android.entity.Entity;

/**
 * Base of the list adapters. The list is kept by reference, so a row removed from the caller's
 * list leaves the adapter at the next notifyDataSetChanged.
 */
public abstract class BaseObjectListAdapter extends BaseAdapter {
	protected BaseApplication mApplication;
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<? extends Entity> mDatas;

	public BaseObjectListAdapter(BaseApplication application, Context context,
			List<? extends Entity> datas) {
		mApplication = application;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mDatas = datas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and does not fail.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no null check here. The list view asks only for positions below getCount, which
		// is 0 for a null list.
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes whenever rows are inserted or removed.
		return position;
	}

	public List<? extends Entity> getmDatas() {
		return mDatas;
	}

	public void setmDatas(List<? extends Entity> datas) {
		// Setting the list does not refresh the view. The caller must call notifyDataSetChanged
		// afterwards.
		mDatas = datas;
	}
}
