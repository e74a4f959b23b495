/*
 * Sends every server request the app makes as a form-encoded HTTP POST to a page under one base
 * address, and returns the raw response body as a string. Each public do* method puts its
 * arguments into an ordered list of name/value pairs, either inline or through a private
 * set*HttpClient helper. It then passes that list, with a page name from the instance fields, to
 * doPost. doPost joins hostURL with the page name and sends the list as a UTF-8 body on a client
 * made only for that call. It returns the body only on status 200; every other outcome gives null.
 */
package com.torvevia.android.net;

import android.util.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 连接网络
 */
public class HttpService {
	/**
	 * A compile-time constant that, unlike hostURL, ignores the torvevia.host property, so
	 * changing that property leaves this value as written.
	 */
	public static final String HttpUrl = "http://api.example/uploads/";//根目录
	/**
	 * Computed once, when the class is initialised: the torvevia.host system property, or the
	 * built-in host when it is unset, followed by the fixed route prefix. Every request URL is
	 * this string plus one page name, e.g. doPost(loginURL) targets hostURL + "login.html".
	 * Setting the property after the class has loaded has no effect. A property value ending in a
	 * slash produces a doubled slash before index.php.
	 */
	public static final String hostURL = System.getProperty("torvevia.host", "http://api.example") + "/index.php/Home/Index/";//网址
	/**
	 * The page names below are package-private, non-static and non-final, so each instance has its
	 * own copy and same-package code can reassign them. Each is a bare path relative to hostURL,
	 * with no leading slash, because doPost concatenates it directly after hostURL's trailing
	 * slash.
	 */
	String loginURL = "login.html";//登陆
	String thirdlogin = "third_login.html";//第三方登陆
	String sendmsgURL = "sendmsg.html";//发送手机验证码
	String registerURL = "register.html";//注册
	String cregisterURL = "cregister.html";//注册下一页
	String homepageURL = "home.html";//首页
	String collectURL = "collect.html";//收藏品
	String joineventURL = "joinevent.html";//即将开拍，点击去看看
	String eacheventURL = "eachevent.html";//即将开拍具体某个事件
	String grabredURL = "grabred.html";//红包是否出现
	String videoURL = "video.html";//视频
	String prizelistURL = "prizelist.html";//奖品列表
	String gamelistURL = "gamelist.html";//一元抢页面
	String grabandyaoURL = "grabandyao.html";//一元抢页面摇一摇
	String sellrank = "sellrank.html";//销量排行榜
	/**
	 * Two methods post here: doNotedetail1 with nid and gid, and doNotedetail2 with nid alone.
	 */
	String notedetail = "notedetail.html";//奖报详情
	String gooddetail = "gooddetail.html";//我的收藏里的商品详情
	String lbnote = "lbnote.html";//奖报
	String allnote = "allnote.html";//消息
	String salemsg = "salemsg.html";//我 要 买
	String appraise = "appraise.html";//综合评价
	String add_appraise = "add_appraise.html";//添加评价
	String lovelist = "lovelist.html";//爱心捐赠
	String lovedetail = "lovedetail.html";//爱心捐赠详情
	String user_center = "user_center.html";//我的
	String us_home = "us_home.html";//个人中心
	String us_changepwd = "us_changepwd.html";//更改密码
	String us_changepay = "us_changepay.html";//更改支付密码
	String um_changemsg = "um_changemsg.html";//修改个人信息
	String add_receive = "add_receive.html";//添加收货地址
	String show_receive = "show_receive.html";//显示收货地址
	String del_receive = "del_receive.html";//删除收货地址
	String show_onereceive = "show_onereceive.html";//显示单个收货地址
	String edit_receive = "edit_receive.html";//编辑收货地址
	String edit_default = "edit_default.html";//编辑默认收货地址
	String msg_all = "msg_all.html";//阅读信息
	String msg_look = "msg_look.html";//阅读信息进入消息
	String msg_del = "msg_del.html";//删除消息
	String us_prize = "us_prize.html";//个人中心里的奖反
	String user_collect = "user_collect.html";//收藏
	String hotevent = "hotevent.html";//热门获取
	String us_forgetpwd = "us_forgetpwd.html";//忘记密码
	String eachevent_more = "eachevent_more.html";//详情事件
	String um_index = "um_index.html";//修改个人信息
	String um_setpaypwd = "um_setpaypwd.html";//设置支付密码
	String um_pwd = "um_pwd.html";//找回密码
	String uo_myorder = "uo_myorder.html";//我的兑换
	String help = "help.html";//问题反馈
	String us_question = "us_question.html";//常见问题
	String um_mymsg = "um_mymsg.html";//修改个人信息的进入页面
	String prizedetail = "prizedetail.html";//抢吧奖品列表
	String pay_initorder = "pay_initorder.html";//支付初始化
	String make_order = "make_order.html";//支付详情
	String my_orderdetail = "uo_myorderdetail.html";//我的兑换订单详情
	String ub_makerefund = "ub_makerefund.html";//申请售后
	String ub_refundlist = "ub_refundlist.html";//售后列表
	String ub_refunddetail = "ub_refunddetail.html";//售后详情
	String uo_yzpaying = "uo_yzpaying.html";//云赚令支付
	String uo_remind = "uo_remind.html";//提醒发货
	String shop = "shop.html";//我的兑换--夺宝
	String uo_delorder = "uo_delorder.html";//删除订单
	String shop_detail = "shop_detail.html";//积分商城里的详细商品
	String event_sell = "event_sell.html";//卖场--轮播图
	String uo_confirm = "uo_confirm.html";//我的兑换确认付款
	String donation = "donation.html";//捐赠
	String aboutyz = "aboutyz.html";//关于云赚
	String uc_withdraw = "uc_withdraw.html";//余额提现
	String ub_edit = "ub_edit.html";//编辑申请售后
	String ub_del = "ub_del.html";//删除申请售后
	String privateset = "privateset.html";//隐私设置
	/**
	 * Shared by doPrivateset_edit_ty and doPrivateset_edit_msg; the two requests differ only in
	 * their type value and in the set of keys they send.
	 */
	String privateset_edit = "privateset_edit.html";//隐私设置相关用的一个地址
	/**
	 * These unlabelled pages are each reached from one do* method below, named after the page,
	 * e.g. out by doOut and l_build_no by doL_build_no.
	 */
	String ub_addfreight = "ub_addfreight.html";
	String collect_del = "collect_del.html";
	String out = "out.html";
	String tel_change = "tel_change.html";
	String set_defaultpay = "set_defaultpay.html";
	String get_defaultpay = "get_defaultpay.html";
	String build_no = "build_no.html";
	String l_build_no = "l_build_no.html";
	String get_rule = "get_rule.html";
	String redlist = "redlist.html";
	
