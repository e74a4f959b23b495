/*
 * Shows a user's refund records as list rows. Each Ub_refundlistJson.Refund from the base list
 * adapter is bound to a recycled row that holds the goods image, name and price, plus one of two
 * button areas whose label depends on the refund status string. A row is inflated once with its
 * child views cached in a ViewHolder tag, and it is rebound on every call.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.Ub_refundlistJson;
import com.torvevia.android.util.AppConfig;

import java.util.List;

public class RefundCustomerServiceAdapter extends BaseObjectListAdapter {

	public RefundCustomerServiceAdapter(BaseApplication application,
			Context context, List<? extends Entity> datas) {
		super(application, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;

		// A new row gets its child views looked up once and cached in the tag, so later calls with
		// a recycled view skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_refund_customerservice, null);
			holder = new ViewHolder();
			
			holder.goods_iv = (ImageView) convertView.findViewById(R.id.goods_iv);
			holder.goods_content = (TextView) convertView.findViewById(R.id.goods_content);
			holder.goods_currentprice = (TextView) convertView.findViewById(R.id.goods_currentprice);
			
			holder.btnRelative1 = (RelativeLayout) convertView.findViewById(R.id.btnRelative1);
			holder.btnTextView1 = (TextView) convertView.findViewById(R.id.btnTextView1);
			
			holder.btnRelative2 = (RelativeLayout) convertView.findViewById(R.id.btnRelative2);
			holder.btnTextView2 = (TextView) convertView.findViewById(R.id.btnTextView2);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The cast assumes that the list given to the constructor holds Refund items.
		Ub_refundlistJson.Refund mRefund = (Ub_refundlistJson.Refund)getItem(position);
		// good_img may list several images separated by commas, and only the first is loaded. For
		// example, "a.jpg,b.jpg" loads "a.jpg". A null value shows no image.
		if(mRefund.good_img!=null){
			ImageUtils.loadImage(mContext,"http://images.example/uploads/" + mRefund.good_img.split(",")[0], holder.goods_iv,
					AppConfig.ImageUtils_iswifidown);
		}else{
			// Clearing the drawable keeps a recycled row from showing the previous item's picture
			// when this item has no image.
			holder.goods_iv.setImageDrawable(null);
		}
		holder.goods_content.setText(mRefund.good_name);
		holder.goods_currentprice.setText(mRefund.good_price);
		
		// Status "2" shows the second button area with the pending label. "1" and "0" show the
		// first area with the success or closed label. Any other value, or null, shows neither.
		holder.btnRelative1.setVisibility(View.GONE);
		holder.btnRelative2.setVisibility(View.GONE);
		// Both areas were hidden just above, so a recycled row never keeps another item's buttons,
		// and a null status leaves both hidden. Here compareTo(...) == 0 means exact string
		// equality.
		if(mRefund.status != null){
			
			if(mRefund.status.compareTo("2")==0){
				holder.btnRelative1.setVisibility(View.GONE);
				holder.btnRelative2.setVisibility(View.VISIBLE);
				holder.btnTextView2.setText("退款申请中");
			}else if(mRefund.status.compareTo("1")==0){
				holder.btnRelative1.setVisibility(View.VISIBLE);
				holder.btnRelative2.setVisibility(View.GONE);
				holder.btnTextView1.setText("退款成功");
			}else if(mRefund.status.compareTo("0")==0){
				holder.btnRelative1.setVisibility(View.VISIBLE);
				holder.btnRelative2.setVisibility(View.GONE);
				holder.btnTextView1.setText("退款关闭");
			}
			
		}
		return convertView;
	}

	class ViewHolder {
		ImageView goods_iv;
		TextView goods_content;
		TextView goods_currentprice;

		RelativeLayout btnRelative1;
		TextView btnTextView1;
		RelativeLayout btnRelative2;
		TextView btnTextView2;
	}
	
}
