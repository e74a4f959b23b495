/*
 * Wraps a failed network request in an exception whose message is meant for the user. The
 * constructor picks a message by checking the cause's type, and getMessage falls back to a generic
 * text when none was set.
 */
package LorriLor;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * <p>
 * Description:<自定义网络请求异常>
 */
public class NetException extends Exception {
	private static final long serialVersionUID = -186398609309963910L;
	
	private Exception e;
	private String message;

	/**
	 * The type checks run one after another with no else, so when the cause matches several types,
	 * the last matching assignment decides the message. A null cause keeps the caller's message.
	 */
	public NetException(Exception e,String message) {
		super(message);
		this.e = e;
		this.message=message;
		if (e != null) {
			if (e instanceof ClientProtocolException ) {
				this.message = "亲、请检查您的网络设置";
			}
			if (e instanceof SocketTimeoutException) {
				this.message = "亲、读取服务器数据超时拉";
			}
			if (e instanceof ConnectTimeoutException) {
				this.message = "亲、您的网络好像不给力呦";
			}
			if (e instanceof HttpHostConnectException) {
				this.message = "服务器不给力呦";
			}
			if (e instanceof SocketException) {
				this.message = "亲、网络好像不给力 呦";
			}
			if (e instanceof HttpHostConnectException) {
				this.message = "亲、网络好像不给力 呦";
			}
		}
	}

	public Exception getE() {
		return e;
	}

	public void setE(Exception e) {
		this.e = e;
	}

	@Override
	public String getMessage() {
		// A null message is replaced with the default text and stored, so later calls return that
		// same text.
		if (message == null) {
			message = "网络请求异常";
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
