/*
 * Result of loading the SDK properties: an error code (0 loaded, 1 read failed in
 * ConfigUtil.loadConfig), a map of requested keys plus channel, the game name and a debug flag.
 */
package com.xh.xaisdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * xaisdk的配置信息类
 */

public class XaiSDKConfigInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int errorCode;
	/**
	 * getSdkConfigMap returns this map itself, so callers can change it; a repeated key replaces
	 * its earlier value.
	 */
	private Map<String, String> sdkConfigMap = new HashMap<String, String>();
	private String gameName;
	private boolean proDebug = false;

	public XaiSDKConfigInfo() {
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getGameName() {
		return gameName;
	}

	public Map<String, String> getSdkConfigMap() {
		return sdkConfigMap;
	}

	public boolean isProDebug() {
		return proDebug;
	}

	public void put(String key, String value) {
		this.sdkConfigMap.put(key, value);
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setProDebug(boolean proDebug) {
		this.proDebug = proDebug;
	}
}
