/*
 * Thin wrappers over one shared Gson instance that turn objects into JSON text and back.
 */
package com.brabevel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

	public static Gson gson = new Gson();


	public static <T> String toJson(T value) {
		return gson.toJson(value);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
		return gson.fromJson(json, classOfT);
	}

}
