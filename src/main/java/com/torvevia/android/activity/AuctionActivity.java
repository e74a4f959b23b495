/*
 * Shows an auction page: a background request to HttpService.doVideo returns a JSON record that
 * fills the seller name, logo, follower count and follow state, and supplies the video address and
 * the seller id. Tapping the surface calls playVideo, which builds a MediaPlayer and prepares it
 * asynchronously. onPrepared then starts playback and runs a polling thread that copies the
 * position into the seek bar. onCompletion, which also follows an error, releases the player and
 * re-enables the surface. surfaceDestroyed stops a playing video and saves its position in
 * currentPosition, and surfaceCreated resumes from that position through playVideo. Tapping the
 * seller layout sends a follow request and updates the follow icon and count.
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

public class AuctionActivity extends BaseActivity implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnBufferingUpdateListener, View.OnClickListener, SurfaceHolder.Callback {
	/**
	 * Log tag shared by the surface and playback callbacks.
	 */
	private final String TAG = "AuctionActivity";
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private SurfaceView mSurfaceView;
	/**
	 * The current player: null until the first tap, and null again after onCompletion releases it.
	 * The polling thread started in onPrepared compares against this field to decide when to stop.
	 */
	private MediaPlayer mediaPlayer;
	private SurfaceHolder surfaceHolder;
	private boolean isPlaying = false;
	private SeekBar seekBar;
	/**
	 * Position in milliseconds saved by surfaceDestroyed; 0 means there is nothing to resume when
	 * the surface comes back.
	 */
	private int currentPosition = 0;
	/** The position that playVideo was given; onPrepared seeks to it. */
	private int startPosition = 0;
	/**
	 * Video address from the doVideo response; null until that response is parsed, and onClick
	 * refuses to play while it is null.
	 */
	private String pathString;
	private LinearLayout mLinearLayout;
	private CircleImageView sellerLogo;
	private TextView sellerName;
	private TextView focusnum;
	private ImageView look_foucs_iv;
	private TextView look_foucs_tv;
	private AuctionJson mAuctionJson;
	/**
	 * Seller id from the same response, sent to ShopActivity and to the follow request.
	 */
	private String sid;
	private TextView moreTvName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auction);
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {

				String uid = CommAPI.getInstance().getUserId(AuctionActivity.this);
				// A stored user id of the text "null" counts as no user, so the server is sent
				// "0".
				if(uid.compareTo("null")==0){
					uid = "0";
				}
				
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doVideo(uid);
				showLog(TAG, "----result-----" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A null result means the request failed; only then is the failure toast shown.
				if (result != null) {
					mAuctionJson = AuctionJson.readJsonToSendmsgObject(result
							.toString());
					if (mAuctionJson != null) {
						sid = mAuctionJson.getSid();
						pathString = mAuctionJson.getAddress();
						sellerName.setText(mAuctionJson.getName());
						String imageURL = mAuctionJson.getImg();
						ImageUtils.loadImage(AuctionActivity.this,"http://app-server.example/uploads/" + imageURL,sellerLogo,
								AppConfig.ImageUtils_iswifidown);
						focusnum.setText(mAuctionJson.getCount());
						// An is_collect value of "1" means the user already follows the seller, so
						// the focus icon and text take the selected look.
						if (mAuctionJson.getIs_collect() != null
								&& mAuctionJson.getIs_collect().compareTo("1") == 0) {
							look_foucs_iv.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.iconfont_focus));
							look_foucs_tv.setTextColor(getResources().getColor(
									R.color.maintab_text_selected_color));
						}
					}
					// The layout that initViews hid is shown once any response has arrived.
					mLinearLayout.setVisibility(View.VISIBLE);
				} else {
					showShortToast("数据加载失败...");
				}
			}

		});
	}


	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Kept hidden until the seller data has loaded in onCreate.
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.more_iv_right).setOnClickListener(this);
		moreTvName = (TextView) findViewById(R.id.more_textview_name);
		findViewById(R.id.more_right_textview).setVisibility(View.VISIBLE);

		mSurfaceView = (SurfaceView) findViewById(R.id.mSurfaceView);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		sellerLogo = (CircleImageView) findViewById(R.id.seller_logo);
		sellerName = (TextView) findViewById(R.id.seller_name);
		focusnum = (TextView) findViewById(R.id.focusnum);

		look_foucs_iv = (ImageView) findViewById(R.id.look_foucs_iv);
		look_foucs_tv = (TextView) findViewById(R.id.look_foucs_tv);

	}
	

	@Override
	protected void initEvents() {
		mSurfaceView.setOnClickListener(this);
		surfaceHolder = mSurfaceView.getHolder();
		// Registers this activity for surfaceCreated and surfaceDestroyed, which pause and resume
		// playback.
		surfaceHolder.addCallback(this); // 添加监听事件
		surfaceHolder.setFixedSize(320, 220); // 嵌入分辨率
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Seeks are applied only when the user lets go of the thumb; see the change listener
		// below.
		seekBar.setOnSeekBarChangeListener(change);
		sellerLogo.setOnClickListener(this);
		sellerName.setOnClickListener(this);
		findViewById(R.id.shareLayout).setOnClickListener(this);
		findViewById(R.id.more_right_textview).setOnClickListener(this);
		findViewById(R.id.sellerLayout).setOnClickListener(this);
		findViewById(R.id.autionIV1).setOnClickListener(this);
		findViewById(R.id.autionIV2).setOnClickListener(this);
		findViewById(R.id.autionIV3).setOnClickListener(this);
	}

	@Override
	protected void init() {

		// The title bar shows the home icon in place of the text button.
		topTitle.setText("拍");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		moreTvName.setText("玩游戏赢大奖");
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();

			break;
		case R.id.sencond_top_other_iv:// HOME
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.more_iv_right:
		case R.id.more_right_textview:
			// 跳向更多
			bundle = new Bundle();
			bundle.putString("name", "aution");
			startActivityForResult(EventDetailsActivity.class, bundle, 1);
			break;
		case R.id.seller_logo:
		case R.id.seller_name:
			bundle = new Bundle();
			bundle.putString("sid", sid);
			startActivityForResult(ShopActivity.class, bundle, 1);
			break;
		// The surface is disabled so further taps cannot create a second player. onCompletion, or
		// a failed setup in playVideo, enables it again. Without a video address from doVideo
		// there is nothing to play.
		case R.id.mSurfaceView:
			if (pathString == null) {
				Toast.makeText(this, "加载视频错误！", Toast.LENGTH_LONG).show();
				break;
			}
			// Replaces the auction_view image that onCompletion leaves on the surface, so the
			// image no longer covers the video.
			mSurfaceView.setBackgroundDrawable(new BitmapDrawable());
			seekBar.setVisibility(View.VISIBLE);
			mSurfaceView.setEnabled(false);
			playVideo(0);
			break;
		case R.id.shareLayout:
			if (mAuctionJson != null) {
				new BaseShare(this).showShare("立码赚",
						mAuctionJson.getName() , mAuctionJson.getImg(),
						mAuctionJson.getAddress());
			}
			break;
		case R.id.sellerLayout:
			// Follow request for this seller, sent with the sid from the doVideo response.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected String doInBackground(Void... params) {
					HttpService mHttpService = new HttpService();
					String uid = CommAPI.getInstance()
							.getUserId(AuctionActivity.this);
					if(uid.compareTo("null")==0){
						uid = "0";
					}
					String result = mHttpService.doCollect("seller", uid, sid);
					Log.i("AdvertisingAdapter", "-------result----:" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						CollectJson mCollectJson = CollectJson
								.readJsonToCollectJsonObject(result.toString());
						if (mCollectJson != null) {
							String status = mCollectJson.getStatus();
							// Status "1" means the follow succeeded; the icon, text colour and
							// count are then updated from the reply. The server's message is shown
							// as a toast whether or not the follow succeeded.
							if (status != null && status.compareTo("1") == 0) {
								// 已关注
								look_foucs_iv
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.iconfont_focus));
								look_foucs_tv
										.setTextColor(getResources().getColor(
												R.color.maintab_text_selected_color));
								focusnum.setText(mCollectJson.getCount());
							}
							Toast.makeText(AuctionActivity.this,
									mCollectJson.getMsg(), Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						showShortToast("数据加载失败...");
					}
				}

			});
			break;
		// All three prize images open GetPrizeActivity with index "1".
		case R.id.autionIV1:
			bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			
			break;
		case R.id.autionIV2:
			bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			
			break;
		case R.id.autionIV3:
			bundle = new Bundle();
			bundle.putString("index", "1");
			startActivityForResult(GetPrizeActivity.class, bundle, 1);
			
			break;
		default:
			break;
		}
	}

	/**
	 * Progress is in milliseconds, because onPrepared sets the maximum to the video duration.
	 */
	private SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// 当进度条停止修改的时候触发
			// 取得当前进度条的刻度
			int progress = seekBar.getProgress();
			// A seek is made only while a player exists and is playing; when paused or stopped,
			// the thumb moves but the position does not change.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				// 设置当前播放的位置
				mediaPlayer.seekTo(progress);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// 当进度条开始修改的时候触发
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// 原生进度条状态改变的时候触发
			// 第二个参数：当前进度条的刻度
			// 第三个参数：如果是用户改变的返回true 否则返回false
		}
	};

	/*
	 * SurfaceHolder 被修改的时候回调
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.i(TAG, "SurfaceHolder 大小被改变");
	}

	/*
	 * SurfaceHolder 被创建的时候回调
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(TAG, "SurfaceHolder 被创建");
		// Resumes only after surfaceDestroyed has saved a position. Zeroing it afterwards keeps a
		// later surface creation from replaying. For example, a stop at 42000 ms gives
		// playVideo(42000), and onPrepared then seeks to 42000.
		if (currentPosition > 0) {
			playVideo(currentPosition);
			currentPosition = 0;
		}
	}

	/*
	 * SurfaceHolder 被销毁的时候回调
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(TAG, "SurfaceHolder 被销毁");
		// The player is only stopped here, not released; playVideo releases it before creating the
		// next one.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				currentPosition = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
			}
		}
	}

	/*
	 * 错误监听器设置
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		System.out.println("MediaPlayer 出现错误 what : " + what + " , extra : "
				+ extra);
		// Returning false makes MediaPlayer call onCompletion after an error. Zeroing percent
		// marks that call as no real completion; it still resets the surface for another try.
		percent = 0;
		isPlayOver = false;
		isPlaying = false;

		return false;
	}

	/*
	 * 视频装载完成监听器
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		System.out.println("装载完成");
		mediaPlayer.start();
		// 按照初始位置播放
		mediaPlayer.seekTo(startPosition);
		// The seek bar maximum becomes the duration in milliseconds, so bar progress and player
		// position share one scale.
		seekBar.setMax(mediaPlayer.getDuration());
		// Polls the playback position every 500 ms for as long as isPlaying stays true and this
		// player is the current one.
		new Thread() {
			@Override
			public void run() {
				try {
					isPlaying = true;
					while (isPlaying && mediaPlayer == mp) {
						int current = 0;
						if (mediaPlayer != null) {
							current = mediaPlayer.getCurrentPosition();
							seekBar.setProgress(current);
						}
						sleep(500);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * isPlayOver is set when playback completes after buffering was reported, and cleared on
	 * error. percent holds the last buffering percentage, and 0 means none reported yet.
	 */
	boolean isPlayOver = false;
	int percent = 0;

	@Override
	public void onCompletion(MediaPlayer mp) {
		System.out.println("播放完毕了");
		// Without a buffering report (as in the call that follows onError) it is no real
		// completion, but the surface is reset all the same so the video can be played again.
		isPlayOver = percent > 0;
		// The reset is posted to run after this callback returns, on the looper of the thread that
		// called onCompletion.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// 播放完成显示背景
						mSurfaceView.setBackgroundDrawable(new BitmapDrawable());
						mSurfaceView.setEnabled(true);
						seekBar.setVisibility(View.GONE);

						// The player is released and the field cleared, so surfaceDestroyed and
						// onDestroy leave it alone.
						if (mediaPlayer != null) {
							// 释放掉mediaPlayer对象
							mediaPlayer.release();
							mediaPlayer = null;
						}
						mSurfaceView.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.auction_view));// 完成后显示的图片
					}
				}, 0);
	}

	/*
	 * 缓冲监听器设置
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		this.percent = percent;
		System.out.println("缓冲了的百分比 : " + percent + " %");
	}

	@Override
	protected void onDestroy() {
		// Releases a player that is still held, for example one left stopped by surfaceDestroyed;
		// after onCompletion the field is already null.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * 播放视频
	 */
	private void playVideo(int currentPostion) {

		try {
			// The player before, stopped when the surface went, is released first.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			// Stored so that onPrepared, which runs later, knows where to seek.
			startPosition = currentPostion;
			// 根据指定的路径播放视频
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDisplay(surfaceHolder);
			Log.i(TAG, "开始装载");
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			// Surrounding whitespace in the server-supplied address is removed before it is used.
			mediaPlayer.setDataSource(pathString.trim());
			// Returns at once; onPrepared or onError follows when loading ends.
			mediaPlayer.prepareAsync();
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
			// Only an I/O failure is reported to the user. The other exceptions are just logged.
			// After any of them the surface takes a tap again, to retry.
			Toast.makeText(this, "加载视频错误！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			mSurfaceView.setEnabled(true);
		}
		isPlaying = true;
	}

}
