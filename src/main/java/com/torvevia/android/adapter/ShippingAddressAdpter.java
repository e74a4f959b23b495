/*
 * Shows the user's shipping addresses and handles three actions on each row: making an address the
 * default, editing it and deleting it. Setting the default and deleting each run a request on a
 * background AsyncTask. When the server answers with status "1", a second AsyncTask fetches the
 * whole address list again and replaces the adapter's data, so the list is refreshed only after
 * the change succeeds. Editing starts CreatShippingAddressActivity for a result and passes it the
 * address id.
 */
package com.torvevia.android.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.activity.CreatShippingAddressActivity;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.entity.ShippingAddress;
import com.torvevia.android.json.AddReceiveJson;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Show_receiveJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressAdpter extends BaseObjectListAdapter {

	/**
	 * Kept apart from the base adapter's context and used only to fetch the radio-button
	 * drawables.
	 */
	private Context context;

	public ShippingAddressAdpter(BaseApplication application, Context context,
			List<? extends Entity> datas) {
		super(application, context, datas);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_shippingdddress,
					null);
			holder = new ViewHolder();

			holder.topLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.topLinearLayout);
			holder.view = convertView.findViewById(R.id.view);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.addresss = (TextView) convertView
					.findViewById(R.id.addresss);

			holder.default_iv = (ImageView) convertView
					.findViewById(R.id.default_iv);
			holder.mLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.mLinearLayout);
			holder.updateLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.updateLinearLayout);
			holder.deleteLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.deleteLinearLayout);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Declared final so the click listeners below capture the address bound to this row. The
		// listeners are set again on every call, so a recycled row always acts on its current
		// item.
		final ShippingAddress s = (ShippingAddress) getItem(position);
		holder.name.setText(s.getName());
		holder.phone.setText(s.getTel());
		holder.addresss.setText(s.getAddrde());

		// The first row hides its top block and divider, and both branches set visibility because
		// views are recycled.
		if (position == 0) {
			holder.topLinearLayout.setVisibility(View.GONE);
			holder.view.setVisibility(View.GONE);
		} else {
			holder.topLinearLayout.setVisibility(View.VISIBLE);
			holder.view.setVisibility(View.VISIBLE);
		}

		// "1" marks the default address and shows the selected drawable, and any other value, or
		// null, shows the normal one.
		if (s.getIs_defau() != null && s.getIs_defau().compareTo("1") == 0) {
			holder.default_iv.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.radiobutton_selected));
		} else {
			holder.default_iv.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.radiobutton_normal));
		}

		// 设为默认事件
		holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The network call runs in doInBackground, and the result is parsed in
				// onPostExecute on the main thread, which is where the adapter's data may be
				// changed.
				new AsyncTask<Void, Void, Object>() {
					@Override
					protected Object doInBackground(Void... arg0) {
						String uid = CommAPI.getInstance().getUserId(mContext);
						// A user id that comes back as the text "null" is sent as "0"; this test
						// compares strings and does not check for a null reference.
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						String result = mHttpService.doEdit_default(s.getRid(),
								uid);
						Log.i("ShippingAddressAdpter", "-------rid----" + s.getRid());
						Log.i("ShippingAddressAdpter", "-------result----" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {

						super.onPostExecute(result);

						if (result != null) {
							Edit_defaultJson mEdit_defaultJson = Edit_defaultJson
									.readJsonToEdit_defaultJson(result
											.toString());
							if (mEdit_defaultJson != null
									&& mEdit_defaultJson.getStatus() != null) {
								// Only status "1" triggers the refetch. The toast below shows the
								// server's msg whatever the status, as long as the response parsed
								// and had a status.
								if (mEdit_defaultJson.getStatus().compareTo("1") == 0) {

									// The refetch starts only from the first task's onPostExecute,
									// so it always follows the completed default change.
									new AsyncTask<Void, Void, Object>() {
										@Override
										protected Object doInBackground(
												Void... arg0) {
											String uid = CommAPI
													.getInstance().getUserId(
															mContext);
											if (uid.compareTo("null") == 0) {
												uid = "0";
											}
											HttpService mHttpService = new HttpService();
											String result = mHttpService
													.doShow_receive(uid);
											Log.i("ShippingAddressAdpter", "-------result1----" + result);
											return result;
										}

										@Override
										protected void onPostExecute(
												Object result) {

											// The list starts empty, so a failed or unparsable
											// fetch clears the list instead of keeping the old
											// rows.
											List<ShippingAddress> receive = new ArrayList<ShippingAddress>();

											if (result != null) {
												Show_receiveJson mShow_receiveJson = Show_receiveJson.readJsonToShow_receiveJson(result.toString());
												if (mShow_receiveJson != null && mShow_receiveJson.getReceive() != null) {
													receive = mShow_receiveJson.getReceive();
												}
											}

											// Replacing the data and then calling
											// notifyDataSetChanged redraws every row from the
											// fresh list, including which row shows the selected
											// drawable.
											setmDatas(receive);
											notifyDataSetChanged();

											super.onPostExecute(result);
										}

									}.execute();
								}
								// Prefixing "" turns a null message into the text "null" instead
								// of failing.
								Toast.makeText(mContext,
										"" + mEdit_defaultJson.getMsg(),
										Toast.LENGTH_SHORT).show();
							}
						}
					}

				}.execute();

			}
		});

		// 编辑事件
		holder.updateLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The cast requires this adapter to be created with a BaseActivity context. Index
				// "1" and the address id go to CreatShippingAddressActivity, and the request code
				// identifies the result when it returns.
				BaseActivity mActivity = (BaseActivity) mContext;
				Bundle bundle = new Bundle();
				bundle.putString("index", "1");
				bundle.putString("rid", s.getRid());
				mActivity.startActivityForResult(
						CreatShippingAddressActivity.class, bundle, AppConfig.REQUESTCODE_CreatShippingAddressActivity);
			}
		});

		// 删除事件
		holder.deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// A delete sends only the address id; the user id is used only by the refetch that
				// follows a status of "1".
				new AsyncTask<Void, Void, Object>() {
					@Override
					protected Object doInBackground(Void... arg0) {
						HttpService mHttpService = new HttpService();
						String result = mHttpService
								.doDel_receive(s.getRid());
						Log.i("ShippingAddressAdpter", "-------result-----delete--" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {

						super.onPostExecute(result);

						if (result != null) {
							// The delete response is parsed with the AddReceiveJson reader, which
							// supplies the status and msg used below.
							AddReceiveJson mJson = AddReceiveJson
									.readJsonToAddReceiveJson(result.toString());
							if (mJson != null) {

								if (mJson.getStatus() != null
										&& mJson.getStatus().compareTo("1") == 0) {
									// 重新获取地址
									new AsyncTask<Void, Void, Object>() {
										@Override
										protected Object doInBackground(
												Void... arg0) {
											String uid = CommAPI
													.getInstance().getUserId(
															mContext);
											if (uid.compareTo("null") == 0) {
												uid = "0";
											}
											HttpService mHttpService = new HttpService();
											String result = mHttpService
													.doShow_receive(uid);
											Log.i("ShippingAddressAdpter", "-------result11----" + result);
											return result;
										}

										@Override
										protected void onPostExecute(
												Object result) {

											// As in the default flow, an empty list is the
											// fallback when the refetch returns nothing or does
											// not parse.
											List<ShippingAddress> receive = new ArrayList<ShippingAddress>();

											if (result != null) {
												Show_receiveJson mShow_receiveJson = Show_receiveJson.readJsonToShow_receiveJson(result.toString());
												if (mShow_receiveJson != null && mShow_receiveJson.getReceive() != null) {
													receive = mShow_receiveJson.getReceive();
												}
											}
											
											setmDatas(receive);
											notifyDataSetChanged();

											super.onPostExecute(result);
										}

									}.execute();
								}

								Toast.makeText(mContext, "" + mJson.getMsg(),
										Toast.LENGTH_SHORT).show();
							}
						}
					}

				}.execute();
			}
		});

		return convertView;
	}

	class ViewHolder {

		LinearLayout topLinearLayout;
		View view;
		TextView name;
		TextView phone;
		TextView addresss;
		ImageView default_iv;

		LinearLayout mLinearLayout;
		LinearLayout updateLinearLayout;
		LinearLayout deleteLinearLayout;
	}

}
