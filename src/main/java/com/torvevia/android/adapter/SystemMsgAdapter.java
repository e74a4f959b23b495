/*
 * Renders system message rows from EventInformation items, putting the title and creation time
 * into text views and toggling the unread mark. Rows are recycled through a ViewHolder stored in
 * the view's tag.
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
import com.torvevia.android.entity.EventInformation;

import java.util.List;

/**系统消息列表适配器: each row shows the title and time, and the unread mark while msg_status is "0".*/
public class SystemMsgAdapter extends BaseObjectListAdapter {

	public SystemMsgAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_system_msg, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.unread = convertView.findViewById(R.id.message_category_unread_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EventInformation mMsg = (EventInformation) getItem(position);
		holder.tv_name.setText(mMsg.getMsg_title());
		holder.time.setText(mMsg.getMsg_ctime());
		// The mark is set both ways on every bind, so a recycled row that was unread doesn't keep
		// its mark. A null or non-"0" status hides it.
		holder.unread.setVisibility("0".equals(mMsg.getMsg_status()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView time;
		View unread;
	}
}
