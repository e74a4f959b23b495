/*
 * Renders paged HotEvent entries held by a PageAndRefreshBaseAdapter that gets them through a
 * request service. Each row shows an icon loaded from the event's image path appended to a fixed
 * prefix, plus a title and a description. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.R;
import com.torvevia.android.json.HotEvent;
import com.torvevia.android.util.AppConfig;
import com.king.refresh.PageAndRefreshBaseAdapter;
import com.king.refresh.PageAndRefreshRequestService;

public class MoreHotActivitiesAdpter extends PageAndRefreshBaseAdapter {

	/**
	 * Used both to inflate rows and to load images.
	 */
	private Context context;
	public MoreHotActivitiesAdpter(Context context,PageAndRefreshRequestService requestService) {
		super(requestService);

		this.context=context;
	}

	/**
	 * Delegates unchanged to the base adapter.
	 */
	@Override
	public Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only on first inflation; recycled rows get them back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_hotactivity, null);
			holder = new ViewHolder( );
			holder.mIvIcon = (ImageView) convertView
					.findViewById(R.id.hotactivity_icons);
			holder.mTvtitle = (TextView) convertView
					.findViewById(R.id.hotactivity_titles);
			holder.mTvTextDescription = (TextView) convertView
					.findViewById(R.id.hotactivity_textDescriptions);
			holder.line1 = convertView.findViewById(R.id.line1);
			holder.line2 = convertView.findViewById(R.id.line2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The cast requires the base adapter's items to be HotEvent objects.
		HotEvent mHotEvent = (HotEvent) getItem(position);

		holder.mIvIcon.setTag("http://images.example/uploads/"+mHotEvent.getImg());	
		ImageUtils.loadImage(context, "http://images.example/uploads/"+mHotEvent.getImg(), holder.mIvIcon,AppConfig.ImageUtils_iswifidown);

		holder.mTvtitle.setText(mHotEvent.getTitle());
		holder.mTvTextDescription.setText(mHotEvent.getContent());
		
		// Both visibilities are set on every bind, so a recycled row always shows line1 and hides
		// line2 whatever its earlier state.
		holder.line1.setVisibility(View.VISIBLE);
		holder.line2.setVisibility(View.GONE);
		return convertView;
	}

	class ViewHolder {
		ImageView mIvIcon;
		TextView mTvtitle;
		TextView mTvTextDescription;
		View line1;
		View line2;

	}
}
