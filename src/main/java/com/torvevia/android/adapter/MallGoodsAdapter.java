/*
 * Fills each grid cell from a NoteJson.Good. The image URL is the uploads base plus the first
 * comma-separated entry of good_img, loaded through ImageUtils with AppConfig's Wi-Fi flag. The
 * two text views take good_price and good_shipping. Cells are recycled through a ViewHolder tag.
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
import com.torvevia.android.json.NoteJson;
import com.torvevia.android.util.AppConfig;

import java.util.List;

/**商城笔记的商品适配器: each cell shows the good's first image, its price and its shipping terms.*/
public class MallGoodsAdapter extends BaseObjectListAdapter {

	public MallGoodsAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.griditem_mall_goods, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NoteJson.Good mGood = (NoteJson.Good) getItem(position);
		// good_img is a comma-separated list; only the first name is shown.
		String url = "http://app-server.example/uploads/" + mGood.good_img.split(",")[0];
		// For example, good_img "a.jpg,b.jpg" splits into two names and the URL ends in a.jpg,
		// while a value with no comma is used whole. The same url string is the tag and the load
		// target.
		holder.image.setTag(url);
		ImageUtils.loadImage(mContext, url, holder.image, AppConfig.ImageUtils_iswifidown);
		holder.tv1.setText(mGood.good_price);
		holder.tv2.setText(mGood.good_shipping);
		return convertView;
	}

	class ViewHolder {
		ImageView image;
		TextView tv1;
		TextView tv2;
	}
}
