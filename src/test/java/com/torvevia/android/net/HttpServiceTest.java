package com.torvevia.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvevia.stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {

	@Test
	public void doPostAndDoGetGiveTheBodyOfAnOkReplyAndNullOtherwise() throws Exception {
		StubServer server = StubServer.startForHost();
		HttpService http = new HttpService();
		List<BasicNameValuePair> lid = Arrays.asList(new BasicNameValuePair("lid", "1"));
		try {
			assertEquals(System.getProperty("torvevia.host") + "/index.php/Home/Index/", HttpService.hostURL);
			String uid = JsonParser.parseString(http.doCregister("13700000001", "pw1")).getAsJsonObject().get("uid").getAsString();
			JsonObject login = JsonParser.parseString(http.doLogin("13700000001", "pw1", "")).getAsJsonObject();
			assertEquals("1", login.get("status").getAsString());
			assertEquals(uid, login.get("uid").getAsString());
			// Another status than 200 (here 404) gives null.
			assertNull(http.doPost("no_such_page.html", new ArrayList<BasicNameValuePair>()));
			// doGet sends the same form in the query.
			assertEquals("山区儿童午餐", JsonParser.parseString(http.doGet("lovedetail.html", lid)).getAsJsonObject().get("title").getAsString());
			assertNull(http.doGet("no_such_page.html", lid));
		} finally {
			server.stop();
		}
		assertNull(http.doLogin("13700000001", "pw1", ""));
		assertNull(http.doGet("lovedetail.html", lid));
	}
}
