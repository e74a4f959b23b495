/*
 * Collects a refund request for an order (reason, amount, note, refund method and up to three
 * photos) and posts it as a multipart form on a background task. The photo list always starts with
 * an empty RefundImg at index 0, which the grid uses as its add button. Photos picked through
 * ChoosePicActivity are appended after it, and only those later entries are uploaded or deleted.
 * The "rfid" extra switches the screen between a new request and editing an existing one, which
 * changes the title, the endpoint and the fields sent. On success the chosen method and the
 * returned rfid go back to the caller as the result.
 */
package com.torvevia.android.activity;

import Image.ImageCompression;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.RefundGirdviewAdapter;
import com.torvevia.android.entity.RefundImg;
import com.torvevia.android.json.Ub_makerefundJson;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.view.GridForScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 申请退款
 */
public class MineApplicationRefundActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code that onActivityResult matches to take the picked photo path.
	 */
	public static final int TO_SELECT_PHOTO = 3; // 选择照片 请求码
	private TextView topTitle; // 头部标题
	private TextView topOther; // 头部其它
	private ImageView topOtherIv; // 头部其它图标
	private GridForScrollView refundGirdview;// 多图显示
	private RefundGirdviewAdapter mRefundGirdviewAdapter; // 多图显示 适配器
	/**
	 * Entry 0 is the RefundImg built with no arguments in init; entries from 1 on are picked
	 * photos.
	 */
	private List<RefundImg> mList; // 图片数据集
	private TextView money; // 退款金额
	/**
	 * Set from the "state" extra in init and toggled by the two rows; sent as "type" only for new
	 * requests. Value 0 shows ImageView1 selected, and 1 shows ImageView2 selected.
	 */
	private int index = 1; // 退款方式 1 已收货 退款 0 未收货退款
	private ImageView ImageView1, ImageView2; // 选择框
	private RelativeLayout Relative1, Relative2; // 退款方式
	private EditText et_pwd1, et_pwd2, et_pwd4; // 退款原因，金额, 说明
	private RelativeLayout confirmRelative; // 提交申请

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_application_refund);
		initViews();
		initEvents();
		init();
	}

	/*-------------------------- 初始化组件 -------------------------*/
	/* 初始化组件 */
	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		refundGirdview = (GridForScrollView) findViewById(R.id.refundGirdview);
		money = (TextView) findViewById(R.id.money);
		ImageView1 = (ImageView) findViewById(R.id.ImageView1);
		ImageView2 = (ImageView) findViewById(R.id.ImageView2);
		Relative1 = (RelativeLayout) findViewById(R.id.Relative1);
		Relative2 = (RelativeLayout) findViewById(R.id.Relative2);
		et_pwd1 = (EditText) findViewById(R.id.et_pwd1);
		et_pwd2 = (EditText) findViewById(R.id.et_pwd2);
		et_pwd4 = (EditText) findViewById(R.id.et_pwd4);
		confirmRelative = (RelativeLayout) findViewById(R.id.confirmRelative);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this); // 头部其它
		findViewById(R.id.back_ImageView).setOnClickListener(this); // 头部返回
		confirmRelative.setOnClickListener(this); // 提交申请
		Relative1.setOnClickListener(this); // 退款方式
		Relative2.setOnClickListener(this);
		refundGirdview.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 多图显示 item事件监听
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Entry 0 is not a photo, so a size of 3 means two photos and picking is
						// still allowed. After the third photo the size becomes 4 and only the
						// toast shows, which caps the list at three photos. Taps on positions
						// other than 0 do nothing.
						if (position == 0 && mList.size() <= 3) { // 从相册中 选择照片
							startActivityForResult(ChoosePicActivity.class, null, TO_SELECT_PHOTO);
						} else if (position == 0 && mList.size() > 3) { // 最多只能有3张
							showShortToast("最多三张图片");
						}
					}
				});
	}

	@Override
	protected void init() {
		money.setText(getIntent().getStringExtra("refund_money")); // 退款 金额
		// A non-null "rfid" means an existing request is being edited; the same check in
		// doInBackground picks the edit endpoint.
		if (getIntent().getStringExtra("rfid") != null) {
			topTitle.setText("修改退款申请");
		} else {
			topTitle.setText("退款申请");
		}
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// The first entry must be added before the adapter is built, since onItemClick and the
		// upload loop both treat position 0 as not a photo.
		mList = new ArrayList<RefundImg>(); // 多图显示 初始化相关操作
		RefundImg mRefundImg = new RefundImg();
		mList.add(mRefundImg);
		mRefundGirdviewAdapter = new RefundGirdviewAdapter(mApplication, MineApplicationRefundActivity.this, mList);
		refundGirdview.setAdapter(mRefundGirdviewAdapter); // 多图显示 加载适配器和数据
		// 退款方式初始化
		if (getIntent().getStringExtra("state") != null) {
			if (getIntent().getStringExtra("state").compareTo("nodeliver") == 0) {
				index = 0;
				ImageView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
				ImageView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_normal));
			} else if (getIntent().getStringExtra("state").compareTo("receive") == 0) {
				index = 1;
				ImageView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_normal));
				ImageView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
			}
		}
	}

	/*-------------------------- 按钮监听 -------------------------*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView: // 头部返回
			// Deletes each picked photo's file by path, skipping entry 0, before leaving; the
			// hardware back key in onKeyDown does the same.
			for (int i = 0; i < mList.size(); i++) {
				if (i != 0) {
					CommAPI.getInstance().deleteFile(mList.get(i).getPath()); // 删除图片
				}
			}
			finish();
			break;
		case R.id.sencond_top_other_iv: // 头部其它
			BaseApplication.finishActivity(); // 关闭所有页面
			startActivity(MainTabActivity.class); // 返回首页
			break;
		case R.id.Relative1: // 退款方式
			// Acts only when the other method is chosen, so tapping the row that is already chosen
			// changes nothing.
			if (index == 1) {
				index = 0;
				ImageView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
				ImageView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_normal));
			}
			break;
		case R.id.Relative2:
			if (index == 0) {
				index = 1;
				ImageView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_normal));
				ImageView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobutton_selected));
			}
			break;
		case R.id.confirmRelative: // 提交申请
			// The checks run in order and the first failure only shows its toast; nothing is sent
			// until all of them pass.
			if (et_pwd1.getText().toString().equals("")) {
				showShortToast("请填写退款原因");
			} else if (et_pwd2.getText().toString().equals("")) {
				showShortToast("请填写退款金额");
			} else if (et_pwd4.getText().toString().equals("")) {
				showShortToast("请填写退款说明");
			} else if (Float.isNaN(amount(et_pwd2))) {
				showShortToast("请填写退款金额");
			} else if (amount(et_pwd2) <= amount(money)) { // 检查退款金额是否超过最大额
				putAsyncTask(new AsyncTask<Void, Void, Object>() { // 异步加载
									@Override
									protected Object doInBackground(Void... params) {
										String result = null;
										HttpURLConnection conn = null;
										try {
											String uid = CommAPI.getInstance().getUserId(MineApplicationRefundActivity.this);
											// A stored user id of the literal text "null" is sent
											// as "0".
											if (uid.compareTo("null") == 0)
												uid = "0";
											String imgPic = "torveViaPhoto";
											Map<String, String> param = new HashMap<String, String>();
											param.put("uid", uid);
											param.put("reason", et_pwd1.getText().toString());
											param.put("remark", et_pwd4.getText().toString());
											param.put("money", et_pwd2.getText().toString());
											param.put("photo", imgPic);
											URL url;
											// Edit requests send rfid and refund_id to
											// ub_edit.html. New requests instead send oid and the
											// method type to ub_makerefund.html.
											if (getIntent().getStringExtra("rfid") != null) {
												param.put("rfid", getIntent().getStringExtra("rfid"));
												param.put("refund_id", getIntent().getStringExtra("refund_id"));
												url = new URL(HttpService.hostURL + "ub_edit.html");
											} else {
												param.put("oid", getIntent().getStringExtra("oid"));
												param.put("type", index + "");
												url = new URL(HttpService.hostURL + "ub_makerefund.html");
											}
											conn = (HttpURLConnection) url.openConnection();
											conn.setReadTimeout(10 * 1000);
											conn.setConnectTimeout(10 * 1000);
											conn.setDoInput(true);
											conn.setDoOutput(true);
											conn.setUseCaches(false);
											conn.setRequestMethod("POST");
											conn.setRequestProperty("Charset", "utf-8");
											conn.setRequestProperty("connection", "keep-alive");
											conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
											// The same BOUNDARY must open every part written below
											// and close the body, or the server cannot split the
											// fields.
											conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
											DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
											if (param != null && param.size() > 0) {
												Iterator<String> it = param.keySet().iterator();
												while (it.hasNext()) {
													StringBuffer sb = new StringBuffer();
													String key = it.next();
													String value = param.get(key);
													// Each text field becomes one part: the boundary
													// line, a Content-Disposition header naming the key,
													// a blank line, then the value.
													sb.append("--").append(BOUNDARY).append("\r\n");
													sb.append("Content-Disposition: form-data; name=\"").append(key).append("\"").append("\r\n").append("\r\n");
													sb.append(value).append("\r\n");
													dos.write(sb.toString().getBytes());
													it.remove();
												}
											}
											// Starts at 1 to skip entry 0. Each photo is sent as a
											// file part named img1, img2 or img3 by its list
											// position, under the file's own name.
											for (int i = 1; i < mList.size(); i++) { // 压缩并上传图片
												String picPath = mList.get(i).getPath();
												File file = new File(picPath);
												StringBuffer sb = new StringBuffer();
												sb.append("--").append(BOUNDARY).append("\r\n");
												sb.append("Content-Disposition:form-data; name=\"" + "img" + i + "\"; filename=\"" + file.getName() + "\"").append("\r\n");
												sb.append("Content-Type:image/pjpeg\r\n");
												sb.append("\r\n");
												dos.write(sb.toString().getBytes());
												if (!picPath.equals("")) {
													// The photo is decoded again at reduced size and
													// encoded in memory as JPEG at quality 100. The
													// bytes sent are this compressed copy, not the file
													// on disk.
													Bitmap smallBitmap = ImageCompression.getSmallBitmap(picPath);
													ByteArrayOutputStream bos = new ByteArrayOutputStream();
													smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
													InputStream is = new ByteArrayInputStream(bos.toByteArray());
													byte[] bytes = new byte[1024];
													int len;
													int curLen = 0;
													while ((len = is.read(bytes)) != -1) {
														curLen += len;
														dos.write(bytes, 0, len);
													}
													dos.write("\r\n".getBytes());
													is.close();
												}
											}
											// The closing boundary ends with "--" to mark the end
											// of the multipart body.
											byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();
											dos.write(end_data);
											dos.flush();
											// Reading the response completes the request; the body
											// is read one byte at a time and decoded as UTF-8.
											InputStream input = conn.getInputStream();
											ByteArrayOutputStream sb1 = new ByteArrayOutputStream();
											int ss;
											while ((ss = input.read()) != -1) {
												sb1.write(ss);
											}
											result = sb1.toString("UTF-8");
											Log.e("MineApplicationRefundActivity", "result: " + result);
										} catch (MalformedURLException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										} catch (Exception e) {
											e.printStackTrace();
										} finally {
											if (conn != null)
												conn.disconnect();
										}
										return result;
									}

									@Override
									protected void onPostExecute(Object result) {
										super.onPostExecute(result);
										if (result != null) {
											Ub_makerefundJson mJson = Ub_makerefundJson.readJsonToJson(result.toString());
											if (mJson != null && mJson.getStatus() != null) {
												// Status "1" returns the method index and the
												// server's rfid with RESULT_OK and closes the
												// screen. The server message is shown as a toast
												// whether the request succeeded or not.
												if (mJson.getStatus().compareTo("1") == 0) { // 申请成功 返回结果并关闭页面
													Intent intent = new Intent();
													intent.putExtra("index", index);
													intent.putExtra("rfid", mJson.getRfid());
													setResult(RESULT_OK, intent);
													finish();
												}
												showShortToast(mJson.getMsg() + ""); // 提示
											}
										} else {
											showShortToast("请求服务器失败");
										}
									}
								});
			} else {
				showShortToast("退款金额不能大于最大金额");
			}
			break;
		}
	}

	/**
	 * Created once per process from a random UUID, so every upload shares this separator and it is
	 * unlikely to appear inside field values.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString();

	/** The field's text as an amount, or NaN when it holds none (such as a lone dot or nothing). */
	private static float amount(TextView v) {
		try {
			return Float.valueOf(v.getText().toString());
		} catch (NumberFormatException e) {
			return Float.NaN;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK from the picker is handled; cancelling adds nothing to the list.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TO_SELECT_PHOTO: // 从相册中 选择图片
				// The picker returns the file path in "photo_path". A small bitmap is made from it
				// for the grid, and the path is kept for upload and deletion.
				String picPath = data.getStringExtra("photo_path");
				Bitmap smallBitmap = ImageCompression.getSmallBitmap(picPath);
				RefundImg mRefundImg = new RefundImg(picPath, smallBitmap);
				mList.add(mRefundImg);
				mRefundGirdviewAdapter.setmDatas(mList);
				mRefundGirdviewAdapter.notifyDataSetChanged(); // 刷新
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/* 按键事件监听 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			for (int i = 0; i < mList.size(); i++) {
				if (i != 0) {
					CommAPI.getInstance().deleteFile(mList.get(i).getPath()); // 删除图片
				}
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
