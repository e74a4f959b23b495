/*
 * Shows one server-chosen video with its seller's details and plays it on a SurfaceView when
 * tapped. onCreate builds the views, then a background request calls doVideo; onPostExecute stores
 * sid and pathString, fills the seller header and shows the content layout. A tap on the surface
 * calls playVideo, which builds a MediaPlayer whose prepared, buffering, completion and error
 * callbacks all come back to this activity. onPrepared starts a thread that copies the playback
 * position onto the seek bar. If the surface is destroyed while playing, surfaceDestroyed saves
 * the position and surfaceCreated resumes from it.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseShare;
import com.torvevia.android.R;
import com.torvevia.android.json.AuctionJson;
import com.torvevia.android.json.CollectJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

import java.io.IOException;

/**
 * The activity registers itself as every listener the player, surface and views need, so all
 * playback state lives in the fields below and is shared between the UI thread and the seek-bar
 * polling thread.
 */
public class LookActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnBufferingUpdateListener, View.OnClickListener, SurfaceHolder.Callback {
	private final String TAG = "LookActivity";
	private MediaPlayer mediaPlayer; // 媒体播放器
	private SurfaceHolder surfaceHolder; // SurfaceHolder
	private SurfaceView mSurfaceView; // 用于显示视频
	private SeekBar seekBar;
	/**
	 * Video address from the doVideo response; stays null until that response parses, which is why
	 * the surface tap checks it before playing.
	 */
	private String pathString;
	/**
	 * Set true by playVideo and by the polling thread, cleared only in onError; the polling loop
	 * in onPrepared runs while it is true.
	 */
	private boolean isPlaying = false;
	/**
	 * Milliseconds saved by surfaceDestroyed when the surface goes away mid-playback;
	 * surfaceCreated replays from it and resets it, so 0 means there is nothing to resume.
	 */
	private int currentPosition = 0;
	/** The position that playVideo was given; onPrepared seeks to it. */
	private int startPosition = 0;
	private CircleImageView sellerLogo;
	private TextView sellerName;
	private TextView focusnum;
	/**
	 * Seller id from the response, passed to ShopActivity and to doCollect; it is null until the
	 * response arrives.
	 */
	private String sid;

