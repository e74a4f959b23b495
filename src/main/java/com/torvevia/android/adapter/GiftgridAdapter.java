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

/**
 * 抢、摇一摇的奖品列表适配器: each prize shows its image, or the coupon picture with pprice when
 * is_coupon is not "0", and its name.
 */
public class GiftgridAdapter extends BaseObjectListAdapter {

	public GiftgridAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.griditem_awardactivities, null);
			holder = new ViewHolder();
			holder.imageView0 = (ImageView) convertView.findViewById(R.id.imageView0);
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
			holder.couponsLinearLayout = (LinearLayout) convertView.findViewById(R.id.couponsLinearLayout);
			holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ListofPrizesJson.Prizes mPrizes = (ListofPrizesJson.Prizes) getItem(position);
		holder.imageView0.setVisibility(View.GONE);
		holder.imageView1.setVisibility(View.VISIBLE);
		if (mPrizes.is_coupon.compareTo("0") == 0) {
			/*加载图片*/
			ImageUtils.loadImage(mContext, "http://app-server.example/uploads/" + mPrizes.img, holder.imageView1,
					AppConfig.ImageUtils_iswifidown);
			holder.couponsLinearLayout.setVisibility(View.GONE);
		} else {
			holder.imageView1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.prize_coupons));//优惠券
			holder.couponsLinearLayout.setVisibility(View.VISIBLE);
			holder.textView1.setText(mPrizes.pprice);
		}
		holder.textView3.setText(mPrizes.name);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView0;
		ImageView imageView1;
		TextView textView3;
		LinearLayout couponsLinearLayout;
		TextView textView1;
	}
}
