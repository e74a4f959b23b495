/*
 * Lists prizes tied to events. Each row shows the seller's logo and name, the prize's start and
 * end times, and one of three detail panels chosen by the prize's is_coupon code. The
 * constructor's index sets one style for all rows: 1 gives the unused background with the "立即使用"
 * label, and any other value gives the expired background with "已失效". The first row hides its top
 * section.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.Prizes;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.view.CircleImageView;

import java.util.List;

public class EventAdapter extends BaseObjectListAdapter{
	/**
	 * This value is fixed for the adapter's lifetime and is compared only against 1 in getView.
	 */
	private int index;
	
	public EventAdapter(BaseApplication app, Context context,List<? extends Entity> datas,int index) {
		super(app, context, datas);
		this.index=index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder ;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_event, null);
			holder = new ViewHolder();
			holder.topLinear = (LinearLayout) convertView.findViewById(R.id.topLinear);
	
			/*商家活动信息*/
			holder.eventLinear = (LinearLayout) convertView.findViewById(R.id.eventLinear);
			holder.seller_logo =  (CircleImageView) convertView.findViewById(R.id.seller_logo);
			holder.seller_name = (TextView) convertView.findViewById(R.id.seller_name);
			holder.event_msg = (TextView) convertView.findViewById(R.id.event_msg);
			holder.time1 = (TextView) convertView.findViewById(R.id.time1);
			holder.time2 = (TextView) convertView.findViewById(R.id.time2);
			holder.LinearLayout0 =  (LinearLayout) convertView.findViewById(R.id.LinearLayout0);
			holder.msg = (TextView) convertView.findViewById(R.id.msg);
			holder.LinearLayout1 =  (LinearLayout) convertView.findViewById(R.id.LinearLayout1);
			holder.event_tv = (TextView) convertView.findViewById(R.id.event_tv);
			holder.LinearLayout2 =  (LinearLayout) convertView.findViewById(R.id.LinearLayout2);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set visibility because rows are recycled: a view that once showed position
		// 0 must turn its top section back on when it shows another position.
		if (position==0) {
			holder.topLinear.setVisibility(View.GONE);
		}else {
			holder.topLinear.setVisibility(View.VISIBLE);
		}
		
		if (index==1) {
			holder.eventLinear.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_event_unused));
			holder.event_tv.setText("立即使用");
		}else {
			holder.eventLinear.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_events_failure));
			holder.event_tv.setText("已失效");
		}
		
		// The seller part and the prize part are each filled only when present. When getSell() or
		// getPrize() is null, the matching views keep whatever the recycled row showed last.
		final Prizes mEvent = (Prizes) getItem(position);
		
		//卖家信息
		if (mEvent.getSell() != null) {
			/*加载图片*/
			ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+mEvent.getSell().img,
					holder.seller_logo,AppConfig.ImageUtils_iswifidown);
			
			holder.seller_name.setText(mEvent.getSell().name);
		}
				
		//事件信息
		if (mEvent.getPrize() != null) {
			holder.time1.setText(mEvent.getPrize().pstart);
			holder.time2.setText(mEvent.getPrize().pend);
			
			// is_coupon "0" shows the prize panel with pdetail followed by "奖品", "1" shows the
			// coupon panel with price, and "2" shows the event panel with a sentence around
			// pdetail. Each branch sets all three panels, so only one stays visible. A null or
			// other code leaves the panels as they were.
			if (mEvent.getPrize().is_coupon!=null) {
				if (mEvent.getPrize().is_coupon.compareTo("0")==0) {
					holder.LinearLayout0.setVisibility(View.VISIBLE);
					holder.LinearLayout1.setVisibility(View.GONE);
					holder.LinearLayout2.setVisibility(View.GONE);
					holder.msg.setText(mEvent.getPrize().pdetail+"奖品");
				}else if (mEvent.getPrize().is_coupon.compareTo("1")==0) {
					holder.LinearLayout2.setVisibility(View.VISIBLE);
					holder.LinearLayout0.setVisibility(View.GONE);
					holder.LinearLayout1.setVisibility(View.GONE);
					holder.money.setText(mEvent.getPrize().price);
				}else if (mEvent.getPrize().is_coupon.compareTo("2")==0) {
					holder.LinearLayout1.setVisibility(View.VISIBLE);
					holder.LinearLayout0.setVisibility(View.GONE);
					holder.LinearLayout2.setVisibility(View.GONE);
					holder.event_msg.setText("你参与了"+mEvent.getPrize().pdetail+"的活动");
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder {
		LinearLayout topLinear;
		LinearLayout eventLinear;
		CircleImageView seller_logo;
		TextView seller_name;
		TextView event_msg;
		TextView time1;
		TextView time2;
		LinearLayout LinearLayout0;//奖品
		TextView msg;
		LinearLayout LinearLayout1;//活动
		TextView event_tv;
		LinearLayout LinearLayout2;//优惠券
		TextView money;
	}
	
}
