/*
 * Shows a text page whose title comes from the "titlename" intent extra and whose body comes from
 * the "about" extra, with a back button and a home button.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;

public class CaptionsActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private TextView textView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_captions);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		textView1 = (TextView) findViewById(R.id.textView1);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		Intent myIntent = getIntent();
		// No fallback is applied here, so a missing "titlename" extra is passed to setText as
		// null.
		String titlename = myIntent.getStringExtra("titlename");
		topTitle.setText(titlename);
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		// A missing "about" extra leaves the body empty.
		if (myIntent.getStringExtra("about") != null) {
			textView1.setText(myIntent.getStringExtra("about"));
		} else {
			textView1.setText("");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();

			break;

		case R.id.sencond_top_other_iv:// HOME
			// The home button calls BaseApplication.finishActivity and then opens MainTabActivity.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}
	}

}
