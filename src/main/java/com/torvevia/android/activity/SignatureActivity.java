/*
 * Edits a signature: the field is prefilled from the "signature" extra, and the "完成" button
 * returns the edited text under the same extra key with RESULT_OK. The back icon closes without
 * setting a result.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;

/**
 * Signature edit screen. The top bar shows the "完成" text button in place of the home icon; it
 * returns the signature to the caller.
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	private EditText mnickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);

		initViews();
		initEvents();
		init();

	}

	/** 获取控件 */
	@Override
	protected void initViews() {
		topTitle = (TextView) this.findViewById(R.id.sencond_top_title);
		topOther = (TextView) this.findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) this.findViewById(R.id.sencond_top_other_iv);

		mnickname = (EditText) this.findViewById(R.id.ed_nickname);
	}

	/** 设置监听 */
	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		topOther.setOnClickListener(this);
		this.findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("修改签名");
		topOther.setText("完成");
		topOtherIv.setVisibility(View.GONE);
		// Without the extra the field keeps its layout default.
		if (getIntent().getStringExtra("signature") != null) {
			mnickname.setText(getIntent().getStringExtra("signature"));
		}
	}

	/** 点击事件 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			// No setResult here, so the caller receives the default RESULT_CANCELED and no
			// signature.
			finish();
			break;
		case R.id.sencond_top_other:
			Intent intent = new Intent();
			// The text is returned even when empty, so the caller may receive "".
			intent.putExtra("signature", mnickname.getText().toString()); // 传递签名
			setResult(RESULT_OK, intent);
			finish();
			break;

		}
	}

}
