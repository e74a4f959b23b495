/*
 * Binds each Master entry of the list to a ranked row showing its position number, seller name and
 * logo. getView reuses recycled rows through a ViewHolder kept in the view's tag, then fills it
 * from the item at that position. The logo URL is the item's image path appended to a fixed
 * prefix, and the number's colour depends on whether the row is first, second, third or later.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.entity.Master;
import com.torvevia.android.util.AppConfig;

import java.util.List;

/**
 * 商城首页主人adapter
 **/
@SuppressLint("InflateParams")
public class MallMasterAdapter extends BaseObjectListAdapter{

	
	public MallMasterAdapter(BaseApplication app, Context context,List<? extends Entity> datas) {
		super(app, context,datas);
	}

	@Override@SuppressLint("DefaultLocale")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows get them back from
		// the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_sellermaster, null);
			holder = new ViewHolder();
			holder.num = (TextView) convertView.findViewById(R.id.num);
			holder.seller_logo = (ImageView) convertView.findViewById(R.id.seller_logo);
			holder.seller_name = (TextView) convertView.findViewById(R.id.seller_name);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		
		// The cast requires every entry in the list to be a Master, or it throws
		// ClassCastException.
		Master mMaster = (Master) getItem(position);
		// Evaluated left to right, so position 0 shows "1"; the result is a String, since
		// setText(int) would treat the number as a resource id.
		holder.num.setText(position+1+"");
		
		holder.seller_name.setText(mMaster.getName());
		String imageURL = mMaster.getImg();
		ImageUtils.loadImage(mContext, "http://images.example/uploads/"+imageURL, holder.seller_logo,AppConfig.ImageUtils_iswifidown);
		
		// Every branch sets a colour because recycled rows keep their old one; a row reused from
		// position 0 would otherwise stay red.
		if(position==0){
			holder.num.setTextColor(Color.RED);
		}else if(position==1){
			holder.num.setTextColor(mContext.getResources().getColor(R.color.evnet_text_color));
		}else if(position==2){
			holder.num.setTextColor(mContext.getResources().getColor(R.color.maintab_text_selected_color));
		}else{
			holder.num.setTextColor(mContext.getResources().getColor(R.color.updatepwd_text_color1));
		}
		return convertView;
	}

	class ViewHolder {
		TextView num;
		ImageView seller_logo;
		TextView seller_name;
	}
}
