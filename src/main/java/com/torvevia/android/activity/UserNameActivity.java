/*
 * Edits a nickname. The current name arrives in the "name" extra; tapping the top-right text
 * returns a non-empty name to the caller in the "name" extra with RESULT_OK.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;

/**
 * 设置昵称
 * */
public class UserNameActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private EditText mnickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_name);
		initViews();
		initEvents();
		init();

	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		mnickname = (EditText) findViewById(R.id.ed_nickname);
	}

	@Override
	protected void initEvents() {
		topOther.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.image_clean).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("修改昵称");
		topOther.setText("完成");

		// Without the extra, the field keeps its layout text.
		if (getIntent().getStringExtra("name") != null) {
			mnickname.setText(getIntent().getStringExtra("name")); // 昵称
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_clean:
			mnickname.setText("");// 清空昵称
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other:
			// An empty field shows a toast and keeps the screen open. Text of only spaces counts
			// as non-empty and is returned as it is.
			if (mnickname.getText().toString() == null || mnickname.getText().toString().equals("")) {
				showShortToast("请输入昵称");
			} else {

				Intent intent = new Intent();
				intent.putExtra("name", mnickname.getText().toString()); // 传递昵称
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		default:
			break;
		}

	}
}
