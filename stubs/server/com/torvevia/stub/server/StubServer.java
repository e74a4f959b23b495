/*
 * Stands in for the app's backend (the web server behind HttpService.hostURL), which cannot be had.
 * It serves POST (form in the body) and GET (form in the query, HttpService.doGet) of
 * /index.php/Home/Index/<name>.html for every endpoint that HttpService and the refund
 * form call, with the JSON the app parses, working on an in-memory store that starts from
 * stubs/server/seed.json: the catalogue, plus a demo account whose orders and refunds hold the
 * seller-side states that no app endpoint makes (shipped, refund refused, refund paid).
 * GET /uploads/<name> gives an uploaded refund photo or avatar, else a placeholder PNG.
 * Run from the project directory: java -cp <test classes>:<gson jar> com.torvevia.stub.server.StubServer [port]
 * and start the app with -Dtorvevia.host=http://127.0.0.1:<port>.
 */
package com.torvevia.stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
	static final String API = "/index.php/Home/Index/";
	static final String PHONE = "1\\d{10}";
	static final int DRAWS_A_DAY = 3;
	static final Map<String, Object> GUEST = r("-1", "请先登录");

	final HttpServer http;
	final Map<String, List<Map<String, String>>> db;
	final Map<String, Supplier<Object>> api = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	/** The last code texted to each phone by sendmsg: the phone's SMS inbox. */
	final Map<String, String> texts = new HashMap<>();
	final Map<String, Integer> ids = new HashMap<>();
	final Random random = new Random();
	Map<String, String> in = new HashMap<>();
	List<byte[]> files = new ArrayList<>();
	String host;

	/** Starts the server on the port (0 = any free port). */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	/** Starts on the port of the torvevia.host setting, or on a free port that then becomes the setting. */
	public static StubServer startForHost() throws IOException {
		String host = System.getProperty("torvevia.host");
		StubServer s = start(host == null ? 0 : URI.create(host).getPort());
		if (host == null)
			System.setProperty("torvevia.host", "http://127.0.0.1:" + s.port());
		return s;
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + API);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The code last texted to the phone, as its owner reads it off the SMS. */
	public synchronized String textedCode(String tel) {
		return texts.get(tel);
	}

	StubServer(int port) throws IOException {
		db = new Gson().fromJson(Files.readString(Path.of("stubs/server/seed.json")),
				new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
		routes();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	/* ------------------------------ transport ------------------------------ */

	void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		int code = 200;
		byte[] out = new byte[0];
		String type = "application/json; charset=utf-8";
		try {
			synchronized (this) {
				if (path.startsWith("/uploads/") && !name.isEmpty()) {
					out = uploads.containsKey(name) ? uploads.get(name) : placeholder(name);
					type = uploads.containsKey(name) ? "image/jpeg" : "image/png";
				} else if (ex.getRequestMethod().matches("POST|GET") && path.startsWith(API) && name.endsWith(".html")
						&& api.containsKey(name.substring(0, name.length() - 5))) {
					host = ex.getRequestHeaders().getFirst("Host");
					read(ex);
					out = new Gson().toJson(api.get(name.substring(0, name.length() - 5)).get()).getBytes(StandardCharsets.UTF_8);
				} else
					code = 404;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = 500;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, code == 200 ? out.length : -1);
		if (code == 200)
			ex.getResponseBody().write(out);
		ex.close();
	}

	/** Reads the form fields into in, and the uploaded files (multipart) into files. A bare key is "". */
	void read(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		in = new HashMap<>();
		files = new ArrayList<>();
		int b = ct.indexOf("boundary=");
		if (ct.startsWith("multipart/form-data") && b >= 0) {
			for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + ct.substring(b + 9).trim()))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher key = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
				if (!key.find())
					continue;
				String value = part.substring(h + 4);
				byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(StandardCharsets.ISO_8859_1);
				if (part.substring(0, h).contains("filename=")) {
					if (bytes.length > 0)
						files.add(bytes);
				} else
					in.put(key.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		} else
			for (String kv : (ex.getRequestMethod().equals("GET") ? Objects.toString(ex.getRequestURI().getRawQuery(), "")
					: new String(body, StandardCharsets.UTF_8)).split("&"))
				if (!kv.isEmpty()) {
					int e = kv.indexOf('=');
					in.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8),
							e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
				}
	}

	static byte[] placeholder(String name) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() & 0x7f7f7f).brighter().getRGB();
		for (int i = 0; i < 64 * 64; i++)
			img.setRGB(i % 64, i / 64, rgb);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}

	/* ------------------------------ store ------------------------------ */

	String q(String key) {
		return in.getOrDefault(key, "");
	}

	List<Map<String, String>> t(String table) {
		return db.computeIfAbsent(table, k -> new ArrayList<>());
	}

	/** Rows of the table whose fields equal the given key/value pairs. */
	List<Map<String, String>> all(String table, String... kv) {
		return t(table).stream().filter(row -> {
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(row.get(kv[i])))
					return false;
			return true;
		}).collect(Collectors.toList());
	}

	Map<String, String> one(String table, String... kv) {
		List<Map<String, String>> rows = all(table, kv);
		return rows.isEmpty() ? null : rows.get(0);
	}

	int count(String table, String... kv) {
		return all(table, kv).size();
	}

	/** Adds a row with the next number as its idKey; numbers are not reused after a delete. */
	Map<String, String> add(String table, String idKey, String... kv) {
		Map<String, String> row = new LinkedHashMap<>();
		ids.computeIfAbsent(table, k -> t(k).stream().mapToInt(x -> Integer.parseInt(x.get(idKey))).max().orElse(0));
		row.put(idKey, String.valueOf(ids.merge(table, 1, Integer::sum)));
		for (int i = 0; i < kv.length; i += 2)
			row.put(kv[i], kv[i + 1]);
		t(table).add(row);
		return row;
	}

	static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> r(String status, String msg) {
		return o("status", status, "msg", msg);
	}

	static Map<String, Object> pick(Map<String, String> row, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys)
			m.put(k, row.get(k));
		return m;
	}

	static <T> List<Object> map(List<T> rows, Function<T, Object> f) {
		return rows.stream().map(f).collect(Collectors.toList());
	}

	/** Page (from 1) of the list. */
	static List<Object> page(List<Object> rows, String page, int size) {
		int from;
		try {
			from = (Integer.parseInt(page) - 1) * size;
		} catch (NumberFormatException e) {
			from = 0;
		}
		return from < 0 || from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String serial() {
		return now().replaceAll("\\D", "");
	}

	static BigDecimal num(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String dec(BigDecimal d) {
		return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String full(Map<String, String> a) {
		return a.get("address") + a.get("addressdetail");
	}

	boolean blank(String... keys) {
		return Arrays.stream(keys).anyMatch(k -> q(k).trim().isEmpty());
	}

	/** The logged-in user of the uid field, or null for a guest ("0") or unknown uid. */
	Map<String, String> user() {
		return q("uid").equals("0") ? null : one("user", "uid", q("uid"));
	}

	Map<String, String> seller(String sid) {
		return one("seller", "sid", sid);
	}

	Map<String, String> goods(String gid) {
		return one("goods", "gid", gid);
	}

	Map<String, String> order(Map<String, String> u) {
		return one("order", "oid", q("oid"), "uid", u.get("uid"));
	}

	Map<String, String> refund(Map<String, String> u) {
		return one("refund", "rfid", q("rfid"), "uid", u.get("uid"));
	}

	String collected(Map<String, String> u, String type, String id) {
		return u != null && one("collect", "uid", u.get("uid"), "type", type, "id", id) != null ? "1" : "0";
	}

	String collectors(String type, String id) {
		return String.valueOf(count("collect", "type", type, "id", id));
	}

	/** Units of paid orders whose field key equals value, paid since the given time. */
	int sold(String key, String value, String since) {
		return t("order").stream().filter(x -> !x.get("status").equals("nopay") && x.get(key).equals(value)
				&& x.get("pay_time").compareTo(since) >= 0).mapToInt(x -> Integer.parseInt(x.get("good_count"))).sum();
	}

	List<Map<String, String>> prizes(String pool) {
		return all("prize", "pool", pool).stream().filter(p -> p.get("start_time").compareTo(now()) <= 0
				&& p.get("end_time").compareTo(now()) >= 0).collect(Collectors.toList());
	}

	Map<String, String> newUser(String account, String pwd, String thirdId) {
		Map<String, String> u = add("user", "uid", "account", account, "pwd", pwd, "pay_pwd", "", "third_id", thirdId,
				"name", account, "sex", "", "birth", "", "signature", "", "address", "", "img", "", "money", "0.00", "default_pay", "",
				"cid", "", "is_msg", "1", "is_bell", "1", "is_vibration", "1", "is_flow", "1", "is_gps", "1", "ctime", now());
		if (account.isEmpty())
			u.put("name", "用户" + u.get("uid"));
		for (Map<String, String> m : all("message", "type", "system"))
			add("inbox", "mbid", "uid", u.get("uid"), "mid", m.get("mid"), "status", "0");
		return u;
	}

	/** Takes amount from the balance after the pay-password check; gives the failure reply, or null when paid. */
	Object spend(Map<String, String> u, String pwd, BigDecimal amount) {
		if (u.get("pay_pwd").isEmpty())
			return r("0", "请先设置支付密码");
		if (!u.get("pay_pwd").equals(pwd))
			return r("0", "支付密码错误");
		if (amount == null || amount.signum() <= 0)
			return r("0", "金额不正确");
		BigDecimal left = num(u.get("money")).subtract(amount);
		if (left.signum() < 0)
			return r("0", "余额不足");
		u.put("money", dec(left));
		return null;
	}

	Map<String, String> award(Map<String, String> u, Map<String, String> p) {
		return add("user_prize", "upid", "uid", u.get("uid"), "is_coupon", p.get("is_coupon"), "gid", p.get("gid"),
				"gtype", p.get("pool"), "sid", p.get("sid"), "name", p.get("name"), "detail", p.get("detail"),
				"price", p.get("price"), "pstart", p.get("start_time"), "pend", p.get("end_time"), "ctime", now());
	}

	Object payPwd(Map<String, String> u, String msg) {
		if (!q("pwd").matches("\\d{6}"))
			return r("0", "支付密码须为6位数字");
		u.put("pay_pwd", q("pwd"));
		return r("1", msg);
	}

	/** Fills a refund from the form; gives the failure reply, or null when filled. */
	Object fillRefund(Map<String, String> rf, Map<String, String> order) {
		BigDecimal money = num(q("money"));
		if (blank("reason", "remark") || money == null || money.signum() <= 0 || money.compareTo(num(order.get("total_pay"))) > 0)
			return r("0", "请填写退款原因、说明和不超过订单金额的退款金额");
		rf.put("reason", q("reason"));
		rf.put("rfremark", q("remark"));
		rf.put("rfmoney", dec(money));
		rf.put("rfstatus", "2");
		if (!files.isEmpty()) {
			List<String> names = new ArrayList<>();
			for (byte[] f : files) {
				names.add("rf" + rf.get("rfid") + "_" + serial() + "_" + names.size() + ".jpg");
				uploads.put(names.get(names.size() - 1), f);
			}
			rf.put("photos", String.join(",", names));
		}
		return null;
	}

	Map<String, Object> eventItem(Map<String, String> e, Map<String, String> u) {
		Map<String, Object> m = pick(e, "eid", "img", "title", "content");
		m.put("count", collectors("event", e.get("eid")));
		m.put("is_collect", collected(u, "event", e.get("eid")));
		m.put("is_join", one("join", "uid", u.get("uid"), "eid", e.get("eid")) != null ? "1" : "0");
		return m;
	}

	Map<String, Object> sellInfo(Map<String, String> s, Map<String, String> u) {
		return o("sid", s.get("sid"), "sname", s.get("name"), "simg", s.get("img"), "count", collectors("seller", s.get("sid")),
				"iscollect", collected(u, "seller", s.get("sid")));
	}

	Map<String, Object> appraisal(String sid) {
		return o("good", String.valueOf(count("appraise", "sid", sid, "value", "good")),
				"mid", String.valueOf(count("appraise", "sid", sid, "value", "mid")),
				"bad", String.valueOf(count("appraise", "sid", sid, "value", "bad")));
	}

	List<Map<String, String>> noteGoods(Map<String, String> note) {
		return Arrays.stream(note.get("goods").split(",")).map(this::goods).filter(Objects::nonNull).collect(Collectors.toList());
	}

	Map<String, Object> goodBrief(List<Map<String, String>> goods, int i) {
		return i < goods.size() ? pick(goods.get(i), "img", "price", "shipping") : o("img", "", "price", "", "shipping", "");
	}

	Map<String, Object> msgItem(Map<String, String> box, Map<String, String> m) {
		Map<String, String> s = seller(m.get("sid"));
		return o("mid", m.get("mid"), "mbid", box.get("mbid"), "msg_title", m.get("title"), "msg_content", m.get("content"),
				"msg_ctime", m.get("ctime"), "msg_status", box.get("status"), "sell_name", s == null ? "" : s.get("name"),
				"sell_img", s == null ? "" : s.get("img"), "sid", m.get("sid"));
	}

	/* ------------------------------ endpoints ------------------------------ */

	void on(String name, Supplier<Object> handler) {
		api.put(name, handler);
	}

	/** An endpoint for a logged-in user; a guest gets {"status":"-1"}. */
	void my(String name, Function<Map<String, String>, Object> handler) {
		on(name, () -> user() == null ? GUEST : handler.apply(user()));
	}

	void routes() {
		// Account
		on("login", () -> {
			Map<String, String> u = q("account").isEmpty() ? null : one("user", "account", q("account"));
			if (u == null || !u.get("pwd").equals(q("pwd")))
				return r("0", "账号或密码错误");
			u.put("cid", q("cid"));
			return o("status", "1", "msg", "登录成功", "uid", u.get("uid"));
		});
		on("third_login", () -> {
			if (q("id").isEmpty())
				return r("0", "登录失败");
			Map<String, String> u = one("user", "third_id", q("id"));
			if (u == null)
				u = newUser("", "", q("id"));
			u.put("cid", q("cid"));
			return o("status", "1", "msg", "登录成功", "uid", u.get("uid"));
		});
		on("sendmsg", () -> {
			if (!q("tel").matches(PHONE))
				return o("msg", o("returnstatus", "Faild", "message", "手机号码格式不正确", "remainpoint", "", "taskID", "", "successCounts", "0"));
			String code = String.format("%06d", random.nextInt(1000000));
			texts.put(q("tel"), code);
			return o("msg", o("returnstatus", "Success", "message", "ok", "remainpoint", "", "taskID", serial(), "successCounts", "1"),
					"verify", o("verify", code));
		});
		on("register", () -> !q("account").matches(PHONE) ? r("0", "手机号码格式不正确")
				: one("user", "account", q("account")) != null ? r("0", "该手机号已注册") : r("1", ""));
		on("cregister", () -> {
			if (!q("account").matches(PHONE) || q("pwd").isEmpty())
				return r("0", "手机号或密码不正确");
			if (one("user", "account", q("account")) != null)
				return r("0", "该手机号已注册");
			return o("status", "1", "msg", "注册成功", "uid", newUser(q("account"), q("pwd"), "").get("uid"));
		});
		on("us_forgetpwd", () -> {
			Map<String, String> u = q("account").isEmpty() ? null : one("user", "account", q("account"));
			if (u == null)
				return r("0", "该手机号未注册");
			if (q("newpwd").isEmpty())
				return r("0", "请输入新密码");
			u.put("pwd", q("newpwd"));
			return r("1", "密码已重置");
		});
		my("us_changepwd", u -> {
			if (!u.get("pwd").equals(q("oldpwd")))
				return r("0", "原密码错误");
			if (q("newpwd").isEmpty())
				return r("0", "请输入新密码");
			u.put("pwd", q("newpwd"));
			return r("1", "密码修改成功");
		});
		my("out", u -> {
			u.put("cid", "");
			return r("1", "已退出登录");
		});
		my("tel_change", u -> {
			Map<String, String> other = one("user", "account", q("tel"));
			if (!q("tel").matches(PHONE) || other != null && other != u)
				return r("0", "该手机号不可用或已被绑定");
			u.put("account", q("tel"));
			return r("1", "手机号绑定成功");
		});
		my("us_home", u -> o("name", u.get("name"), "pay", u.get("default_pay"),
				"account", u.get("account").isEmpty() ? "未认证" : u.get("account")));
		my("user_center", u -> o("name", u.get("name"), "img", u.get("img").isEmpty() ? null : u.get("img"), "money", u.get("money"),
				"eventcount", String.valueOf(count("collect", "uid", u.get("uid"), "type", "event")),
				"goodcount", String.valueOf(count("collect", "uid", u.get("uid"), "type", "goods")),
				"sellcount", String.valueOf(count("collect", "uid", u.get("uid"), "type", "seller"))));
		my("um_mymsg", u -> {
			Map<String, String> a = one("address", "uid", u.get("uid"), "is_default", "1");
			return o("user", o("uname", u.get("name"), "usex", u.get("sex"), "ubirth", u.get("birth"), "uaddress", u.get("address"),
					"uimg", u.get("img"), "receive", a == null ? "" : full(a), "money", u.get("money"), "usign", u.get("signature")));
		});
		my("um_changemsg", u -> {
			if (blank("name"))
				return r("0", "昵称不能为空");
			// An img other than the user's own is a new avatar, a Base64 JPEG: it is kept under uploads/ by a name of its own.
			if (!q("img").equals(u.get("img"))) {
				String name = "u" + u.get("uid") + "_" + serial() + ".jpg";
				uploads.put(name, Base64.getDecoder().decode(q("img")));
				in.put("img", name);
			}
			for (String k : new String[] { "name", "sex", "birth", "img", "signature" })
				u.put(k, q(k));
			return r("1", "修改成功");
		});
		my("um_index", u -> o("money", u.get("money"), "is_open", u.get("pay_pwd").isEmpty() ? "0" : "1"));
		my("um_setpaypwd", u -> u.get("pay_pwd").isEmpty() ? payPwd(u, "支付密码设置成功") : r("0", "支付密码已设置"));
		my("um_pwd", u -> payPwd(u, "支付密码修改成功"));
		my("set_defaultpay", u -> {
			if (!Set.of("zfb", "wxzf", "cft", "yzzf").contains(q("type")))
				return r("0", "支付方式不正确");
			u.put("default_pay", q("type"));
			return r("1", "设置成功");
		});
		my("get_defaultpay", u -> o("defaultpay", u.get("default_pay")));
		my("privateset", u -> pick(u, "is_msg", "is_bell", "is_vibration", "is_flow", "is_gps"));
		my("privateset_edit", u -> {
			for (String k : q("type").equals("msg") ? new String[] { "is_msg", "is_bell", "is_vibration" } : new String[] { "is_flow", "is_gps" })
				u.put(k, q(k).equals("1") ? "1" : "0");
			return r("1", "设置成功");
		});

		// Shipping addresses
		my("add_receive", u -> {
			if (blank("name", "tel", "address", "addressdetail"))
				return r("0", "请填写完整的收货信息");
			add("address", "rid", "uid", u.get("uid"), "name", q("name"), "tel", q("tel"), "code", q("code"), "address", q("address"),
					"addressdetail", q("addressdetail"), "is_default", all("address", "uid", u.get("uid")).isEmpty() ? "1" : "0");
			return r("1", "添加成功");
		});
		my("show_receive", u -> o("receive", map(all("address", "uid", u.get("uid")), a -> o("rid", a.get("rid"), "name", a.get("name"),
				"tel", a.get("tel"), "addrde", full(a), "is_defau", a.get("is_default")))));
		on("show_onereceive", () -> {
			Map<String, String> a = one("address", "rid", q("rid"));
			return a == null ? r("0", "地址不存在") : o("name", a.get("name"), "tel", a.get("tel"), "code", a.get("code"),
					"address", a.get("address"), "addressde", a.get("addressdetail"));
		});
		on("edit_receive", () -> {
			Map<String, String> a = one("address", "rid", q("rid"));
			if (a == null || blank("name", "tel", "address", "addressdetail"))
				return r("0", "请填写完整的收货信息");
			for (String k : new String[] { "name", "tel", "code", "address", "addressdetail" })
				a.put(k, q(k));
			return r("1", "修改成功");
		});
		on("del_receive", () -> t("address").remove(one("address", "rid", q("rid"))) ? r("1", "删除成功") : r("0", "地址不存在"));
		my("edit_default", u -> {
			Map<String, String> a = one("address", "rid", q("newid"), "uid", u.get("uid"));
			if (a == null)
				return r("0", "地址不存在");
			for (Map<String, String> x : all("address", "uid", u.get("uid")))
				x.put("is_default", x == a ? "1" : "0");
			return r("1", "设置成功");
		});

		// Home, events, video, collect
		on("home", () -> q("judge").equals("1")
				? o("imgurl", !q("pages").equals("1") ? List.of()
						: map(all("event", "banner", "1"), e -> o("picture", e.get("img"), "eid", e.get("eid"), "sid", e.get("sid"))))
				: o("event_detail", page(map(all("event", "hot", "1"), e -> o("eid", e.get("eid"), "sid", e.get("sid"), "picture", e.get("img"),
						"title", e.get("title"), "content", e.get("content"))), q("pages"), 2)));
		on("hotevent", () -> o("hotevent", map(all("event", "hot", "1"), e -> pick(e, "eid", "sid", "img", "title", "content"))));
		my("eachevent", u -> {
			Map<String, String> e = one("event", "eid", q("eid"));
			return e == null ? r("0", "活动不存在") : eventItem(e, u);
		});
		my("eachevent_more", u -> o("event", page(map(all("event", "sid", q("sid")).stream().filter(e -> !e.get("eid").equals(q("eid")))
				.collect(Collectors.toList()), e -> eventItem(e, u)), q("page"), 10)));
		my("joinevent", u -> {
			Map<String, String> e = one("event", "eid", q("eid"));
			if (e == null)
				return r("0", "活动不存在");
			if (one("join", "uid", u.get("uid"), "eid", e.get("eid")) != null)
				return r("0", "您已参加");
			add("join", "id", "uid", u.get("uid"), "eid", e.get("eid"), "ctime", now());
			add("user_prize", "upid", "uid", u.get("uid"), "is_coupon", "2", "gid", e.get("eid"), "gtype", "event", "sid", e.get("sid"),
					"name", e.get("title"), "detail", e.get("content"), "price", "", "pstart", e.get("start_time"), "pend", e.get("end_time"), "ctime", now());
			Map<String, String> m = add("message", "mid", "type", "event", "title", e.get("title"), "content", "您已成功参加活动：" + e.get("title"),
					"sid", e.get("sid"), "ctime", now());
			add("inbox", "mbid", "uid", u.get("uid"), "mid", m.get("mid"), "status", "0");
			return r("1", "参加成功");
		});
		my("collect", u -> {
			String type = q("type"), id = q("id"), key = Map.of("event", "eid", "goods", "gid", "seller", "sid").get(type);
			if (key == null || one(type, key, id) == null)
				return r("0", "收藏对象不存在");
			boolean had = collected(u, type, id).equals("1");
			if (!had)
				add("collect", "cid", "uid", u.get("uid"), "type", type, "id", id, "ctime", now());
			return o("status", had ? "0" : "1", "msg", had ? "您已收藏过" : "收藏成功", "count", collectors(type, id));
		});
		on("event_sell", () -> o("event", map(all("event", "sid", q("sid")), e -> pick(e, "eid", "title", "content", "img", "createtime"))));
		on("video", () -> {
			Map<String, String> s = t("seller").stream().filter(x -> !x.get("video").isEmpty()).findFirst().orElse(null);
			if (s == null)
				return r("0", "暂无视频");
			return o("sid", s.get("sid"), "name", s.get("name"), "img", s.get("img"), "address", "http://" + host + "/uploads/" + s.get("video"),
					"count", collectors("seller", s.get("sid")), "is_collect", collected(user(), "seller", s.get("sid")));
		});

		// Mall, shops, goods, ratings
		on("lbnote", () -> o("lb", map(t("note").stream().filter(n -> goods(n.get("banner_gid")) != null).collect(Collectors.toList()),
				n -> o("nid", n.get("nid"), "gid", n.get("banner_gid"), "img", goods(n.get("banner_gid")).get("img")))));
		on("allnote", () -> o("flb", page(map(t("note"), n -> {
			Map<String, String> s = seller(n.get("sid"));
			return o("note", o("nid", n.get("nid")), "sell", o("id", s.get("sid"), "name", s.get("name"), "img", s.get("img"),
					"is_collect", collected(user(), "seller", s.get("sid"))), "footer", o("time", n.get("ctime")),
					"good", map(noteGoods(n), g -> o("id", g.get("gid"), "img", g.get("img"), "price", g.get("price"),
							"good_shipping", g.get("shipping"), "good_returns", g.get("returns"))));
		}), q("page"), 2)));
		on("notedetail", () -> {
			Map<String, String> n = one("note", "nid", q("nid")), lb = goods(q("gid"));
			if (n == null)
				return r("0", "奖报不存在");
			Map<String, String> s = seller(n.get("sid"));
			return o("note", o("sid", s.get("sid"), "note_name", s.get("name"), "note_icon", s.get("img")),
					"lb_good", lb == null ? null : o("lb_id", lb.get("gid"), "lb_img", lb.get("img")),
					"good", map(noteGoods(n), g -> o("good_id", g.get("gid"), "good_img", g.get("img"), "good_price", g.get("price"),
							"good_shipping", g.get("shipping"), "good_returns", g.get("returns"))));
		});
		on("sellrank", () -> o("rank", t("seller").stream().sorted(Comparator.comparingInt(s -> -sold("sid", s.get("sid"), "")))
				.map(s -> pick(s, "name", "img")).collect(Collectors.toList())));
		on("shop", () -> {
			Map<String, String> s = seller(q("sid"));
			if (s == null)
				return r("0", "商家不存在");
			// The shop grid shows sprice as the current price, so the sale price goes there.
			return o("sell", sellInfo(s, user()), "appraise", appraisal(s.get("sid")), "good", page(map(all("goods", "sid", s.get("sid")),
					g -> o("gid", g.get("gid"), "name", g.get("name"), "img", g.get("img"), "price", g.get("sprice"), "sprice", g.get("price"))), q("page"), 4));
		});
		on("shop_detail", () -> {
			Map<String, String> s = seller(q("sid"));
			if (s == null)
				return r("0", "商家不存在");
			Map<String, Object> sell = sellInfo(s, user());
			sell.putAll(o("sconnect", s.get("connect"), "saddress", s.get("address"), "sintroduction", s.get("introduction")));
			return o("sell", sell, "appraise", appraisal(s.get("sid")));
		});
		on("salemsg", () -> {
			Map<String, String> g = goods(q("gid"));
			if (g == null)
				return r("0", "商品不存在");
			Map<String, String> s = seller(g.get("sid"));
			String monthAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
			return o("good_id", g.get("gid"), "seller_id", g.get("sid"), "goodname", g.get("name"), "good_img", g.get("img"),
					"price", g.get("price"), "sprice", g.get("sprice"), "good_shipping", g.get("shipping"), "good_returns", g.get("returns"),
					"month_sale", String.valueOf(sold("gid", g.get("gid"), monthAgo)), "tel", s.get("tel"), "address", s.get("address"));
		});
		on("gooddetail", () -> {
			Map<String, String> g = goods(q("id"));
			return g == null ? r("0", "商品不存在") : pick(g, "name", "detail", "img");
		});
		my("appraise", u -> {
			Map<String, Object> a = appraisal(q("sid"));
			a.put("is_judge", one("appraise", "uid", u.get("uid"), "sid", q("sid")) == null ? "1" : "0");
			return a;
		});
		my("add_appraise", u -> {
			if (seller(q("sid")) == null || !Set.of("good", "mid", "bad").contains(q("appraise")))
				return r("0", "评价失败");
			if (one("appraise", "uid", u.get("uid"), "sid", q("sid")) != null)
				return r("0", "你已评论过");
			add("appraise", "id", "uid", u.get("uid"), "sid", q("sid"), "value", q("appraise"));
			return r("1", "评价成功");
		});

		// Games and prizes
		on("prizelist", () -> o("prizelist", map(prizes(q("type")), p -> o("gid", p.get("gid"), "name", p.get("name"), "img", p.get("img"),
				"is_coupon", p.get("is_coupon"), "pprice", p.get("price"), "money", p.get("price")))));
		on("gamelist", () -> o("gamelist", map(prizes(q("type")), p -> o("name", p.get("name"),
				"count", String.valueOf(count("draw", "gid", p.get("gid"))), "end_time", p.get("end_time")))));
		my("grabandyao", u -> {
			String pool = q("type"), today = now().substring(0, 10);
			if (!pool.equals("yao") && !pool.equals("qiang"))
				return r("-1", "活动不存在");
			if (count("draw", "uid", u.get("uid"), "pool", pool, "date", today) >= DRAWS_A_DAY)
				return r("-2", "今天的机会已用完");
			// Each weight is a chance in 100; the rest of the 100 draws nothing.
			int roll = random.nextInt(100);
			Map<String, String> won = null;
			for (Map<String, String> p : prizes(pool))
				if ((roll -= Integer.parseInt(p.get("weight"))) < 0) {
					won = p;
					break;
				}
			add("draw", "id", "uid", u.get("uid"), "pool", pool, "date", today, "gid", won == null ? "" : won.get("gid"));
			if (won == null)
				return r("0", "很遗憾，没有抽中");
			award(u, won);
			Map<String, String> s = seller(won.get("sid"));
			return o("status", "1", "msg", "", "value", o("pname", won.get("name"), "pimg", won.get("is_coupon").equals("0") ? won.get("img") : s.get("img"),
					"pprice", won.get("price"), "pdetail", won.get("detail"), "sname", s.get("name"), "is_coupon", won.get("is_coupon"),
					"pstart_time", won.get("start_time"), "pend_time", won.get("end_time")));
		});
		on("grabred", () -> {
			// One red packet a day: a repeat gives the one already won. A guest sees a packet that is not kept.
			Map<String, String> u = user(), p = null;
			if (u != null)
				p = all("user_prize", "uid", u.get("uid"), "gtype", "red").stream().filter(x -> x.get("ctime").startsWith(now().substring(0, 10)))
						.map(x -> one("prize", "gid", x.get("gid"))).findFirst().orElse(null);
			List<Map<String, String>> reds = prizes("red");
			if (p == null && !reds.isEmpty()) {
				p = reds.get(random.nextInt(reds.size()));
				if (u != null)
					award(u, p);
			}
			return p == null ? o("money", "0", "sname", "") : o("money", p.get("price"), "sname", seller(p.get("sid")).get("name"));
		});
		on("redlist", () -> o("redlist", map(prizes("red"), p -> o("gid", p.get("gid"), "money", p.get("price"), "name", p.get("name")))));
		on("get_rule", () -> t("rule").get(0));
		on("prizedetail", () -> {
			boolean event = q("is_coupon").equals("2");
			Map<String, String> p = event ? one("event", "eid", q("gid")) : one("prize", "gid", q("gid"));
			if (p == null)
				return r("0", "奖品不存在");
			Map<String, String> s = seller(p.get("sid"));
			// A prize that the user won is valid for the dates of the won copy.
			Map<String, String> w = event ? null : one("user_prize", "uid", q("uid"), "gid", q("gid"));
			return o("detail", event
					? o("is_coupon", "2", "pname", p.get("title"), "pdetail", p.get("content"), "pprice", "", "pimg", p.get("img"),
							"pstart_time", p.get("start_time"), "pend_time", p.get("end_time"), "sname", s.get("name"), "simg", s.get("img"))
					: o("is_coupon", p.get("is_coupon"), "pname", p.get("name"), "pdetail", p.get("detail"), "pprice", p.get("price"), "pimg", p.get("img"),
							"pstart_time", w == null ? p.get("start_time") : w.get("pstart"), "pend_time", w == null ? p.get("end_time") : w.get("pend"),
							"sname", s.get("name"), "simg", s.get("img")));
		});
		my("us_prize", u -> o("prize", map(all("user_prize", "uid", u.get("uid")).stream()
				.filter(x -> (x.get("pend").compareTo(now()) >= 0) == q("check").equals("1")).collect(Collectors.toList()), x -> {
					Map<String, String> s = seller(x.get("sid"));
					return o("prize", o("gid", x.get("gid"), "gtype", x.get("gtype"), "is_coupon", x.get("is_coupon"), "name", x.get("name"),
							"pdetail", x.get("detail"), "price", x.get("price"), "pstart", x.get("pstart"), "pend", x.get("pend")),
							"sell", o("sid", s.get("sid"), "name", s.get("name"), "img", s.get("img")));
				})));

		// Orders and money
		my("pay_initorder", u -> {
			Map<String, String> g = goods(q("gid")), a = one("address", "uid", u.get("uid"), "is_default", "1");
			if (g == null)
				return r("0", "商品不存在");
			Map<String, String> s = seller(g.get("sid"));
			// The user's best valid coupon of this seller is shown on the order.
			Map<String, String> c = all("user_prize", "uid", u.get("uid"), "sid", g.get("sid"), "is_coupon", "1").stream()
					.filter(x -> x.get("pend").compareTo(now()) >= 0).max(Comparator.comparing(x -> num(x.get("price")))).orElse(null);
			return o("status", "1", "msg", "", "value", o(
					"address", o("status", all("address", "uid", u.get("uid")).isEmpty() ? "0" : a == null ? "1" : "2",
							"address", a == null ? null : o("rid", a.get("rid"), "uid", a.get("uid"), "rname", a.get("name"), "rtel", a.get("tel"), "address", full(a))),
					"good", o("gid", g.get("gid"), "sid", g.get("sid"), "good_name", g.get("name"), "good_detail", g.get("detail"),
							"good_img", g.get("img").split(",")[0], "good_price", g.get("price"), "good_freight", g.get("freight"),
							"good_return", g.get("returns"), "sell_name", s.get("name"), "sell_img", s.get("img")),
					"prize", c == null ? null : o("prize_name", c.get("name"), "pprice", c.get("price"))));
		});
		my("make_order", u -> {
			Map<String, String> g = goods(q("gid")), a = one("address", "rid", q("rid"), "uid", u.get("uid"));
			BigDecimal count = num(q("good_count"));
			if (g == null)
				return r("0", "商品不存在");
			if (a == null)
				return r("0", "请先设置收货地址");
			if (count == null || count.signum() <= 0 || count.stripTrailingZeros().scale() > 0)
				return r("0", "购买数量不正确");
			String total = dec(num(g.get("price")).multiply(count).add(num(g.get("freight"))));
			Map<String, String> x = add("order", "oid", "uid", u.get("uid"), "sid", g.get("sid"), "gid", g.get("gid"),
					"good_count", count.toBigInteger().toString(), "price", g.get("price"), "freight", g.get("freight"), "total_pay", total,
					"rname", a.get("name"), "rtel", a.get("tel"), "raddress", full(a), "status", "nopay", "remind", "0", "ctime", now(),
					"pay_time", "", "delieve_time", "", "receive_time", "");
			x.put("order_id", serial() + x.get("oid"));
			return o("status", "1", "msg", "下单成功", "oid", x.get("oid"), "order_id", x.get("order_id"));
		});
		my("uo_myorder", u -> {
			List<Map<String, String>> rows = all("order", "uid", u.get("uid"));
			Collections.reverse(rows);
			return o("myorder", map(rows.stream().filter(x -> q("type").equals("all") || x.get("status").equals(q("type"))).collect(Collectors.toList()), x -> {
				Map<String, String> g = goods(x.get("gid")), s = seller(x.get("sid"));
				return o("order", pick(x, "oid", "order_id", "status", "remind"), "good", o("name", g.get("name"), "detail", g.get("detail"),
						"img", g.get("img"), "price", x.get("price"), "count", x.get("good_count"), "total_pay", x.get("total_pay")),
						"sell", o("sid", s.get("sid"), "name", s.get("name"), "img", s.get("img")), "look", o("islook", "0"));
			}));
		});
		my("uo_myorderdetail", u -> {
			Map<String, String> x = order(u);
			if (x == null)
				return r("0", "订单不存在");
			Map<String, String> g = goods(x.get("gid")), s = seller(x.get("sid")), rf = one("refund", "oid", x.get("oid"));
			return o("detail", o("order", pick(x, "order_id", "status", "total_pay", "freight", "ctime", "pay_time", "delieve_time", "receive_time"),
					"good", o("name", g.get("name"), "good_detail", g.get("detail"), "good_price", x.get("price"), "img", g.get("img"), "count", x.get("good_count")),
					"sell", o("sid", s.get("sid"), "name", s.get("name"), "img", s.get("img")),
					"address", o("rname", x.get("rname"), "rtel", x.get("rtel"), "addressdetail", x.get("raddress")),
					"refund", rf == null ? o("refund", "-1", "rfcount", "0", "rfid", "")
							: o("refund", rf.get("rfstatus"), "rfcount", rf.get("rfcount"), "rfid", rf.get("rfid"))));
		});
		my("uo_yzpaying", u -> {
			Map<String, String> x = order(u);
			if (x == null || !x.get("status").equals("nopay"))
				return r("0", "订单状态错误");
			Object failed = spend(u, q("pwd"), num(x.get("total_pay")));
			if (failed != null)
				return failed;
			x.put("status", "nodeliver");
			x.put("pay_time", now());
			return r("1", "支付成功");
		});
		my("uo_remind", u -> {
			Map<String, String> x = order(u);
			if (x == null || !x.get("status").equals("nodeliver"))
				return r("0", "订单状态错误");
			x.put("remind", "1");
			return r("1", "已提醒卖家发货");
		});
		my("uo_delorder", u -> {
			Map<String, String> x = order(u);
			if (x == null || !x.get("status").equals("nopay"))
				return r("0", "该订单不能取消");
			t("order").remove(x);
			return r("1", "订单已取消");
		});
		my("uo_confirm", u -> {
			Map<String, String> x = order(u);
			if (x == null || !x.get("status").equals("noreceive"))
				return r("0", "订单状态错误");
			x.put("status", "receive");
			x.put("receive_time", now());
			return r("1", "已确认收货");
		});
		// A recharge or an Alipay donation is settled by the payment service's callback, which is outside this API.
		my("build_no", u -> o("recharge_id", "R" + serial() + add("recharge", "id", "uid", u.get("uid"), "status", "pending", "ctime", now()).get("id")));
		my("uc_withdraw", u -> {
			if (!Set.of("zfb", "wxzf", "cft").contains(q("pay_type")) || blank("account", "name"))
				return r("0", "请填写收款账户");
			Object failed = spend(u, q("pwd"), num(q("money")));
			if (failed != null)
				return failed;
			add("withdrawal", "id", "uid", u.get("uid"), "money", dec(num(q("money"))), "pay_type", q("pay_type"), "account", q("account"),
					"name", q("name"), "status", "pending", "ctime", now());
			return r("1", "提现申请已提交");
		});

		// Refunds: rfstatus 2 in progress, 1 refunded, 0 refused; rfcount is the number of applications.
		my("ub_makerefund", u -> {
			Map<String, String> x = order(u);
			if (x == null || !Set.of("nodeliver", "receive").contains(x.get("status")))
				return r("0", "该订单不能申请退款");
			Map<String, String> rf = one("refund", "oid", x.get("oid"));
			if (rf != null && !(rf.get("rfstatus").equals("0") && rf.get("rfcount").equals("1")))
				return r("0", "该订单不能再申请退款");
			Map<String, String> next = rf != null ? rf : add("refund", "rfid", "uid", u.get("uid"), "oid", x.get("oid"), "rfcount", "0", "photos", "");
			Object failed = fillRefund(next, x);
			if (failed != null) {
				if (rf == null)
					t("refund").remove(next);
				return failed;
			}
			next.putAll(Map.of("refundid", "TK" + serial() + next.get("rfid"), "rftype", q("type").equals("1") ? "1" : "0",
					"rfcount", String.valueOf(Integer.parseInt(next.get("rfcount")) + 1), "freight_name", "", "freight_num", "",
					"sellreason", "", "selltime", "", "ctime", now()));
			return o("status", "1", "msg", "申请成功", "rfid", next.get("rfid"));
		});
		my("ub_edit", u -> {
			Map<String, String> rf = refund(u);
			if (rf == null || rf.get("rfstatus").equals("1") || rf.get("rfstatus").equals("0") && rf.get("rfcount").equals("2"))
				return r("0", "该退款申请不能修改");
			Object failed = fillRefund(rf, one("order", "oid", rf.get("oid")));
			if (failed != null)
				return failed;
			rf.put("rfcount", "2");
			return o("status", "1", "msg", "修改成功", "rfid", rf.get("rfid"));
		});
		my("ub_refundlist", u -> o("refund", map(all("refund", "uid", u.get("uid")), rf -> {
			Map<String, String> x = one("order", "oid", rf.get("oid")), g = goods(x.get("gid"));
			return o("rfid", rf.get("rfid"), "status", rf.get("rfstatus"), "good_name", g.get("name"), "good_price", x.get("price"), "good_img", g.get("img"));
		})));
		my("ub_refunddetail", u -> {
			Map<String, String> rf = refund(u);
			if (rf == null)
				return r("0", "退款申请不存在");
			Map<String, String> x = one("order", "oid", rf.get("oid")), s = seller(x.get("sid"));
			return o("detail", o("refund", pick(rf, "refundid", "rftype", "rfstatus", "rfcount", "rfmoney", "reason", "rfremark", "ctime",
					"freight_name", "freight_num", "sellreason", "selltime"), "good", o("good_img", goods(x.get("gid")).get("img")),
					"seller", o("seller_name", s.get("name"), "seller_tel", s.get("tel"), "seller_address", s.get("address"), "seller_img", s.get("img"))));
		});
		my("ub_del", u -> {
			Map<String, String> rf = refund(u);
			if (rf == null || !rf.get("rfstatus").equals("2"))
				return r("0", "该退款申请不能撤销");
			t("refund").remove(rf);
			return r("1", "已撤销退款申请");
		});
		my("ub_addfreight", u -> {
			Map<String, String> rf = refund(u);
			if (rf == null || !rf.get("rftype").equals("1") || !rf.get("rfstatus").equals("2"))
				return r("0", "该退款申请无需退货");
			if (blank("freight_name", "freight_num"))
				return r("0", "请填写物流公司和运单号");
			rf.put("freight_name", q("freight_name"));
			rf.put("freight_num", q("freight_num"));
			return r("1", "提交成功");
		});

		// Collections
		my("user_collect", u -> {
			List<Map<String, String>> rows = all("collect", "uid", u.get("uid"), "type", q("type"));
			switch (q("type")) {
			case "event":
				return o("events", map(rows, c -> {
					Map<String, String> e = one("event", "eid", c.get("id"));
					return o("eid", e.get("eid"), "title", e.get("title"), "content", e.get("content"), "picture", e.get("img"));
				}));
			case "goods":
				return o("goods", map(rows, c -> {
					Map<String, String> g = goods(c.get("id"));
					return o("good_id", g.get("gid"), "good_name", g.get("name"), "good_img", g.get("img"), "good_price", g.get("price"));
				}));
			case "seller":
				return o("seller", map(rows, c -> {
					Map<String, String> s = seller(c.get("id"));
					List<Map<String, String>> gs = all("goods", "sid", s.get("sid"));
					return o("sell", o("sid", s.get("sid"), "name", s.get("name"), "simg", s.get("img")), "goodone", goodBrief(gs, 0), "goodtwo", goodBrief(gs, 1));
				}));
			default:
				return r("0", "收藏类型不正确");
			}
		});
		my("collect_del", u -> t("collect").remove(one("collect", "uid", u.get("uid"), "type", q("type"), "id", q("id")))
				? r("1", "已取消收藏") : r("0", "收藏不存在"));

		// Messages ("msg" is a list here, so a guest gets an empty list)
		on("msg_all", () -> {
			Map<String, String> u = user();
			List<Object> list = new ArrayList<>();
			if (u != null)
				for (Map<String, String> box : all("inbox", "uid", u.get("uid"))) {
					Map<String, String> m = one("message", "mid", box.get("mid"), "type", q("type"));
					if (m != null)
						list.add(0, msgItem(box, m));
				}
			return o("msg", list);
		});
		my("msg_look", u -> {
			Map<String, String> box = one("inbox", "uid", u.get("uid"), "mid", q("mid"));
			if (box == null)
				return r("0", "消息不存在");
			box.put("status", "1");
			Map<String, Object> m = msgItem(box, one("message", "mid", box.get("mid")));
			return o("detail", o("msg_title", m.get("msg_title"), "msg_content", m.get("msg_content"), "msg_ctime", m.get("msg_ctime"),
					"sell_name", m.get("sell_name"), "sell_img", m.get("sell_img"), "sid", m.get("sid")));
		});
		my("msg_del", u -> t("inbox").remove(one("inbox", "uid", u.get("uid"), "mbid", q("mbid"))) ? r("1", "删除成功") : r("0", "消息不存在"));

		// Charity
		on("lovelist", () -> o("love", map(t("love"), l -> o("lid", l.get("lid"), "title", l.get("title"), "content", l.get("content"),
				"img", l.get("img"), "count", String.valueOf(count("donation", "lid", l.get("lid"), "status", "paid"))))));
		on("lovedetail", () -> {
			Map<String, String> l = one("love", "lid", q("lid"));
			if (l == null)
				return r("0", "项目不存在");
			Map<String, Object> m = pick(l, "title", "content", "img", "ctime");
			m.put("count", String.valueOf(count("donation", "lid", l.get("lid"), "status", "paid")));
			return m;
		});
		my("l_build_no", u -> one("love", "lid", q("lid")) == null ? r("0", "项目不存在") : o("donation_id", "D" + serial()
				+ add("donation", "id", "uid", u.get("uid"), "lid", q("lid"), "money", "", "status", "pending", "ctime", now()).get("id")));
		my("donation", u -> {
			if (one("love", "lid", q("lid")) == null)
				return r("0", "项目不存在");
			Object failed = spend(u, q("paypwd"), num(q("money")));
			if (failed != null)
				return failed;
			add("donation", "id", "uid", u.get("uid"), "lid", q("lid"), "money", dec(num(q("money"))), "status", "paid", "ctime", now());
			return r("1", "捐赠成功");
		});

		// About, help
		on("aboutyz", () -> t("about").get(0));
		on("us_question", () -> o("question", t("faq")));
		on("help", () -> {
			if (blank("content"))
				return r("0", "请填写反馈内容");
			add("feedback", "id", "content", q("content"), "tel", q("tel"), "ctime", now());
			return r("1", "提交成功，感谢您的反馈");
		});
	}
}
