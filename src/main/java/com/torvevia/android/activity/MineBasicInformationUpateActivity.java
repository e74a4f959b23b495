/*
 * Edits the user's profile: avatar, nickname, sex, birthday and signature. onCreate loads the
 * current profile in the background, fills the fields and only then shows the form and the save
 * button. Nickname, signature and avatar are edited in other screens that return their values to
 * onActivityResult. The birthday is picked in a date dialog. Save sends all the fields, with the
 * avatar as a Base64 JPEG if a new one was picked or the old file name otherwise.
 */
package com.torvevia.android.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import Image.ImageCompression;
import Image.ImageUtils;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Um_mymsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

/**
 * 修改基本信息: avatar, nickname, sex, birthday and signature. "保存" sends them with doUm_changemsg and
 * returns RESULT_OK, so the caller reloads the profile.
 */
public class MineBasicInformationUpateActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private LinearLayout mLinearLayout; // 加载完成后 显示数据
	private ImageView basicmsg_ivs; // 头像
	private TextView tv_username; // 昵称
	private RadioGroup radioGroup1; // 性别
	private TextView tv_datachoose; // 生日
	private TextView tv_signature; // 签名

	/** The avatar's file name, sent back unchanged unless a photo was picked. */
	private String uimg;
	/** The photo picked with ChoosePicActivity, as shown; on save it is sent, Base64-encoded JPEG, as the new img. */
	private Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_basic_information_update);
		initViews();
		initEvents();
		init();
		// The profile request runs after init, so the views it fills already exist.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(MineBasicInformationUpateActivity.this);
				// A stored user id of the text "null" is sent as "0".
				if (uid.compareTo("null") == 0)
					uid = "0";
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUm_mymsg(uid);
				showLog("MineBasicInformationUpateActivity", "---result---" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					Um_mymsgJson mJson = Um_mymsgJson.readJsonToUm_mymsgJson(result.toString());
					// A reply that does not parse, or one with no user, leaves the form hidden and
					// shows no message.
					if (mJson != null && mJson.getUser() != null) {
						tv_username.setText(mJson.getUser().uname);
						tv_datachoose.setText(mJson.getUser().ubirth);
						tv_signature.setText(mJson.getUser().usign);
						uimg = mJson.getUser().uimg;
						// The avatar URL is the uploads path plus the stored file name. ImageUtils
						// may replace its host.
						ImageUtils.loadImage(MineBasicInformationUpateActivity.this, "http://app-server.example/uploads/" + uimg,
								basicmsg_ivs, AppConfig.ImageUtils_iswifidown);
						// A sex value that is neither MAN nor WOMEN, null included, selects the
						// third option.
						if (AppConfig.Sex.MAN.equals(mJson.getUser().usex)) {
							radioGroup1.check(R.id.radio1);
						} else if (AppConfig.Sex.WOMEN.equals(mJson.getUser().usex)) {
							radioGroup1.check(R.id.radio2);
						} else {
							radioGroup1.check(R.id.radio3);
						}
						// Saving is offered only once the profile has loaded, so no empty fields
						// are sent over it.
						topOther.setVisibility(View.VISIBLE);
						mLinearLayout.setVisibility(View.VISIBLE);
					}
				} else {
					showShortToast("数据加载失败...");
				}
			}
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);
		basicmsg_ivs = (ImageView) findViewById(R.id.basicmsg_ivs);
		tv_username = (TextView) findViewById(R.id.tv_username);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		tv_datachoose = (TextView) findViewById(R.id.tv_datachoose);
		tv_signature = (TextView) findViewById(R.id.tv_signature);
	}

	@Override
	protected void initEvents() {
		topOther.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.picRelativeLayout).setOnClickListener(this);
		findViewById(R.id.nameRelativeLayout).setOnClickListener(this);
		findViewById(R.id.birthdayRelative).setOnClickListener(this);
		findViewById(R.id.signLayout).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("修改基本信息");
		topOther.setText("保存");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.picRelativeLayout: // 头像
			// 17, 13 and 16 are the request codes that onActivityResult matches for avatar,
			// nickname and signature.
			startActivityForResult(ChoosePicActivity.class, null, 17);
			break;
		case R.id.nameRelativeLayout: // 昵称
			Bundle bundle = new Bundle();
			bundle.putString("name", tv_username.getText().toString());
			startActivityForResult(UserNameActivity.class, bundle, 13);
			break;
		case R.id.birthdayRelative: // 生日, shown and sent as yyyy-MM-dd
			Calendar c = Calendar.getInstance();
			try {
				// "1990-05-12" sets 12 May 1990, because Calendar months count from 0. Empty or
				// malformed text throws inside the try and leaves today's date.
				String[] birth = tv_datachoose.getText().toString().split("-");
				c.set(Integer.parseInt(birth[0]), Integer.parseInt(birth[1]) - 1, Integer.parseInt(birth[2]));
			} catch (Exception e) {
				// No birthday yet: the picker starts at today.
			}
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					// The picker's month counts from 0, so year 1990, month 4, day 3 becomes
					// "1990-05-03".
					tv_datachoose.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
				}
			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.signLayout: // 签名
			Bundle sign = new Bundle();
			sign.putString("signature", tv_signature.getText().toString());
			startActivityForResult(SignatureActivity.class, sign, 16);
			break;
		case R.id.sencond_top_other: // 保存
			final String name = tv_username.getText().toString();
			final String birthday = tv_datachoose.getText().toString();
			final String signature = tv_signature.getText().toString();
			final String sex;
			// With the third option or no option checked, the sex is sent as SECRET.
			if (radioGroup1.getCheckedRadioButtonId() == R.id.radio1) {
				sex = AppConfig.Sex.MAN;
			} else if (radioGroup1.getCheckedRadioButtonId() == R.id.radio2) {
				sex = AppConfig.Sex.WOMEN;
			} else {
				sex = AppConfig.Sex.SECRET;
			}
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... params) {
					String uid = CommAPI.getInstance().getUserId(MineBasicInformationUpateActivity.this);
					if (uid.compareTo("null") == 0)
						uid = "0";
					// uimg and photo are read here on the worker thread. Without a new photo, the
					// old file name is sent unchanged.
					String img = uimg;
					if (photo != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						// NO_WRAP keeps the Base64 text on one line, with no line breaks.
						img = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUm_changemsg(uid, name, sex, birthday, img, signature);
					showLog("MineBasicInformationUpateActivity", "---doUm_changemsg---" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
						if (mJson != null) {
							if (mJson.getStatus() != null && mJson.getStatus().compareTo("1") == 0) {
								setResult(RESULT_OK);
								finish();
							}
							showShortToast(mJson.getMsg() + "");
						}
					} else {
						showShortToast("数据加载失败...");
					}
				}
			});
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 13 && resultCode == RESULT_OK) { // 昵称
			tv_username.setText(data.getStringExtra("name"));
		} else if (requestCode == 16 && resultCode == RESULT_OK) { // 签名
			tv_signature.setText(data.getStringExtra("signature"));
		} else if (requestCode == 17 && resultCode == RESULT_OK) { // 头像
			// The cache copy is decoded at reduced size. If decoding fails, photo is null and
			// saving sends the old uimg again.
			photo = ImageCompression.getSmallBitmap(data.getStringExtra("photo_path"));
			basicmsg_ivs.setImageBitmap(photo);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
