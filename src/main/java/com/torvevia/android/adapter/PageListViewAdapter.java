/*
 * Fills rows of a paged, refreshable list with LovelistJson.Love items. The base
 * PageAndRefreshBaseAdapter is built around the given request service and supplies the items
 * through getItem, and getView turns each item into a recycled row. Each row shows a round icon
 * loaded from the upload path plus the item's img, a title, the content text and the count, and
 * only the row at position 0 shows the header block.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.R;
import com.torvevia.android.json.LovelistJson;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.view.XCRoundImageViewByXfermode;
import com.king.refresh.PageAndRefreshBaseAdapter;
import com.king.refresh.PageAndRefreshRequestService;

public class PageListViewAdapter extends PageAndRefreshBaseAdapter { 
	
	
	/**
	 * Kept for ImageUtils.loadImage, and the constructor also builds the inflater from it.
	 */
	private Context context;
	
	public PageListViewAdapter(Context context, PageAndRefreshRequestService requestService) {
		super(requestService);
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	private LayoutInflater mInflater; 
	
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		
			ViewHolder holder = null; 
			// A recycled view is reused only when it carries a holder tag; otherwise a fresh row
			// is inflated, and its child views are looked up once and stored in the tag.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.listitem_caringactivity,
						null);
				holder = new ViewHolder();
				holder.icon = (XCRoundImageViewByXfermode) convertView.findViewById(R.id.hotactivity_icon);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.textDescription = (TextView) convertView.findViewById(R.id.textDescription);
				holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
				holder.caringhead = (RelativeLayout) convertView.findViewById(R.id.rl_caringhead);
				convertView.setTag(holder);
			}
			
			// Visibility is set in both branches because a recycled row may have come from
			// position 0 and would otherwise keep the header shown.
			if (position == 0) {
				holder.caringhead.setVisibility(View.VISIBLE);
			} else {
				holder.caringhead.setVisibility(View.GONE);
				
			}
			
			holder.icon.setType(2);
			holder.icon.setRoundBorderRadius(13);
			
			// The cast assumes that every item the base adapter holds is a LovelistJson.Love.
			LovelistJson.Love mLove = (LovelistJson.Love) getItem(position);
			ImageUtils.loadImage(context, "http://images.example/uploads/"+mLove.img, holder.icon,
					AppConfig.ImageUtils_iswifidown);
			holder.title.setText(mLove.title);
			holder.textDescription.setText(mLove.content);
			holder.textView2.setText(mLove.count);
			
			return convertView;
	}

	 /**

	 * 实体类，包含每一个item所要显示的控件或要保存的数据

	 *
	 */
	class ViewHolder{
		XCRoundImageViewByXfermode icon;
		//标题
		TextView title;
		//简介
		TextView textDescription;
		TextView textView2;
		//认捐头部
		RelativeLayout caringhead;
	}
 

}
