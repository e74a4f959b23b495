/*
 * Passes "rob" as the mode to EventsGiftgridAdapter and adds nothing else, so all drawing comes
 * from that parent class.
 */
package com.torvevia.android.adapter;

import android.content.Context;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.entity.Entity;

import java.util.List;

/**
 * 抢、摇一摇的奖品列表适配器: the rules screen's prize grid in its rob/wave mode (the prize image,
 * or the coupon picture with pprice when is_coupon is not "0", and the name).
 */
public class GiftgridAdapter extends EventsGiftgridAdapter {

	public GiftgridAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas, "rob");
	}
}