	// 登录，返回服务器数据
	public String doLogin(String account, String pwd, String cid) {
		// setLoginHttpClient builds the body in a fixed order: account, pwd, cid. A null here
		// comes only from doPost's failure paths, a non-200 status or an exception. Anything the
		// server reports about the login itself has to be read from the returned text.
		String result = null;
		result = doPost(loginURL, setLoginHttpClient(account, pwd, cid));
		return result;
	}
	// 第三方登录，返回服务器数据
	public String thirdpartyLogin(String id, String cid) {
		// Builds the list inline instead of through a helper and sends only id and cid, in that
		// order. Unlike doLogin, the body carries no pwd field.
		String result = null;
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("id", id));
		paramsList.add(new BasicNameValuePair("cid", cid));
		result = doPost(thirdlogin,paramsList);
		return result;
	}
	
	// 发送手机验证码，返回服务器数据
	public String doSendmsg(String tel) {
		// setSendmsgHttpClient returns a one-entry list holding tel. The number is not checked
		// here before it is posted.
		String result = null;
		result = doPost(sendmsgURL, setSendmsgHttpClient(tel));
		return result;
	}
	
	// 注册，返回服务器数据
	public String doRegister(String account) {
		// Sends only account, through setRegisterHttpClient. The password goes later through
		// doCregister; nothing in this class links the two calls or enforces their order.
		String result = null;
		result = doPost(registerURL, setRegisterHttpClient(account));
		return result;
	}

	// 注册下一页面，返回服务器数据
	public String doCregister(String account, String password) {
		// The password argument is sent under the key pwd, not password, which is the same key
		// setLoginHttpClient uses for login.
		String result = null;
		result = doPost(cregisterURL, setCregisterHttpClient(account, password));
		return result;
	}
	
	// 首页，返回服务器数据
	public String doHome(int pages, int judge) {
		// setHomeHttpClient turns both ints into decimal text by appending "", e.g. pages 2 and
		// judge 0 post pages=2&judge=0. A negative value such as -1 is sent unchanged as "-1".
		String result = null;
		result = doPost(homepageURL, setHomeHttpClient(pages, judge));
		return result;
	}
	
	// 收藏品，返回服务器数据
	public String doCollect(String type, String uid, String id) {
		// Keys go in the order type, uid, id. doCollect_del sends the same three values in the
		// order uid, id, type, to a different page.
		String result = null;
		result = doPost(collectURL, setCollectHttpClient(type, uid, id));
		return result;
	}

	// 即将开拍，点击去看看,返回服务器数据
	public String doJoinevent(String eid, String uid) {
		// setJoineventHttpClient builds exactly the same eid and uid list as doGetEachevent; only
		// the page name differs between the two requests.
		String result = null;
		result = doPost(joineventURL, setJoineventHttpClient(eid, uid));
		return result;
	}

	// 即将开拍具体某个事件，返回服务器数据
	public String doGetEachevent(String eid, String uid) {
		String result = null;
		// Every call creates a new list, so no parameter list is ever shared between requests,
		// even when calls run on different threads.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("eid", eid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(eacheventURL, paramsList);
		return result;
	}

	// 视频，返回服务器数据
	public String doVideo(String uid) {
		String result = null;
		// The body is the single pair uid; the server is the only thing that gives it any meaning.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(videoURL, paramsList);
		return result;
	}

	// 热门
	public String doHotEvent() {
		String result = null;
		// The list stays empty, so UrlEncodedFormEntity produces an empty body. The request is
		// still a POST with the form content type, never a GET.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(hotevent, paramsList);
		return result;
	}
	
	// 忘记密码
	public String doUsForgetpwd(String account,String newpwd) {
		String result = null;
		// Sends only account and newpwd. The request itself carries no uid and no verification
		// code.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("account", account));
		paramsList.add(new BasicNameValuePair("newpwd", newpwd));
		result = doPost(us_forgetpwd, paramsList);
		return result;
	}
	
	// 详情事件
	public String doEachEventMore(String eid, String uid, int page, String sid) {
		String result = null;
		// page is converted with page + "", e.g. page 1 posts page=1. The four keys go in the
		// order eid, uid, page, sid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("eid", eid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("page", page + ""));
		paramsList.add(new BasicNameValuePair("sid", sid));
		result = doPost(eachevent_more, paramsList);
		return result;
	}
	
	// 红包出现，返回服务器数据
	public String doGrabredURL(String uid) {
		// Despite the URL suffix in its name, this returns the response body from doPost, not an
		// address.
		String result = null;
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(grabredURL, paramsList);
		return result;
	}

	// 列表显示，返回服务器数据
	public String doGamelistURL(String type) {
		String result = null;
		// type is passed through as given; doListofPrizes sends the same one-key body to a
		// different page.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		result = doPost(gamelistURL, paramsList);
		return result;
	}

	// 摇一摇，返回服务器数据
	public String doGrabandyao(String type, String uid) {
		String result = null;
		// Same type key as doGamelistURL plus uid, posted to the shake page instead of the list
		// page.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(grabandyaoURL, paramsList);
		return result;
	}
	
	// 列表显示，奖品显示列表，返回服务器数据
	public String doListofPrizes(String type) {
		String result = null;
		// Same shape as doGamelistURL; only the target page, prizelistURL, differs.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		result = doPost(prizelistURL, paramsList);
		return result;
	}
	
	//一元抢页面--奖品列表
	public String doPrizedetail(String uid,String gid,String is_coupon) {
		String result = null;
		// is_coupon is already a string, so the caller chooses its text form; nothing here
		// converts from a boolean.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("gid", gid));
		paramsList.add(new BasicNameValuePair("is_coupon", is_coupon));
		result = doPost(prizedetail, paramsList);
		return result;
	}
	
	//销量排行榜
	public String doSellrank() {
		String result = null;
		// Empty body, so the server can only return the same ranking to every caller.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(sellrank, paramsList);
		return result;
	}
	
	//奖报
	public String doLbnote() {
		String result = null;
		// Empty body, like doSellrank and doLovelist.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(lbnote, paramsList);
		return result;
	}
	
	//奖报消息
	public String doAllnote(int page,String uid) {
		String result = null;
		// The int page becomes text by concatenation, e.g. 3 becomes "3", and is placed before
		// uid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("page", page+""));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(allnote, paramsList);
		return result;
	}
	//奖报详情
	public String doNotedetail1(String nid,String gid) {
		// Posts nid then gid to the shared notedetail page; doNotedetail2 hits the same page
		// without gid.
		String result = null;
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("nid", nid));
		paramsList.add(new BasicNameValuePair("gid", gid));
		result = doPost(notedetail, paramsList);
		return result;
	}
	//奖报详情
	public String doNotedetail2(String nid) {
		// Sends nid alone to the same page as doNotedetail1.
		String result = null;
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("nid", nid));
		result = doPost(notedetail, paramsList);
		return result;
	}
	//进入收藏品商品详情
	public String doGooddetail(String id) {
		// The key is id, not gid, although doSalemsg sends gid for its goods page.
		String result = null;
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("id", id));
		result = doPost(gooddetail, paramsList);
		return result;
	}
	//我 要 买
	public String doSalemsg(String gid) {
		String result = null;
		// A single gid pair; nothing is validated before the call.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("gid", gid));
		result = doPost(salemsg, paramsList);
		return result;
	}
	//综合评价
	public String doAppraise(String uid, String sid) {
		String result = null;
		// Keys go as uid then sid; the pair order follows the order of the add calls.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("sid", sid));
		result = doPost(appraise, paramsList);
		return result;
	}
	//支付初始化
	public String doPay_initorder(String gid, String uid) {
		String result = null;
		// gid goes before uid here, while most other methods put uid first.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("gid", gid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(pay_initorder, paramsList);
		return result;
	}
	//支付详情
	public String doMake_order(String uid, String rid, String sid, String gid,
								String good_count, String total_pay, String order_freight) {
		String result = null;
		// All seven values are strings supplied by the caller, including total_pay and
		// order_freight. No amount is computed or checked here, so a total such as "12.50" is
		// posted exactly as formatted.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("rid", rid));
		paramsList.add(new BasicNameValuePair("sid", sid));
		paramsList.add(new BasicNameValuePair("gid", gid));
		paramsList.add(new BasicNameValuePair("good_count", good_count));
		paramsList.add(new BasicNameValuePair("total_pay", total_pay));
		paramsList.add(new BasicNameValuePair("order_freight", order_freight));
		result = doPost(make_order, paramsList);
		return result;
	}
	//我的兑换订单详情
	public String doMy_orderdetail(String uid, String oid) {
		String result = null;
		// The field my_orderdetail holds the page name uo_myorderdetail.html, so the field name
		// and the page name differ.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		result = doPost(my_orderdetail, paramsList);
		return result;
	}
	//添加评价
	public String doAdd_appraise(String sid, String uid, String appraise) {
		String result = null;
		// The parameter appraise hides the field of the same name inside this method, so the
		// string value is sent as form data. The page actually posted to is the field
		// add_appraise.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("sid", sid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("appraise", appraise));
		result = doPost(add_appraise, paramsList);
		return result;
	}
	//爱心捐赠
	public String doLovelist() {
		String result = null;
		// Empty body, like doSellrank.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(lovelist, paramsList);
		return result;
	}
	//爱心捐赠详情
	public String doLovedetail(String lid) {
		String result = null;
		// A single lid pair; doL_build_no also uses the key lid, for a different page.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("lid", lid));
		result = doPost(lovedetail, paramsList);
		return result;
	}
	//我的
	public String doUser_center(String uid) {
		String result = null;
		// Same one-key body as doUs_home; only the page differs.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(user_center, paramsList);
		return result;
	}
	
	//个人中心
	public String doUs_home(String uid) {
		String result = null;
		// Same one-key body as doUser_center, posted to us_home.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(us_home, paramsList);
		return result;
	}
	
	// 修改密码
	public String doUs_changepwd(String uid,String oldpwd,String newpwd){
		String result = null;
		// Both oldpwd and newpwd travel together in one form body, after uid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("oldpwd", oldpwd));
		paramsList.add(new BasicNameValuePair("newpwd", newpwd));
		result = doPost(us_changepwd, paramsList);
		return result;
	}
	
	//收藏
	public String doUser_collect(String type,String uid){
		String result = null;
		// type goes before uid, the opposite of the uid-first order used in most methods.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(user_collect, paramsList);
		return result;
	}
	
	//我的订单
	public String doUo_myorder(String type,String uid){
		String result = null;
		// Same type-then-uid layout as doUser_collect, posted to uo_myorder.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(uo_myorder, paramsList);
		return result;
	}
	
	//个人中心奖品
	public String doUs_prize(String uid,int check){
		String result = null;
		// check is an int converted by concatenation, e.g. 1 posts check=1.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("check", check+""));
		result = doPost(us_prize, paramsList);
		return result;
	}
	//问题反馈
	public String doHelp(String content,String tel){
		String result = null;
		// UTF-8 form encoding turns a space in content into "+" and a non-ASCII character into
		// percent-escaped UTF-8 bytes, e.g. 张 becomes %E5%BC%A0. The server receives the text
		// intact.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("content", content));
		paramsList.add(new BasicNameValuePair("tel", tel));
		result = doPost(help, paramsList);
		return result;
	}
	//常见问题
	public String doUs_question(){
		String result = null;
		// Empty body, like doGet_rule.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(us_question, paramsList);
		return result;
	}
	
	//添加收货地址
	public String doAdd_receive(String uid,String name,String tel,String code,String address,String addressdetail){
		String result = null;
		// Six fields in the order uid, name, tel, code, address, addressdetail; each value is sent
		// exactly as the caller passes it.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("name", name));
		paramsList.add(new BasicNameValuePair("tel", tel));
		paramsList.add(new BasicNameValuePair("code", code));
		paramsList.add(new BasicNameValuePair("address", address));
		paramsList.add(new BasicNameValuePair("addressdetail", addressdetail));
		result = doPost(add_receive, paramsList);
		return result;
	}
	
	//显示收货列表
	public String doShow_receive(String uid){
		String result = null;
		// Lists addresses by uid alone.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(show_receive, paramsList);
		return result;
	}
	
	//编辑默认收货地址
	public String doEdit_default(String newid,String uid){
		String result = null;
		// newid goes before uid, so the body reads newid=…&uid=….
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("newid", newid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(edit_default, paramsList);
		return result;
	}
	
	//显示单个收货列表
	public String doShow_onereceive(String rid){
		String result = null;
		// Only rid is sent, with no uid, for a single address.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("rid", rid));
		result = doPost(show_onereceive, paramsList);
		return result;
	}
	
	//编辑收货地址
	public String doEdit_receive(String rid,String name,String tel,String code,String address,String addressdetail){
		String result = null;
		// Same layout as doAdd_receive except that rid replaces uid as the first key.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("rid", rid));
		paramsList.add(new BasicNameValuePair("name", name));
		paramsList.add(new BasicNameValuePair("tel", tel));
		paramsList.add(new BasicNameValuePair("code", code));
		paramsList.add(new BasicNameValuePair("address", address));
		paramsList.add(new BasicNameValuePair("addressdetail", addressdetail));
		result = doPost(edit_receive, paramsList);
		return result;
	}
	
	//删除收货地址
	public String doDel_receive(String rid){
		String result = null;
		// Deletion is keyed only by rid; no uid goes with it.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("rid", rid));
		result = doPost(del_receive, paramsList);
		return result;
	}
	
	//修改个人信息
	public String doUm_changemsg(String uid,String name,String sex,String birth,String img,String signature){
		String result = null;
		// img is sent as an ordinary text field in the URL-encoded body, not as a file part, so
		// whatever string the caller passes is posted as text.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("name", name));
		paramsList.add(new BasicNameValuePair("sex", sex));
		paramsList.add(new BasicNameValuePair("birth", birth));
		paramsList.add(new BasicNameValuePair("img", img));
		paramsList.add(new BasicNameValuePair("signature", signature));
		result = doPost(um_changemsg, paramsList);
		return result;
	}
	
	//修改个人信息的进入页面
	public String doUm_mymsg(String uid){
		String result=null;
		// Same one-key uid body as doUm_index, posted to um_mymsg.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(um_mymsg, paramsList);
		return result;
	}
	
	//个人资料修改
	public String doUm_index(String uid){
		String result=null;
		// Same body as doUm_mymsg, posted to um_index.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(um_index, paramsList);
		return result;
	}
	
	//设置支付密码
	public String doUm_setpaypwd(String uid,String pwd){
		String result=null;
		// The payment password is sent under the key pwd, next to uid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("pwd", pwd));
		result = doPost(um_setpaypwd, paramsList);
		return result;
	}
	
	//找回密码
	public String doUm_pwd(String type, String uid, String pwd){
		String result=null;
		// type comes first, then uid and pwd, posted to um_pwd.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("pwd", pwd));
		result = doPost(um_pwd, paramsList);
		return result;
	}
	
	//云赚令支付
	public String doUo_yzpaying(String uid,String pwd,String oid,String order_id,String paymoney){
		String result=null;
		// Carries the payment password together with both oid and order_id. paymoney is passed
		// through as the caller formatted it, with no arithmetic done here.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("pwd", pwd));
		paramsList.add(new BasicNameValuePair("oid", oid));
		paramsList.add(new BasicNameValuePair("order_id", order_id));
		paramsList.add(new BasicNameValuePair("paymoney", paymoney));
		result = doPost(uo_yzpaying, paramsList);
		return result;
	}
	
	//提醒发货
	public String doUo_remind(String uid,String sid,String oid,String sname,String order_id){
		String result=null;
		// Five fields in the order uid, sid, oid, sname, order_id.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("sid", sid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		paramsList.add(new BasicNameValuePair("sname", sname));
		paramsList.add(new BasicNameValuePair("order_id", order_id));
		result = doPost(uo_remind, paramsList);
		return result;
	}
	
	//删除订单
	public String doUo_delorder(String uid,String oid){
		String result=null;
		// uid and oid, posted to uo_delorder.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		result = doPost(uo_delorder, paramsList);
		return result;
	}
	
	//申请售后
	public String doUb_makerefund(String uid,String oid,String type,String reason,String remark,String money,String photo){
		String result=null;
		// Seven fields. photo, like img in doUm_changemsg, travels as a text value in the form
		// body.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("reason", reason));
		paramsList.add(new BasicNameValuePair("remark", remark));
		paramsList.add(new BasicNameValuePair("money", money));
		paramsList.add(new BasicNameValuePair("photo", photo));

		result = doPost(ub_makerefund, paramsList);
		return result;
	}
	
	//我的兑换--夺宝
	public String doShop(String uid,String sid,int page){
		String result=null;
		// page is an int converted to text and added last, after uid and sid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("sid", sid));
		paramsList.add(new BasicNameValuePair("page", page+""));
		result = doPost(shop, paramsList);
		return result;
	}
	
	//积分商城里的详细商品
	public String doShop_detail(String uid,String sid){
		String result=null;
		// Same uid and sid pair as doAppraise, posted to shop_detail.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("sid", sid));
		result = doPost(shop_detail, paramsList);
		return result;
	}
	
	//卖场--轮播图
	public String doEvent_sell(String sid){
		String result=null;
		// A single sid pair for the sale page.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("sid", sid));
		result = doPost(event_sell, paramsList);
		return result;
	}
	
	//确认付款确认兑换
	public String doUo_confirm(String uid, String oid) {
		String result = null;
		// uid and oid, the same pair as doUo_delorder but for uo_confirm.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		result = doPost(uo_confirm, paramsList);
		return result;
	}
	
	//捐赠
	public String doDonation(String uid, String lid, String money, String paypwd) {
		String result = null;
		// The payment password goes under paypwd here, while doUo_yzpaying and doUc_withdraw use
		// pwd.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("lid", lid));
		paramsList.add(new BasicNameValuePair("money", money));
		paramsList.add(new BasicNameValuePair("paypwd", paypwd));
		result = doPost(donation, paramsList);
		return result;
	}
	
	//售后列表
	public String doUb_refundlist(String uid) {
		String result = null;
		// One uid pair; the detail view needs rfid as well, in doUb_refunddetail.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(ub_refundlist, paramsList);
		return result;
	}
	
	//售后详情
	public String doUb_refunddetail(String uid,String rfid) {
		String result = null;
		// uid then rfid, the same pair doUb_del sends.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("rfid", rfid));
		result = doPost(ub_refunddetail, paramsList);
		return result;
	}
	
	//编辑申请售后
	public String doUb_edit(String uid,String rfid,String oid,String type,String reason,String remark,String money,String photo) {
		String result = null;
		// Same keys as doUb_makerefund with rfid added in second place, so the body names which
		// request is being edited.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("rfid", rfid));
		paramsList.add(new BasicNameValuePair("oid", oid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("reason", reason));
		paramsList.add(new BasicNameValuePair("remark", remark));
		paramsList.add(new BasicNameValuePair("money", money));
		paramsList.add(new BasicNameValuePair("photo", photo));
		result = doPost(ub_edit, paramsList);
		return result;
	}
	
	//删除申请
	public String doUb_del(String uid,String rfid) {
		String result = null;
		// uid and rfid only, posted to ub_del.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("rfid", rfid));
		result = doPost(ub_del, paramsList);
		return result;
	}
	
	//填写退货物流
	public String doUb_addfreight(String uid,String rfid,String freight_name,String freight_num) {
		String result = null;
		// Four fields, with freight_name and freight_num after the uid and rfid pair.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("rfid", rfid));
		paramsList.add(new BasicNameValuePair("freight_name", freight_name));
		paramsList.add(new BasicNameValuePair("freight_num", freight_num));
		result = doPost(ub_addfreight, paramsList);
		return result;
	}
	
	//关于云赚
	public String doAboutyz() {
		String result = null;
		// Empty body, posted to aboutyz.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(aboutyz, paramsList);
		return result;
	}
	
	//隐私设置
	public String doPrivateset(String uid){
		String result = null;
		// Reads the settings with uid alone; the changes go through the two privateset_edit
		// methods.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(privateset, paramsList);
		return result;
	}
	
	
	//隐私设置相关修改流量、定位设置
	public String doPrivateset_edit_ty(String uid,String type,String s_flow,String is_gps){
		String result = null;
		// The parameter s_flow is sent under the key is_flow, so the Java name differs from the
		// wire key. is_gps keeps its own name.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("is_flow", s_flow));
		paramsList.add(new BasicNameValuePair("is_gps", is_gps));
		result = doPost(privateset_edit, paramsList);
		return result;
	}
	
	//隐私设置相关修改消息推送状态
	public String doPrivateset_edit_msg(String uid,String type,String is_msg,String is_bell,String is_vibration){
		String result = null;
		// Posts to the same privateset_edit page as doPrivateset_edit_ty, but with is_msg, is_bell
		// and is_vibration instead of the flow and GPS keys.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("is_msg", is_msg));
		paramsList.add(new BasicNameValuePair("is_bell", is_bell));
		paramsList.add(new BasicNameValuePair("is_vibration", is_vibration));
		result = doPost(privateset_edit, paramsList);
		return result;
	}
	
	//余额提现
	public String doUc_withdraw(String uid,String money,String pwd,String pay_type,String account,String name){
		String result = null;
		// Six fields, including the pwd password and the payout account and name, all passed
		// through unchanged.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("money", money));
		paramsList.add(new BasicNameValuePair("pwd", pwd));
		paramsList.add(new BasicNameValuePair("pay_type", pay_type));
		paramsList.add(new BasicNameValuePair("account", account));
		paramsList.add(new BasicNameValuePair("name", name));
		result = doPost(uc_withdraw, paramsList);
		return result;
	}
	
	//收藏里的删除 
	public String doCollect_del(String uid,String id,String type){
		String result = null;
		// Keys go in the order uid, id, type, unlike doCollect's type, uid, id. Form fields are
		// read by name, so the order only shapes the body text.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("id", id));
		paramsList.add(new BasicNameValuePair("type", type));
		result = doPost(collect_del, paramsList);
		return result;
	}
	
	// 阅读所有信息显示
	public String doMsg_all(String uid,String type){
		String result = null;
		// uid then type; doMsg_look and doMsg_del add one more id key.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		result = doPost(msg_all, paramsList);
		return result;
	}
	
	// 阅读单个信息显示
	public String doMsg_look(String uid,String type,String mid){
		String result = null;
		// Adds mid after the uid and type pair.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("mid", mid));
		result = doPost(msg_look, paramsList);
		return result;
	}
	
	// 删除个人消息
	public String doMsg_del(String uid,String type,String mbid){
		String result = null;
		// The id key here is mbid, not the mid used by doMsg_look.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("mbid", mbid));
		result = doPost(msg_del, paramsList);
		return result;
	}
	
	// 注销
	public String doOut(String uid){
		String result = null;
		// Only notifies the server with uid. This class keeps no session state, so there is
		// nothing local to clear.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(out, paramsList);
		return result;
	}
	
	// 修改电话
	public String doTel_change(String uid,String tel){
		String result = null;
		// uid then tel, posted to tel_change.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("tel", tel));
		result = doPost(tel_change, paramsList);
		return result;
	}
	
	// 设置默认支付
	public String doSet_defaultpay(String uid,String type){
		String result = null;
		// uid then type, posted to set_defaultpay.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("type", type));
		result = doPost(set_defaultpay, paramsList);
		return result;
	}
	
	// 显示设置的默认支付方式
	public String doGet_defaultpay(String uid){
		String result = null;
		// Reads back with uid alone what doSet_defaultpay stores.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(get_defaultpay, paramsList);
		return result;
	}
	
	// 幸运福袋--挖到几个编号
	public String doBuild_no(String uid){
		String result = null;
		// A single uid pair, posted to build_no.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		result = doPost(build_no, paramsList);
		return result;
	}
	
	// 幸运福袋--查看编号
	public String doL_build_no(String uid, String lid){
		String result = null;
		// Adds lid after uid, posted to l_build_no.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("lid", lid));
		result = doPost(l_build_no, paramsList);
		return result;
	}
	
	// 用户规则
	public String doGet_rule(){
		String result = null;
		// Empty body, like doUs_question.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(get_rule, paramsList);
		return result;
	}
	
	// 红包雨
	public String doRedlist(){
		String result = null;
		// Empty body, like doHotEvent.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		result = doPost(redlist, paramsList);
		return result;
	}
	
	// 设置登录参数
	private List<BasicNameValuePair> setLoginHttpClient(String account, String pwd,String cid) {
		// Returns a new list and touches no HttpClient; doPost creates the client later. The pair
		// order is account, pwd, cid.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("account", account));
		paramsList.add(new BasicNameValuePair("pwd", pwd));
		paramsList.add(new BasicNameValuePair("cid", cid));
		return paramsList;
	}

	// 设置手机验证码发送参数
	private List<BasicNameValuePair> setSendmsgHttpClient(String tel) {
		// A one-entry list; each call returns a new instance.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("tel", tel));
		return paramsList;
	}

	// 设置注册参数
	private List<BasicNameValuePair> setRegisterHttpClient(String account) {
		// Only account goes in here; the password is added by setCregisterHttpClient for the next
		// step.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("account", account));
		return paramsList;
	}

	// 设置注册下一页参数
	private List<BasicNameValuePair> setCregisterHttpClient(String account,String password) {
		// The password argument is stored under the key pwd.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("account", account));
		paramsList.add(new BasicNameValuePair("pwd", password));
		return paramsList;
	}

	// 设置首页参数
	private List<BasicNameValuePair> setHomeHttpClient(int pages, int judge) {
		// The int-to-text conversion happens here rather than in doHome.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("pages", pages + ""));
		paramsList.add(new BasicNameValuePair("judge", judge + ""));
		return paramsList;
	}

	// 设置收藏品参数
	private List<BasicNameValuePair> setCollectHttpClient(String type,String uid, String id) {
		// type, uid, id, in the order doCollect passes them.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("type", type));
		paramsList.add(new BasicNameValuePair("uid", uid));
		paramsList.add(new BasicNameValuePair("id", id));
		return paramsList;
	}

	// 设置即将要开拍的页面参数
	private List<BasicNameValuePair> setJoineventHttpClient(String eid, String uid) {
		// Identical in content to the list doGetEachevent builds inline.
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		paramsList.add(new BasicNameValuePair("eid", eid));
		paramsList.add(new BasicNameValuePair("uid", uid));
		return paramsList;
	}
	
	/*
	 * @MethodName doGet
	 * @Description: 向服务器发送get请求获取String类型返回对象
	 * @param @param typeURL 服务器动作ID
	 * @param @param params 设置动作参数
	 * @param @return 服务器返回对象
	 */
	public String doGet(String typeURL, List params) {
		// Stays null unless a 200 response body is read, so the caller gets null on every failure
		// path.
		String result = null;
		// The page is appended straight onto hostURL, which already ends in a slash.
		String httpURL = hostURL + typeURL;
		// A new client for every call, shut down in finally, so nothing carries over between
		// requests.
		HttpClient client = new DefaultHttpClient();
		try {
			// params is a raw List. An element that is not a NameValuePair throws here, and the
			// generic catch then turns that into a null result. An empty list gives an empty
			// string, so the URL ends in a bare "?".
			String param = URLEncodedUtils.format(params, HTTP.UTF_8);
			// The encoded pairs are joined after "?", e.g. pairs a=1 and b=x y give "?a=1&b=x+y".
			HttpGet httpGet = new HttpGet(httpURL + "?" + param);
			HttpResponse response = client.execute(httpGet);
			int code = response.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success; any other status, such as 404 or 500, leaves
			// result null.
			if (code != HttpStatus.SC_OK) {
				// Aborting lets the connection go without reading the error body.
				httpGet.abort();
			} else {
				// The whole body is read into memory as one string, decoded with the charset the
				// response declares.
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs on every path, including after an exception, and closes this call's
			// connections.
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	/*
	 * @MethodName doPost
	 * @Description: 向服务器发送post请求获取String类型返回对象
	 * @param @param typeURL 服务器动作ID
	 * @param @param params 设置动作参数
	 * @param @return 服务器返回对象
	 */
	public String doPost(String typeURL, List<BasicNameValuePair> paramsList) {
		// Null is the only failure signal; no status code or exception reaches the caller.
		String result = null;// 返回字符串
		// Same joining rule as doGet: hostURL ends in a slash and the page name has none.
		String httpURL = hostURL + typeURL;
		// Logs the target URL before each request; the parameters, passwords included, are not
		// part of this log line.
		Log.i("HttpService", "-----httpURL-----" + httpURL);

		// A new DefaultHttpClient per call means cookies stored by one response are dropped at
		// shutdown and never sent with the next request. Any server session must travel in the
		// form fields, such as uid.
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(httpURL);
			// Encodes the pairs in list order as a UTF-8 form body, e.g. account=a&pwd=b&cid=c for
			// doLogin.
			httpPost.setEntity(new UrlEncodedFormEntity(paramsList, HTTP.UTF_8));
			// execute blocks until the response arrives or fails, so the calling thread waits for
			// the whole network round trip.
			HttpResponse response = client.execute(httpPost);
			int code = response.getStatusLine().getStatusCode();
			// Any status other than exactly 200, such as 201 or 404, returns null even if the
			// server sent a body.
			if (code != HttpStatus.SC_OK) {
				// Aborting frees the connection without reading the error body.
				httpPost.abort();
			} else {
				// The full body is read before the finally block shuts the client down, so the
				// returned string stays usable afterwards.
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Releases all connections of this call's client on success, on a non-200 status and
			// after an exception alike.
			client.getConnectionManager().shutdown();
		}
		return result;
	}
}
