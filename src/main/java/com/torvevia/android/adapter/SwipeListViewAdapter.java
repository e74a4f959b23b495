/*
 * Renders message rows from EventInformation items. The seller logo is loaded from the uploads
 * base plus getSell_img, and the seller name, creation time and title fill text views. Rows are
 * reused through a ViewHolder kept in the view's tag. Every field, including the unread mark's
 * visibility, is set again on each bind, so a recycled row never keeps the previous message's
 * state.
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
import com.torvevia.android.entity.EventInformation;
import com.torvevia.android.util.AppConfig;

import java.util.List;

/**
 * 活动消息列表适配器: each row shows the seller's logo and name, the time, the title, and the unread
 * mark while msg_status is "0".
 */
public class SwipeListViewAdapter extends BaseObjectListAdapter {

	public SwipeListViewAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.swipe_listitem, null);
			holder = new ViewHolder();
			holder.seller_logo = (ImageView) convertView.findViewById(R.id.seller_logo);
			holder.seller_name = (TextView) convertView.findViewById(R.id.seller_name);
			holder.tiem = (TextView) convertView.findViewById(R.id.tiem);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			// The unread mark is held as a plain View because only its visibility changes.
			holder.unread = convertView.findViewById(R.id.message_category_unread_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EventInformation mMsg = (EventInformation) getItem(position);
		// The tag keeps a recycled row from showing a logo requested for its former message.
		holder.seller_logo.setTag("http://app-server.example/uploads/" + mMsg.getSell_img());
		ImageUtils.loadImage(mContext, "http://app-server.example/uploads/" + mMsg.getSell_img(),
				holder.seller_logo, AppConfig.ImageUtils_iswifidown);
		holder.seller_name.setText(mMsg.getSell_name());
		holder.tiem.setText(mMsg.getMsg_ctime());
		holder.content.setText(mMsg.getMsg_title());
		// The mark shows only for a status of exactly "0"; any other value, including null, hides
		// it, since "0".equals tolerates null.
		holder.unread.setVisibility("0".equals(mMsg.getMsg_status()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	class ViewHolder {
		ImageView seller_logo;
		TextView seller_name;
		TextView tiem;
		TextView content;
		View unread;
	}
}
