/*
 * Holds app-wide constants: the request codes passed with startActivityForResult, string tokens
 * grouped by topic in nested classes, and two mutable static fields.
 */
package com.torvevia.android.util;

/**
 * Each request code has its own value, so a result handler can tell which screen replied; a new
 * code needs a value not used below.
 */
public class AppConfig {

	// 注册-> 看到已发送的短信
	public static final int REQUESTCODE_RegisterSecondActivity = 1;
	// 注册->成功
	public static final int REQUESTCODE_RegisterSuccessActivity = 2;
	// 注册->失败（跳到注册主页注册）
	public static final int REQUESTCODE_RegisterDefeatActivity = 3;
	// 注册一输入手机 -> 看到已发送的短信
	public static final int REQUESTCODE_RegisterFirstActivity = 4;
	// 登陆
	public static final int REQUESTCODE_LoginActivity = 5;
	// 登陆界面 -> 忘记密码
	public static final int REQUESTCODE_ForgotpwdActivity = 6;
	// 忘记密码（成功后） ->修改密码
	public static final int REQUESTCODE_UpdatepwdActivity = 7;
	// 注册->设置
	public static final int REQUESTCODE_SetingActivity = 8;
	// 我的爱购 -> 缴费
	public static final int REQUESTCODE_MinePaymentActivity = 9;
	// 购物车(部分地址) -> 创建收货地址
	public static final int REQUESTCODE_CreatShippingAddressActivity = 10;
	// 购物车 -> 收货地址
	public static final int REQUESTCODE_ShippingAddressActivity = 11;
	// 购物车->支付（易得松）
	public static final int REQUESTCODE_OrderPayTorveViaActivity = 12;
	// 设置->昵称
	public static final int REQUESTCODE_UserNameActivity = 13;
	// 设置->修改基本信息
	public static final int REQUESTCODE_MineBasicInformationUpateActivity = 14;
	// 设置->基本信息
	public static final int REQUESTCODE_MineBasicInformationActivity = 15;
	// 设置->预算余额
	public static final int REQUESTCODE_MineMoneyBalanceActivity = 16;
	// 设置->预算金手势密码
	public static final int REQUESTCODE_SetingPayPwdActivity = 17;
	// 设置->(修改支付密码)
	public static final int REQUESTCODE_UpdatePayPwdActivity = 18;
	// 我的爱购->明细
	public static final int REQUESTCODE_OrderDetailsActivity = 19;
	// 我的爱购->退款申请
	public static final int REQUESTCODE_MineApplicationRefundActivity = 20;
	// 众筹->关心捐赠
	public static final int REQUESTCODE_CaringDonationActivity = 21;
	// 众筹->详情
	public static final int REQUESTCODE_CaringDetailsActivity = 22;
	// 购物车->（支付完成）->填写物流
	public static final int REQUESTCODE_FillLogisticsActivity = 23;
	// 我的爱购(退款,退货)->查看退款详情
	public static final int REQUESTCODE_MineRefundDetailsActivity = 24;
	// 设置->预算金(提现到预算余额)
	public static final int REQUESTCODE_MineMoneyCashAccountAcitivity = 25;
	// 设置->预算余额(预算金充值)
	public static final int REQUESTCODE_MineMoneyChargeActivity = 26;
	// 设置->预算余额(提现到第三方)
	public static final int REQUESTCODE_MineMoneyCashActivity = 27;
	// 设置->预算余额
	public static final int REQUESTCODE_MineMoneyActivity = 28;
	// 设置->收藏
	public static final int REQUESTCODE_MineCollectActivity = 30;
	// 设置->消息->（活动消息）活动信息
	public static final int REQUESTCODE_EventInformationActivity = 31;
	// 设置->消息->（系统消息）系统信息
	public static final int REQUESTCODE_SystemInformationActivity = 32;

	/**
	 * These nested classes are inner classes, but their String fields are compile-time constants,
	 * so they are read as AppConfig.CashPayType.Wxzf without any instance.
	 */
	public class CashPayType {
		/** 微信 */
		public static final String Wxzf = "wxzf";
		/** 支付宝 */
		public static final String Zfb = "zfb";
		/** 财付通 */
		public static final String Cft = "cft";
		/** 银联支付 */
		public static final String Yzzf = "yzzf";

	}

	public class PayPwdType {
		public static final String EDIT = "edit";
		public static final String CONFIRM = "confirm";
	}

	/**
	 * Six order filters; each value is the lower-case form of its name, e.g. NoPay is "nopay".
	 */
	public class Orders {
		public static final String NoPay = "nopay";
		public static final String NoDeliver = "nodeliver";
		public static final String NoReceive = "noreceive";
		public static final String Receive = "receive";
		public static final String Back = "back";
		public static final String All = "all";
	}

	/**
	 * Three rating levels, stored as lower-case words.
	 */
	public class Appraise {
		public static final String Good = "good";
		public static final String Mid = "mid";
		public static final String Bad = "bad";
	}

	public class Sex {
		public static final String MAN = "man";
		public static final String WOMEN = "women";
		public static final String SECRET = "secret";
	}

	public class Collect {
		public static final String GOODS = "goods";
		public static final String SELLER = "seller";
		/**
		 * EVENTS holds the singular "event", the same string as MsgType.Event, so a value alone
		 * does not tell these two groups apart.
		 */
		public static final String EVENTS = "event";
	}

	public class Privateset {
		public static final String Ty = "ty";
		public static final String Msg = "msg";
	}

	public class MsgType {
		public static final String Event = "event";
		public static final String System = "system";
	}

	/**
	 * Non-final static, so any code can change it and every later reader in the process sees the
	 * new value; it starts false.
	 */
	public static boolean ImageUtils_iswifidown = false;
	/**
	 * Also a mutable static; it starts at 0 and, like the flag above, lasts only as long as the
	 * process.
	 */
	public static int IsChanged = 0;

}
