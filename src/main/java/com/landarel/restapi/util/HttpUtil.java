/*
 * Sends each request as one JSON POST to the base URL joined with the operation name. The
 * application key and the session token travel as headers, and one shared client is used for every
 * call. Every outcome collapses to the body of a 200 answer or to null. Callers see neither the
 * status code nor the exception, so they must treat null as failure.
 */
package com.landarel.restapi.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Posts JSON requests to the REST API server.
 */
public class HttpUtil {

	/**
	 * Names of the headers that carry the application key and the session token.
	 */
	public static final String APP_KEY_HEADER = "X-Application-Key";
	public static final String SESSION_TOKEN_HEADER = "X-Session-Token";

	/**
	 * One client serves every call, since HttpClient is immutable and reusable. It is pinned to
	 * HTTP/1.1, so no HTTP/2 upgrade is tried.
	 */
	private static final HttpClient CLIENT = HttpClient.newBuilder()
			.version(HttpClient.Version.HTTP_1_1).build();

	/**
	 * Posts requestString to url + operation and returns the body of a 200 answer, or null for any
	 * other status or a failed connection.
	 */
	public String sendPostRequest(String requestString, String operation, String appKey,
			String ssoToken, String url) {
		HttpRequest request = HttpRequest.newBuilder(URI.create(url + operation))
				.header("Content-Type", "application/json")
				.header(APP_KEY_HEADER, appKey)
				.header(SESSION_TOKEN_HEADER, ssoToken)
				.POST(HttpRequest.BodyPublishers.ofString(requestString)).build();
		try {
			HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
			// Any other status, including 201 and 204, yields null even when a body came back.
			return response.statusCode() == 200 ? response.body() : null;
		} catch (IOException e) {
			return null;
		} catch (InterruptedException e) {
			// Sets the interrupt flag again, because the thrown exception cleared it, so code
			// further up can still see the interruption after getting null.
			Thread.currentThread().interrupt();
			return null;
		}
	}
}
