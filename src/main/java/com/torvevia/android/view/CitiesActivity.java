/*
 * Three cascading spinners share one listener. Choosing a province or city swaps the adapters of
 * the spinners below it, and the label shows the three current choices joined. The data are fixed
 * arrays indexed in parallel, so every province needs a matching CITIES row and AREAS block. Back
 * finishes with no result; the OK button hands the joined name back.
 */
package com.torvevia.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;

/**
 * 省市区选择: a province, a city of it and a district of that. "确定" returns the three names joined
 * in the extra "name" with the result code below.
 */
public class CitiesActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	/** The caller compares it; not 0 (RESULT_CANCELED), which a back press gives. */
	public static int resultCode = 1;

	/** 地区数据: CITIES[p] are the cities of PROVINCES[p], AREAS[p][c] the districts of CITIES[p][c]. */
	private static final String[] PROVINCES = { "广东省", "浙江省", "江苏省", "四川省" };
	private static final String[][] CITIES = {
			{ "广州市", "深圳市" },
			{ "杭州市", "宁波市" },
			{ "南京市", "苏州市" },
			{ "成都市", "绵阳市" } };
	private static final String[][][] AREAS = {
			{ { "天河区", "越秀区", "海珠区" }, { "福田区", "南山区", "罗湖区" } },
			{ { "西湖区", "上城区", "拱墅区" }, { "海曙区", "江北区" } },
			{ { "玄武区", "鼓楼区", "秦淮区" }, { "姑苏区", "吴中区" } },
			{ { "锦江区", "武侯区", "青羊区" }, { "涪城区", "游仙区" } } };

	private TextView tv_selectedcity;
	private Spinner mProvince, mCity, mArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys);
		initViews();
		initEvents();
		// init must follow initViews, because it fills the spinners found there.
		init();
	}

	@Override
	protected void initViews() {
		tv_selectedcity = (TextView) findViewById(R.id.tv_selectedcity);
		mProvince = (Spinner) findViewById(R.id.id_province);
		mCity = (Spinner) findViewById(R.id.id_city);
		mArea = (Spinner) findViewById(R.id.id_area);
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		mProvince.setOnItemSelectedListener(this);
		mCity.setOnItemSelectedListener(this);
		mArea.setOnItemSelectedListener(this);
	}

	@Override
	protected void init() {
		mProvince.setAdapter(adapter(PROVINCES));
		// Start with the first province's cities and that province's first city's districts,
		// matching the province spinner's first entry.
		mCity.setAdapter(adapter(CITIES[0]));
		mArea.setAdapter(adapter(AREAS[0][0]));
		tv_selectedcity.setText(getName());
	}

	private ArrayAdapter<String> adapter(String[] names) {
		return new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
	}

	private String getName() {
		// The leading empty string makes + join the three selected Objects as text. Choosing 浙江省,
		// 宁波市 and 海曙区 gives 浙江省宁波市海曙区.
		return "" + mProvince.getSelectedItem() + mCity.getSelectedItem() + mArea.getSelectedItem();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A new province or city refills the lists below it, each starting at its first entry.
		if (parent == mProvince) {
			mCity.setAdapter(adapter(CITIES[position]));
			mArea.setAdapter(adapter(AREAS[position][0]));
		} else if (parent == mCity) {
			// The district list comes from the current province position and the new city
			// position. Province 1 with city 1 gives AREAS[1][1], which holds 海曙区 and 江北区.
			mArea.setAdapter(adapter(AREAS[mProvince.getSelectedItemPosition()][position]));
		}
		tv_selectedcity.setText(getName());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			// Back finishes without setting a result, so the caller receives RESULT_CANCELED.
			finish();
			break;
		case R.id.btn_ok:
			Intent intent = new Intent();
			intent.putExtra("name", getName());
			setResult(resultCode, intent);
			finish();
			break;
		}
	}
}
