/*
 * Binds each Game to a list row showing its icon, read as a drawable resource id, and its title.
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
import com.torvevia.android.entity.Game;
import com.torvevia.android.view.XCRoundImageViewByXfermode;

import java.util.List;

/**我的游戏消息列表适配器*/
public class GameMsgAdapter extends BaseObjectListAdapter {
	
	public GameMsgAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child views are looked up only when a new row is inflated, and they are kept in the
		// holder stored as the row's tag.
		final ViewHolder holder ;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_game_msg, null);
			holder = new ViewHolder();
			holder.game_icon = (XCRoundImageViewByXfermode) convertView.findViewById(R.id.game_icon);			
			holder.game_tv1 = (TextView) convertView.findViewById(R.id.game_tv1);
			holder.game_tv2 = (TextView) convertView.findViewById(R.id.game_tv2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Type 2 and border radius 13 are applied on every getView call, so recycled rows get them
		// too.
		holder.game_icon.setType(2);
		holder.game_icon.setRoundBorderRadius(13);
		
		final Game mGame = (Game) getItem(position);
		// mGame.icon is passed straight to getDrawable as a resource id, so it must name an
		// existing drawable resource.
		holder.game_icon.setImageDrawable(mContext.getResources().getDrawable(mGame.icon));
		holder.game_tv1.setText(mGame.title);
		return convertView;
	}
	
	class ViewHolder {
		XCRoundImageViewByXfermode game_icon;
		TextView game_tv1;
		TextView game_tv2;
}
		
}
