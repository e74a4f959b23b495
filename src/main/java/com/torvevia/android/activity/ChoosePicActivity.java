/*
 * Lets the user pick a photo from the gallery or take one with the camera. onClick starts the
 * matching activity with its request code. onActivityResult writes the photo to a timestamped file
 * in the cache directory and returns its path. The activity finishes after every result, whether
 * it succeeded or not.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片: a bottom sheet that picks a photo from the gallery or takes one with the camera. The
 * photo is copied into the app's cache, and RESULT_OK carries that copy's path as "photo_path",
 * so the caller may delete it. Cancelling anywhere returns no path.
 */
public class ChoosePicActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The request codes tell onActivityResult how to read the returned data: a gallery URI or the
	 * camera's bitmap.
	 */
	private static final int PICK_PHOTO = 1; // 相册
	private static final int TAKE_PHOTO = 2; // 拍照

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_pic_layout);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.btn_pick_photo).setOnClickListener(this);
		findViewById(R.id.btn_take_photo).setOnClickListener(this);
	}

	@Override
	protected void init() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pick_photo:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					PICK_PHOTO);
			break;
		case R.id.btn_take_photo:
			// Without EXTRA_OUTPUT the camera returns the picture as the "data" bitmap.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
			break;
		}
	}

	/** A touch outside the sheet cancels. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			// The name uses the current time in milliseconds, so two picks made in the same
			// millisecond would share one file.
			File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
			try {
				OutputStream out = new FileOutputStream(file);
				// The camera bitmap is re-encoded as JPEG at quality 100.
				if (requestCode == TAKE_PHOTO) {
					((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
				} else {
					// A gallery image is copied byte for byte, in its own format, even though the
					// file name ends in .jpg.
					InputStream in = getContentResolver().openInputStream(data.getData());
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					in.close();
				}
				out.close();
				Intent intent = new Intent();
				intent.putExtra("photo_path", file.getAbsolutePath());
				setResult(RESULT_OK, intent);
			} catch (Exception e) {
				// The partial file is deleted and no result is set, so the caller sees
				// RESULT_CANCELED.
				file.delete();
				showShortToast("图片读取失败");
			}
		}
		finish();
	}
}
