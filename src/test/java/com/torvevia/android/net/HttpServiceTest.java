package com.torvevia.android.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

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
	public void doPostGivesTheBodyOfAnOkReplyAndNullOtherwise() throws Exception {
		StubServer server = StubServer.startForHost();
		HttpService http = new HttpService();
		try {
			assertEquals(System.getProperty("torvevia.host") + "/index.php/Home/Index/", HttpService.hostURL);
			String uid = JsonParser.parseString(http.doCregister("13700000001", "pw1")).getAsJsonObject().get("uid").getAsString();
			JsonObject login = JsonParser.parseString(http.doLogin("13700000001", "pw1", "")).getAsJsonObject();
			assertEquals("1", login.get("status").getAsString());
			assertEquals(uid, login.get("uid").getAsString());
			// Another status than 200 (here 404) gives null.
			assertNull(http.doPost("no_such_page.html", new ArrayList<BasicNameValuePair>()));
		} finally {
			server.stop();
		}
		assertNull(http.doLogin("13700000001", "pw1", ""));
	}
}