	private AuctionJson mAuctionJson;
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;
	private TextView moreTvName;
	private ImageView look_foucs_iv;
	private TextView look_foucs_tv;
	private RelativeLayout lookRelative;
	private LinearLayout lookLinear;
	private LinearLayout mLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look);
		initViews();
		initEvents();
		init();

		// The request runs off the UI thread and onPostExecute fills the header; mLinearLayout,
		// hidden in initViews, is made visible whatever the outcome, including a null result.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(LookActivity.this);
				// A user id equal to the literal string "null" is sent as "0".
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doVideo(uid);

				showLog(TAG, "----result-----" + result);
				return result;
			}

			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					mAuctionJson = AuctionJson
							.readJsonToSendmsgObject(result.toString());
					if (mAuctionJson != null) {
						sid = mAuctionJson.getSid();
						pathString = mAuctionJson.getAddress();
						sellerName.setText(mAuctionJson.getName());
						String imageURL = mAuctionJson.getImg();
						ImageUtils.loadImage(LookActivity.this,
								"http://media.example/uploads/" + imageURL,
								sellerLogo, AppConfig.ImageUtils_iswifidown);
						focusnum.setText(mAuctionJson.getCount());

						// Only an is_collect of exactly "1" switches the follow icon and text
						// colour; null or any other value keeps the default look.
						if (mAuctionJson.getIs_collect() != null) {
							if (mAuctionJson.getIs_collect().compareTo("1") == 0) {
								look_foucs_iv.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.iconfont_focus));
								look_foucs_tv.setTextColor(LookActivity.this
										.getResources().getColor(R.color.maintab_text_selected_color));
							}
						}
					}
				} else {
					showShortToast("数据加载失败...");
				}

				mLinearLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.more_iv_right).setOnClickListener(this);
		moreTvName = (TextView) findViewById(R.id.more_textview_name);
		findViewById(R.id.more_right_textview).setVisibility(View.VISIBLE);

		mSurfaceView = (SurfaceView) this.findViewById(R.id.mSurfaceView);
		seekBar = (SeekBar) this.findViewById(R.id.seekBar);
		sellerLogo = (CircleImageView) findViewById(R.id.seller_logo);
		sellerName = (TextView) findViewById(R.id.seller_name);
		focusnum = (TextView) findViewById(R.id.focusnum);

		look_foucs_iv = (ImageView) findViewById(R.id.look_foucs_iv);
		look_foucs_tv = (TextView) findViewById(R.id.look_foucs_tv);
		lookRelative = (RelativeLayout) findViewById(R.id.lookRelative);
		lookLinear = (LinearLayout) findViewById(R.id.lookLinear);
		findViewById(R.id.autionIV1).setOnClickListener(this);
		findViewById(R.id.autionIV2).setOnClickListener(this);
		findViewById(R.id.autionIV3).setOnClickListener(this);
	}

	@Override
	protected void initEvents() {
		mSurfaceView.setOnClickListener(this);
		surfaceHolder = mSurfaceView.getHolder();
		surfaceHolder.addCallback(this);// 加入SurfaceHolder回调函数
		// The surface buffer is fixed at 320 by 220 pixels, whatever the size of the view.
		surfaceHolder.setFixedSize(320, 220);// 播放视频分辨率设定
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		seekBar.setOnSeekBarChangeListener(change);
		sellerLogo.setOnClickListener(this);
		sellerName.setOnClickListener(this);
		findViewById(R.id.shareLayout).setOnClickListener(this);
		findViewById(R.id.more_right_textview).setOnClickListener(this);
		findViewById(R.id.sellerLayout).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("看");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		moreTvName.setText("玩游戏赢大奖");
	}

	private SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Progress is in milliseconds because onPrepared sets the bar's max to the duration;
			// for a 60000 ms video, releasing the thumb halfway seeks to 30000. A drag made while
			// the player is not playing is ignored.
			int pro = seekBar.getProgress();
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.seekTo(pro);
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.seller_logo:
		case R.id.seller_name: {
			Bundle bundle = new Bundle();
			bundle.putString("sid", sid);
			startActivityForResult(ShopActivity.class, bundle, 1);
			break;
		}
		case R.id.mSurfaceView:
			// Without a video address from doVideo there is nothing to play.
			if (pathString == null) {
				Toast.makeText(this, "加载视频错误！", Toast.LENGTH_LONG).show();
				break;
			}
			// The placeholder background is replaced by an empty drawable so the video can show
			// through. The surface is then disabled so a second tap cannot start another player;
			// onCompletion or a failed setup enables it again.
			mSurfaceView.setBackgroundDrawable(new BitmapDrawable());
			seekBar.setVisibility(View.VISIBLE);
			mSurfaceView.setEnabled(false);
			playVideo(0); // 播放视频
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.more_iv_right:
		case R.id.more_right_textview:
			Bundle bundle01 = new Bundle();
			bundle01.putString("name", "look");
			startActivityForResult(EventDetailsActivity.class, bundle01, 1);
			break;
		case R.id.shareLayout:
			// Sharing needs the parsed record, so before the response arrives this tap does
			// nothing.
			if (mAuctionJson != null) {
				BaseShare baseShare = new BaseShare(this);
				baseShare.showShare("立码赚", mAuctionJson.getName(),
						mAuctionJson.getImg(), mAuctionJson.getAddress());
			}
			break;
		case R.id.sellerLayout:
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected String doInBackground(Void... params) {
					HttpService mHttpService = new HttpService();
					String uid = CommAPI.getInstance().getUserId(
							LookActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					String result = mHttpService.doCollect("seller", uid, sid);

					Log.i("AdvertisingAdapter", "-------result----:" + result);
					return result;
				}

				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result == null) {
						showShortToast("数据加载失败...");
						return;
					}
					CollectJson mCollectJson = CollectJson
							.readJsonToCollectJsonObject(result.toString());
					if (mCollectJson != null) {
						String status = mCollectJson.getStatus();
						if (status != null) {
							// Only status "1" updates the icon, colour and count, but any parsed
							// response still shows the server's message in a toast.
							if (status.compareTo("1") == 0) {
								look_foucs_iv.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.iconfont_focus));
								look_foucs_tv.setTextColor(LookActivity.this
										.getResources().getColor(R.color.maintab_text_selected_color));
								focusnum.setText(mCollectJson.getCount());
							}
						}
						Toast.makeText(LookActivity.this, mCollectJson.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		// All three prize images open GetPrizeActivity with the same index "1".
		case R.id.autionIV1: {
			Bundle bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			break;
		}

		case R.id.autionIV2: {
			Bundle bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			break;
		}

		case R.id.autionIV3: {
			Bundle bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.i(TAG, "SurfaceHolder 大小被改变");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(TAG, "SurfaceHolder 被创建");
		// A replay happens only when a position above 0 was saved, so the first creation of the
		// surface, or a return after the video finished, waits for a tap.
		if (currentPosition > 0) {
			// 创建SurfaceHolder的时候，如果存在上次播放的位置，则按照上次播放位置进行播放
			playVideo(currentPosition);
			currentPosition = 0;
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(TAG, "SurfaceHolder 被销毁");
		// The player is stopped but not released here; playVideo releases it when the surface
		// comes back. A paused or finished player is left untouched.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				// 销毁SurfaceHolder的时候记录当前的播放位置并停止播放
				currentPosition = this.mediaPlayer.getCurrentPosition();
				this.mediaPlayer.stop();
			}
		}
	}

	/**
	 * Last buffering percentage reported. onCompletion treats 0 as a failed load and skips its
	 * cleanup, and onError resets the value to 0.
	 */
	int percent = 0;

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		this.percent = percent;
		System.out.println("缓冲了的百分比 : " + percent + " %");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		System.out.println("MediaPlayer 出现错误 what : " + what + " , extra : "
				+ extra);
		percent = 0;
		isPlayOver = false;
		isPlaying = false;
		// Returning false makes MediaPlayer also call onCompletion. Because percent was just reset
		// to 0, that completion skips its cleanup.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		System.out.println("装载完成");
		mediaPlayer.start(); // 开始播放
		// Playback begins at the position that was passed to playVideo.
		mediaPlayer.seekTo(startPosition);
		// 初始化seearkbar的最大值
		seekBar.setMax(mediaPlayer.getDuration());

		// Polls the position every 500 ms until isPlaying turns false, which happens only in
		// onError, or until this player is no longer the current one.
		new Thread() {

			public void run() {
				// 对seekbar的进行赋值

				try {
					isPlaying = true;
					while (isPlaying && mediaPlayer == mp) {

						if (mediaPlayer != null) {

							int current = mediaPlayer.getCurrentPosition();

							seekBar.setProgress(current);

						}

						// The 500 ms sleep limits updates to two per second; an interruption lands
						// in the catch block and ends the loop.
						sleep(500);

					}

				} catch (Exception e) {

					e.printStackTrace();

				}

			};

		}.start();
	}

	boolean isPlayOver = false;

	@Override
	public void onCompletion(MediaPlayer mp) {
		// A completion that arrives with no buffering progress is ignored, which includes the
		// completion MediaPlayer sends after onError.
		if (percent > 0) {
			System.out.println("播放完毕了");
			isPlayOver = true;
			// Even with a delay of 0, posting defers the cleanup until after this callback
			// returns, so the player is not released from inside its own listener.
			new android.os.Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					mSurfaceView.setBackgroundDrawable(new BitmapDrawable());
					mSurfaceView.setEnabled(true);
					seekBar.setVisibility(View.GONE);
					if (mediaPlayer != null)
						mediaPlayer.release();// 释放资源
					// Cleared, so surfaceDestroyed and onDestroy leave the released player alone.
					mediaPlayer = null;
					mSurfaceView.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.auction_view));
					lookRelative.setVisibility(View.GONE);
					// After the video finishes, lookRelative is hidden and lookLinear is shown in
					// its place.
					lookLinear.setVisibility(View.VISIBLE);
				}
			}, 0);
		}

	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null)
			mediaPlayer.release();// 释放资源
		super.onDestroy();
	}

	/**
	 * Builds a new player on every call, releasing the one before. It starts in onPrepared once
	 * prepareAsync finishes, at msec.
	 */
	private void playVideo(final int msec) {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			// Stored before prepareAsync because onPrepared reads it to seek once the player is
			// ready.
			startPosition = msec;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流的类型
			mediaPlayer.setDisplay(surfaceHolder);// 设置显示视频的SurfaceHolder
			Log.i(TAG, "开始装载");
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			// pathString must be non-null here: the tap path checks it, and surfaceCreated only
			// replays after an earlier successful start set it.
			mediaPlayer.setDataSource(pathString.trim());
			// prepareAsync returns at once, so the duration logged on the next line is read before
			// preparation finishes.
			mediaPlayer.prepareAsync(); // 准备开始
			System.out.println("视频播放长度 : " + mediaPlayer.getDuration());
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			mSurfaceView.setEnabled(true);
		} catch (SecurityException e) {
			e.printStackTrace();
			mSurfaceView.setEnabled(true);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			mSurfaceView.setEnabled(true);
		} catch (IOException e) {
			// Only IOException tells the user. The other setup failures are just logged. After any
			// of them the surface takes a tap again, to retry.
			Toast.makeText(this, "加载视频错误！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			mSurfaceView.setEnabled(true);
		}

		isPlaying = true;
	}
}
