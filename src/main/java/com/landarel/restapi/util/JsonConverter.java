/*
 * Writes requests and parses responses through one shared Gson instance. Every date therefore goes
 * out and comes back in the same pattern: seconds with milliseconds plus an ISO offset, written as
 * Z for UTC. Null fields are left out of the JSON, as Gson does by default.
 */
package com.landarel.restapi.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON, with dates in one fixed ISO-8601 pattern.
 */
public class JsonConverter {

	private static final Gson GSON = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create();

	public static String convertToJson(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T convertFromJson(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}

	/**
	 * Use this overload for generic targets such as a list of entities, passing a TypeToken's
	 * getType(), because a Class cannot carry type arguments.
	 */
	public static <T> T convertFromJson(String json, Type type) {
		return GSON.fromJson(json, type);
	}
}
