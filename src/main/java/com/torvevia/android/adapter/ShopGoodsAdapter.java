/*
 * Binds goods from ShopJson as grid cells that show an image, a name and two prices. A cell is
 * inflated from the grid layout once, with its child views cached in a ViewHolder tag, and it is
 * rebound from getItem on every call.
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
import com.torvevia.android.json.ShopJson;
import com.torvevia.android.util.AppConfig;

import java.util.List;

public class ShopGoodsAdapter extends BaseObjectListAdapter {

	public ShopGoodsAdapter(BaseApplication application, Context context,
			List<? extends Entity> datas) {
		super(application, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.griditem_goods, null);
			holder = new ViewHolder();
			
			holder.goods_iv = (ImageView) convertView.findViewById(R.id.goods_iv);
			holder.goods_content = (TextView) convertView.findViewById(R.id.goods_content);
			holder.goods_currentprice = (TextView) convertView.findViewById(R.id.goods_currentprice);
			holder.goods_primecost = (TextView) convertView.findViewById(R.id.goods_primecost);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The cast assumes that the constructor's list holds ShopJson.Good items.
		ShopJson.Good mGood = (ShopJson.Good) getItem(position);
		// img may hold several names separated by commas, and only the first is loaded:
		// "a.jpg,b.jpg" loads "a.jpg", and "a.jpg" with no comma loads itself.
		ImageUtils.loadImage(mContext,"http://images.example/uploads/" + mGood.img.split(",")[0], holder.goods_iv,
				AppConfig.ImageUtils_iswifidown);
		holder.goods_content.setText(mGood.name);
		// sprice fills the current-price view, and price fills the prime-cost view.
		holder.goods_currentprice.setText(mGood.sprice);
		holder.goods_primecost.setText(mGood.price);
		
		return convertView;
	}

	class ViewHolder {
		ImageView goods_iv;
		TextView goods_content;
		TextView goods_currentprice;
		TextView goods_primecost;
	}

}
