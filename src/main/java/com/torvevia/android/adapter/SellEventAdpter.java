/*
 * Lists sale events from Event_sellJson as rows of the hot-activity layout. Each row shows an
 * image loaded from the upload path plus the event's img, a title and the content text. A row is
 * inflated once, its views are cached in a ViewHolder tag, and it is rebound on each call.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.Event_sellJson;
import com.torvevia.android.util.AppConfig;

import java.util.List;

public class SellEventAdpter extends BaseObjectListAdapter {

	public SellEventAdpter(BaseApplication application, Context context,
			List<? extends Entity> datas) {
		super(application, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_hotactivity,
					null);
			holder = new ViewHolder();
			holder.mIvIcon = (ImageView) convertView.findViewById(R.id.hotactivity_icons);
			holder.mTvtitle = (TextView) convertView.findViewById(R.id.hotactivity_titles);
			holder.mTvTextDescription = (TextView) convertView.findViewById(R.id.hotactivity_textDescriptions);
			holder.line1 = convertView.findViewById(R.id.line1);
			holder.line2 = convertView.findViewById(R.id.line2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The cast assumes that every item in the list passed to the constructor is an
		// Event_sellJson.Event.
		Event_sellJson.Event mHotEvent = (Event_sellJson.Event)getItem(position);
		
		// The full URL is stored as the image view's tag, and the same string is then passed to
		// loadImage.
		holder.mIvIcon
		.setTag("http://images.example/uploads/" + mHotEvent.img);
		ImageUtils.loadImage(mContext,
				"http://images.example/uploads/" + mHotEvent.img, holder.mIvIcon,
				AppConfig.ImageUtils_iswifidown);
	
		holder.mTvtitle.setText(mHotEvent.title);
		holder.mTvTextDescription.setText(mHotEvent.content);
		
		// Every row shows line1 and hides line2, whatever its position.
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
