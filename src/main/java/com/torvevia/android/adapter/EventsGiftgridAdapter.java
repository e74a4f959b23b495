/*
 * Fills a grid of prize cells whose look depends on the index string given at construction. For
 * "aution" or "look", each cell shows a red-packet image with the money amount. For "rob" or
 * "wave", it shows either the prize's own image or a coupon image with its price, chosen by
 * is_coupon, together with the prize name.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.ListofPrizesJson;
import com.torvevia.android.util.AppConfig;

import java.util.List;

public class EventsGiftgridAdapter extends BaseObjectListAdapter {
	/**
	 * If this is null or any value other than the four codes checked in getView, the cell views
	 * are left as inflated or as recycled.
	 */
	String index;
	public EventsGiftgridAdapter(BaseApplication app, Context context,
			List<? extends Entity> datas,String index) {
		super(app, context, datas);
		this.index=index;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder ;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.griditem_awardactivities, null);
			holder = new ViewHolder();
			holder.imageView0 = (ImageView) convertView.findViewById(R.id.imageView0);
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
			holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
			holder.couponsLinearLayout = (LinearLayout) convertView.findViewById(R.id.couponsLinearLayout);
			holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final ListofPrizesJson.Prizes mPrizes=(ListofPrizesJson.Prizes) getItem(position);
		if (index!=null) {
			if (index.compareTo("aution")==0||index.compareTo("look")==0) {
				holder.imageView1.setVisibility(View.GONE);
				holder.imageView0.setVisibility(View.VISIBLE);
				holder.imageView0.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.white));
				holder.imageView0.setImageDrawable(mContext.getResources().getDrawable(R.drawable.redpacket2));//红包
				// The amount is shown as money followed by "元红包", so money "5" shows "5元红包".
				holder.textView3.setText(mPrizes.money+"元红包");
				holder.couponsLinearLayout.setVisibility(View.GONE);
			}else if (index.compareTo("rob")==0||index.compareTo("wave")==0) {
				holder.imageView0.setVisibility(View.GONE);
				holder.imageView1.setVisibility(View.VISIBLE);
				// is_coupon "0" loads the prize picture from img and hides the coupon panel. Every
				// other value shows the prize_coupons drawable with pprice in the coupon panel.
				// Both paths set the panel's visibility, so a recycled cell does not keep the
				// other state.
				if (mPrizes.is_coupon.compareTo("0")==0) {	
					
					/*加载图片*/
					ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+mPrizes.img,holder.imageView1,
							AppConfig.ImageUtils_iswifidown);
					
					holder.couponsLinearLayout.setVisibility(View.GONE);
				}else {
					holder.imageView1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.prize_coupons));//优惠券
					holder.couponsLinearLayout.setVisibility(View.VISIBLE);
					holder.textView1.setText(mPrizes.pprice);
				}
				holder.textView3.setText(mPrizes.name);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageView0;
		ImageView imageView1;
		ImageView imageView2;
		TextView textView3;
		LinearLayout couponsLinearLayout;
		TextView textView1;
	}
}
