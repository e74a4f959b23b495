/*
 * Checks the message NetException builds from its cause. A read timeout and a refused connection
 * map to fixed texts, any other cause keeps the given message, and a null cause with a null
 * message gives the default text.
 */
package LorriLor;

import static org.junit.Assert.assertEquals;

import java.net.SocketTimeoutException;

import org.apache.http.HttpHost;
import org.apache.http.conn.HttpHostConnectException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetExceptionTest {

	@Test
	public void messageFollowsTheLastMatchingCauseType() {
		assertEquals("亲、读取服务器数据超时拉", new NetException(new SocketTimeoutException(), "x").getMessage());
		// A refused connection is also a SocketException: the last branch decides.
		assertEquals("亲、网络好像不给力 呦", new NetException(
				new HttpHostConnectException(new java.net.ConnectException(), new HttpHost("h")), "x").getMessage());
		assertEquals("kept", new NetException(new IllegalStateException(), "kept").getMessage());
		assertEquals("网络请求异常", new NetException(null, null).getMessage());
	}
}
