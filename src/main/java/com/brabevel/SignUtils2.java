/*
 * Signs request parameters with MD5: entries in key order, minus null and empty values, are joined
 * as "key=value&" and followed by signKey, then hashed to lowercase hex.
 */
package com.brabevel;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignUtils2 {

	public static String signKey = "1";

	public static String md5Sign(SortedMap<String, Object> params) {
		// The map must really be a TreeMap, because it is cast to one.
		String signString = buildSignString((TreeMap<String, Object>) params, signKey);

		if (TextUtils.isEmpty(signString))
			return "";

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] md5Bytes = md5.digest(signString.getBytes());
			StringBuilder hexValue = new StringBuilder();
			for (byte md5Byte : md5Bytes) {
				int val = ((int) md5Byte) & 0xff;
				// Bytes below 16 get a leading zero, so the digest is always 32 hex characters.
				if (val < 16) {
					hexValue.append("0");
				}
				hexValue.append(Integer.toHexString(val));
			}
			return hexValue.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return "";
	}

	public static String buildSignString(TreeMap<String, Object> params, String key) {
		StringBuilder sb = new StringBuilder();
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			if (e.getValue() != null && !"".equals(e.getValue())) {
				// The entry prints as key=value; e.g. {a=1, b=2, c=""} with key "1" gives
				// "a=1&b=2&1".
				sb.append(e.toString());
				sb.append("&");
			}
		}
		sb.append(key);
		return sb.toString();
	}

}
