/*
 * Renders help rows from UseHelpJson.UseHelp items, putting num, q and a into three text views.
 * Rows reuse their ViewHolder through the view's tag, so findViewById runs only when a row is
 * first inflated.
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
import com.torvevia.android.json.UseHelpJson;

import java.util.List;

/**使用帮助列表适配器: each row shows a question's number, the question and its answer.*/
public class UseHelpAdapter extends BaseObjectListAdapter {

	public UseHelpAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_usehelp, null);
			holder = new ViewHolder();
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tv_problem = (TextView) convertView.findViewById(R.id.tv_problem);
			holder.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cast is unchecked, so the data list given to the constructor must hold only UseHelp
		// items.
		UseHelpJson.UseHelp mUseHelp = (UseHelpJson.UseHelp) getItem(position);
		holder.tv_num.setText(mUseHelp.num);
		holder.tv_problem.setText(mUseHelp.q);
		holder.tv_answer.setText(mUseHelp.a);
		return convertView;
	}

	class ViewHolder {
		TextView tv_num;
		TextView tv_problem;
		TextView tv_answer;
	}
}
