/*
 * Holds a channel login outcome as a raw result string plus its JSON payload, through plain
 * accessors that do no checks.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

public class LoginCallbackInfo {
	JSONObject channelLoginData;
	String channelLoginResult;

	public JSONObject getChannelLoginData() {
		return channelLoginData;
	}

	public String getChannelLoginResult() {
		return channelLoginResult;
	}

	public void setChannelLoginData(JSONObject channelLoginData) {
		this.channelLoginData = channelLoginData;
	}

	public void setChannelLoginResult(String channelLoginResult) {
		this.channelLoginResult = channelLoginResult;
	}

}
