/*
 * Fills each list row from a GamelistJson.Game taken by position from the base adapter's data,
 * putting name, count and end_time into three text views. A ViewHolder stored as the row's tag
 * lets recycled rows skip the view lookups.
 */
package com.torvevia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.GamelistJson;

import java.util.List;

/**活动排行(中奖名单)列表适配器: each row shows a game's name, count and end_time.*/
public class ActivitiesListAdapter extends BaseObjectListAdapter {

	public ActivitiesListAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Views are looked up only when a row is first inflated; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_activities, null);
			holder = new ViewHolder();
			holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
			holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cast is unchecked, so the data list must hold only Game items or this throws
		// ClassCastException.
		GamelistJson.Game mGame = (GamelistJson.Game) getItem(position);
		holder.textView1.setText(mGame.name);
		holder.textView2.setText(mGame.count);
		holder.textView3.setText(mGame.end_time);
		return convertView;
	}

	class ViewHolder {
		TextView textView1;
		TextView textView2;
		TextView textView3;
	}
}
