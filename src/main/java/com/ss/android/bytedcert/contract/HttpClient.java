/*
 * HTTP transport contract that returns each response body as a String, with separate mappings from
 * a Throwable to status codes.
 */
package com.ss.android.bytedcert.contract;

import android.util.Pair;

import java.util.Map;

public interface HttpClient {
	/**
	 * Sends a raw string body, whereas the overload below sends a params map instead.
	 */
	String executePost(String url, Map<String, String> headers, String body, Map<String, Object> extra);

	String executePost(String url, Map<String, String> headers, Map<String, String> params, Map<String, Object> extra);

	/**
	 * Each file entry pairs a String with the file's raw bytes.
	 */
	String executePostFile(String url, Map<String, String> params, Map<String, Pair<String, byte[]>> files);

	String executeGet(String url, Map<String, String> headers, Map<String, String> params, Map<String, Object> extra);

	int getExceptionStatusCode(Throwable throwable);

	int checkResponseException(Throwable throwable);
}
