/*
 * Parses a reply holding two nested objects, msg and verify, and exposes their string values
 * through flat getters. readJsonToSendmsgObject returns null when CommAPI.checkDataIsJson rejects
 * the text. When a nested object is absent from the JSON, each flat getter returns null instead of
 * throwing. Callers must still null-check the values they get back.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class SendmsgJson {

	/**
	 * The field and its class share the name msg; Java tells them apart by context.
	 */
	msg msg;
	verify verify;

	public static SendmsgJson readJsonToSendmsgObject(String jsonData) {
		if (!CommAPI.checkDataIsJson(jsonData))
			return null;
		SendmsgJson obj = null;
		Gson gson = new Gson();
		obj = gson.fromJson(jsonData, SendmsgJson.class);
		return obj;
	}

	/**
	 * For {"msg":{"returnstatus":"A"}} this returns "A", and for {} it returns null.
	 */
	public String getReturnstatus() {
		return msg != null ? msg.returnstatus : null;
	}

	public String getMessage() {
		return msg != null ? msg.message : null;
	}

	public String getRemainpoint() {
		return msg != null ? msg.remainpoint : null;
	}

	public String getTaskID() {
		return msg != null ? msg.taskID : null;
	}
	public String getSuccessCounts() {
		return msg != null ? msg.successCounts : null;
	}

	/**
	 * Reads the nested verify.verify string and returns null when the verify object is missing.
	 */
	public String getverfy() {
		return verify != null ? verify.verify : null;
	}

	public msg getMsg() {
		return msg;
	}

	public void setMsg(msg msg) {
		this.msg = msg;
	}

	public verify getVerify() {
		return verify;
	}

	public void setVerify(verify verify) {
		this.verify = verify;
	}

	public class msg {
		public String returnstatus;
		public String message;
		public String remainpoint;
		public String taskID;
		public String successCounts;

		msg() {}
	}

	public class verify {
		public String verify;

		verify() {}
	}

}
