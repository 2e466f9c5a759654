/*
 * Sends the SDK's HTTP requests and reads their JSON replies. The config, encrypted-data and
 * register calls post a CryptoUtils-encoded body through AppLogHelper's net client, with headers
 * from buildHeaders. They record the server clock through recordServerTime and report failures to
 * MonitorReporter. sendLogs tries each URL in turn until one answers with the expected magic_tag
 * and message, then writes user info, sampling config and blocklists from the reply into shared
 * state. sendEvents instead goes through the local HttpURLConnection path in doHttpRequest.
 */
package com.bytedance.applog.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.applog.AppLogHelper;
import com.bytedance.applog.config.ConfigCenter;
import com.bytedance.applog.config.MonitorReporter;
import com.bytedance.applog.config.UserInfo;
import com.bytedance.applog.engine.LogConfig;
import com.bytedance.applog.monitor.MonitorHandler;
import com.bytedance.applog.sampling.SamplingConfig;
import com.bytedance.applog.sampling.SamplingParser;
import com.bytedance.applog.util.CryptoUtils;
import com.bytedance.applog.util.IoUtils;
import com.bytedance.applog.util.Logger2;
import com.bytedance.bdinstall.HttpStatusException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper {

	/**
	 * Indexed by the method argument of doHttpRequest: 0 is GET, 1 is POST.
	 */
	public static final String[] httpMethods = {"GET", "POST"};
	/**
	 * Query keys that encryptUrl keeps in clear; every other query parameter survives only inside
	 * the encoded tt_info value.
	 */
	public static final String[] encryptQueryKeys = {"aid", "app_version", "tt_data", "device_id"};
	/**
	 * Whitelist that filterQueryParams applies to the upload URLs built by HostUrls.
	 */
	public static final String[] requestParamKeys = {"aid", "version_code", "ab_version", "iid", "device_platform"};
	public static final String[] ttDataKeys = {"tt_data", "device_platform"};
	/**
	 * Latest pair of server time and local time in seconds, shared static state. It is null until
	 * a reply carries a positive server_time, and each such reply replaces it.
	 */
	public static JSONObject serverTimeInfo;
	public static String baseUrl = "https://log-service.example";

	/**
	 * Keeps the server's time next to the local clock so the offset between them can be computed.
	 * For example, server_time 1000 read at local 990 stores both, giving +10. optLong yields 0
	 * for a missing field, so replies without a positive server_time leave the previous pair in
	 * place.
	 */
	public static void recordServerTime(JSONObject resp) {
		try {
			long serverTime = resp.optLong("server_time");
			if (serverTime > 0) {
				JSONObject timeInfo = new JSONObject();
				timeInfo.put("server_time", serverTime);
				timeInfo.put("local_time", System.currentTimeMillis() / 1000);
				serverTimeInfo = timeInfo;
			}
		} catch (Exception e) {
			// ignore
		}

	}

	/**
	 * Wraps one event, or none when eventJSONObject is null, in an event_v3 array under the common
	 * header and posts it with the given cookie. HTTP status and JSON errors are swallowed, so the
	 * caller gets no outcome.
	 */
	public static void sendEvents(JSONObject eventJSONObject, String cookies) {
		JSONObject request = new JSONObject();
		try {
			request.put("header", AppLogHelper.getHeader());
			JSONArray array = new JSONArray();
			if (eventJSONObject != null) {
				array.put(eventJSONObject);
			}
			request.put("event_v3", array);
		} catch (JSONException e) {
		}

		HashMap<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/json; charset=utf-8");
		headers.put("Cookie", cookies);

		String resp = null;
		try {
			// Method 1 selects POST; requestText returns the body text, which doHttpRequest has
			// rewritten to include any Set-Cookie header.
			resp = requestText(1, baseUrl + "/simulator/mobile/log", headers,
							   CryptoUtils.encode(request.toString()));
		} catch (HttpStatusException e) {
		}

		if (!TextUtils.isEmpty(resp)) {
			try {
				JSONObject obj = new JSONObject(resp);
				JSONObject data = obj.optJSONObject("data");
				if (data != null) {
					data.optBoolean("keep", true);
				}
			} catch (JSONException e) {
			}
		}

	}

	/**
	 * 填充加密参数
	 */
	public static void fillEncryptParams(JSONObject header, boolean session,
			LogConfig logConfig) {
		try {
			// Session headers get a flag for each enabled feature, but key and iv are added only
			// when uid is enabled. Sampling alone returns before key and iv. Non-session headers
			// get event_filter and key/iv only when the init config's eventFilterEnabled is set.
			if (session) {
				boolean isLog = false;
				if (AppLogHelper.isUidEnabled()) {
					header.put("uid_enable", 1);
					isLog = true;
				}


				if (AppLogHelper.isEventSamplingEnabled()) {
					header.put("event_sampling", 1);
					SamplingConfig config = ConfigCenter.getSamplingConfig();
					if (config != null) {
						// The sampling version goes into a nested header object that must already
						// exist; without one, nothing is written.
						JSONObject samplingHeader = header.optJSONObject("header");
						if (samplingHeader != null) {
							samplingHeader.put("event_sampling_version", config.version);
							header.put("header", samplingHeader);
						}
					}
				}

				if (!isLog) {
					return;
				}
			} else {
				if (!logConfig.initConfig.eventFilterEnabled) {
					return;
				}
				header.put("event_filter", 1);
			}

			// Key and iv go in only if CryptoUtils judges the pair valid. fetchConfig reads these
			// same names from the document to decide whether to decrypt the reply.
			if (AppLogHelper.isEncryptEnabled()) {
				String[] keyIv = CryptoUtils.generateKeyIv();
				if (CryptoUtils.isValidKeyIv(keyIv)) {
					header.put("key", keyIv[0]);
					header.put("iv", keyIv[1]);
				}
			}
		} catch (JSONException e) {
			Logger2.error("fillKeyIvForEncryptResp", e);
		}
	}

	/**
	 * Moves the whole query string into one encoded, URL-safe Base64 tt_info parameter and leaves
	 * only encryptQueryKeys in clear. For example, a?aid=1&x=2 becomes a?aid=1&tt_info=<encoded
	 * aid=1&x=2>. An empty URL or disabled encryption returns the input unchanged.
	 */
	public static String encryptUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}

		if (!AppLogHelper.isEncryptEnabled()) {
			return url;
		}

		Uri uri = Uri.parse(url);


		// Captured before clearQuery so the full original query, clear keys included, is what gets
		// encoded.
		String ttData = uri.getQuery();

		List<Pair<String, String>> queryParams = new ArrayList<>();
		for (String key : encryptQueryKeys) {
			String val = uri.getQueryParameter(key);
			if (!TextUtils.isEmpty(val)) {
				queryParams.add(new Pair<>(key, val));
			}
		}

		Uri.Builder builder = uri.buildUpon();
		builder.clearQuery();

		for (Pair<String, String> pair : queryParams) {
			builder.appendQueryParameter(pair.first, pair.second);
		}

		byte[] cryptData = CryptoUtils.encode(ttData);

		// URL_SAFE uses - and _ in place of + and / so the value fits in a query.
		byte[] base64 = Base64.encode(cryptData, Base64.URL_SAFE);

		builder.appendQueryParameter("tt_info", new String(base64));

		return builder.build().toString();
	}

	/**
	 * Content-Type follows the encryption switch: octet-stream with tt-data=a when encrypted, JSON
	 * otherwise. When chunk compression is off, one extra header from HeaderProvider is added,
	 * built with newuser and trigger type 0. Any failure there, even a missing class, is ignored
	 * and the header is omitted.
	 */
	public static HashMap<String, String> buildHeaders(final boolean newuser, boolean chunkCompressEnable) {
		HashMap<String, String> headers = new HashMap<>(2);
		if (AppLogHelper.isEncryptEnabled()) {
			headers.put("Content-Type", "application/octet-stream;tt-data=a");
		} else {
			headers.put("Content-Type", "application/json; charset=utf-8");
		}

		if (!chunkCompressEnable) {
			try {
				Pair<String, String> header = com.ss.android.ugc.header.HeaderProvider.getInstance().buildHeader(
					new com.ss.android.ugc.header.HeaderParams() {
						@Override
						public boolean markAsNewUser() {
							return newuser;
						}

						@Override
						public int triggerType() {
							return 0;
						}
					}
				);
				if (header != null) {
					headers.put(header.first, header.second);
				}
			} catch (Throwable e) {

			}
		}
		return headers;
	}

	/**
	 * Posts the encoded document and returns its data object only when the reply's message is
	 * success. A network failure reports f_net and then, with no body, f_resp_error as well. Any
	 * unparseable or non-success reply also reports f_resp_error and yields null.
	 */
	public static JSONObject fetchEncryptedData(String url, JSONObject doc) {
		HashMap<String, String> headers = buildHeaders(false, false);

		String body;
		try {
			body = AppLogHelper.getNetClient().post(url, CryptoUtils.encode(doc.toString()), headers);
		} catch (Exception e) {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.ab_config, MonitorHandler.State.f_net);
			e.printStackTrace();
			body = null;
		}

		JSONObject bodyJson = null;
		if (body != null) {
			try {
				bodyJson = new JSONObject(body);

				recordServerTime(bodyJson);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		boolean success = bodyJson != null && "success".equals(bodyJson.optString("message", ""));
		if (success) {
			return bodyJson.optJSONObject("data");
		} else {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.ab_config, MonitorHandler.State.f_resp_error);
			return null;
		}
	}

	/**
	 * Rebuilds the URL with only the listed keys that have non-empty values; output order follows
	 * HashMap iteration, not the original query. For example, with requestParamKeys,
	 * ?aid=1&foo=2&iid= becomes ?aid=1.
	 */
	public static String filterQueryParams(String url, String[] keys) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		Uri uri = Uri.parse(url);
		Map<String, String> params = new HashMap<>(keys.length);
		for (String key : keys) {
			String val = uri.getQueryParameter(key);
			if (!TextUtils.isEmpty(val)) {
				params.put(key, val);
			}
		}

		Uri.Builder builder = uri.buildUpon();
		builder.clearQuery();
		for (String key : params.keySet()) {
			builder.appendQueryParameter(key, params.get(key));
		}

		return builder.build().toString();
	}

	/**
	 * The reply is decrypted only when the document itself carries non-empty key and iv, as
	 * written by fillEncryptParams. A decrypted reply is then decompressed; a null decrypt result
	 * means the raw bytes are read as text. Success needs magic_tag ss_app_log, and the config
	 * object is returned.
	 */
	public static JSONObject fetchConfig(String url, JSONObject doc) {
		HashMap<String, String> headers = buildHeaders(false, false);

		String body;
		try {
			byte[] data = CryptoUtils.encode(doc.toString());

			String key = doc.optString("key");
			String iv = doc.optString("iv");

			boolean encryptResp = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv);
			if (encryptResp) {
				byte[] encryptedBody = AppLogHelper.getNetClient().postForBytes(url, data, headers);
				byte[] tmpBody = CryptoUtils.decrypt(encryptedBody, key, iv);
				if (tmpBody == null) {
					body = new String(encryptedBody);
				} else {
					tmpBody = CryptoUtils.decompress(tmpBody);
					body = new String(tmpBody);
				}
			} else {
				body = AppLogHelper.getNetClient().post(url, data, headers);
			}
		} catch (Throwable e) {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.config, MonitorHandler.State.f_net);
			body = null;
		}

		JSONObject bodyJson = null;
		if (body != null) {
			try {
				bodyJson = new JSONObject(body);

				recordServerTime(bodyJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		boolean success = bodyJson != null && "ss_app_log".equals(
				bodyJson.optString("magic_tag", ""));
		if (success) {
			return bodyJson.optJSONObject("config");
		} else {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.config, MonitorHandler.State.f_resp_error);
			return null;
		}
	}

	/**
	 * Unlike the other fetchers, the URL goes through encryptUrl, and the whole parsed reply is
	 * returned without checking magic_tag or message. Null comes back on network failure or
	 * unparseable text. f_resp_error is reported only when no body arrived, not when parsing
	 * fails.
	 */
	public static JSONObject sendRegister(String url, JSONObject doc) {
		HashMap<String, String> headers = buildHeaders(false, false);

		String body;
		try {
			byte[] data = CryptoUtils.encode(doc.toString());

			body = AppLogHelper.getNetClient().post(encryptUrl(url), data, headers);
		} catch (Exception e) {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.register, MonitorHandler.State.f_net);
			e.printStackTrace();
			body = null;
		}

		JSONObject bodyJson = null;
		if (body != null) {
			try {
				bodyJson = new JSONObject(body);

				recordServerTime(bodyJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			MonitorReporter.reportEvent(MonitorHandler.EventKey.register, MonitorHandler.State.f_resp_error);
		}

		return bodyJson;
	}

	/**
	 * Type 0 fills only body, which stays null when the reply declares 10 KiB or more or a
	 * non-status failure occurs.
	 */
	public static String requestText(
			int method,
			String urlString,
			HashMap<String, String> headers,
			byte[] data) throws HttpStatusException {
		HttpResponse response = doHttpRequest(method, urlString, headers, data, 0);
		return response.body;
	}

	/**
	 * Type 1 fills only bytes, which stay null after any failure other than an HTTP status error.
	 */
	public static byte[] requestBytes(
			int method,
			String urlString,
			HashMap<String, String> headers,
			byte[] data) throws HttpStatusException {
		HttpResponse response = doHttpRequest(method, urlString, headers, data, 1);
		return response.bytes;
	}

	/**
	 * @return 返回结果代码
	 */
	public static int sendLogs(String[] urls, byte[] data, LogConfig logConfig, String[] keyIv,
			int encodeType) {

		// 10 初始值，11 无响应体，12 magic_tag 不符，13 message 非 success，14 本地异常，15 未初始化，200 成功
		int resultCode = 10;

		// Keeps the latest reply that parsed as JSON, from the successful URL or an earlier one.
		// It drives the state updates after the loop even when the final code is not 200.
		JSONObject bodyJson = null;

		// URLs are tried in order. The loop stops at the first success, on a 404, or on a 5xx when
		// breakOnServerError is set; otherwise the last attempt's code is returned. For example,
		// URL 1 answers 500 with the flag off and URL 2 answers 404, so the result is 404.
		urlsFor:
		for (String urlString : urls) {
			try {
				// Passing true skips the HeaderProvider header; encodeType 0 declares gzip and any
				// other value zstd.
				HashMap<String, String> headers = buildHeaders(false, true);
				if (encodeType == 0) {
					headers.put("log-encode-type", "gzip");
				} else {
					headers.put("log-encode-type", "zstd");
					headers.put("log-encode-token", String.valueOf(0));
				}

				String body;

				// An encrypted reply is expected only when a valid key/iv pair was sent with this
				// batch. A null decrypt result falls back to reading the raw bytes as text.
				boolean encryptResp = CryptoUtils.isValidKeyIv(keyIv);
				if (encryptResp) {
					byte[] encryptedBody = AppLogHelper.getNetClient().postForBytes(urlString, data, headers);
					if (encryptedBody == null) {
						// Thrown so the catch records 14 for this URL and the loop moves on.
						throw new RuntimeException("get encrypted resp failed");
					}
					byte[] tmpBody = CryptoUtils.decrypt(encryptedBody, keyIv[0], keyIv[1]);
					if (tmpBody == null) {
						body = new String(encryptedBody);
					} else {
						tmpBody = CryptoUtils.decompress(tmpBody);
						body = new String(tmpBody);
					}
				} else {
					body = AppLogHelper.getNetClient().post(urlString, data, headers);
				}

				Logger2.info("send log resp: " + body);

				if (!TextUtils.isEmpty(body)) {
					// A non-JSON body throws here and also yields 14.
					bodyJson = new JSONObject(body);
					recordServerTime(bodyJson);

					if ("ss_app_log".equals(bodyJson.optString("magic_tag"))) {
						if ("success".equals(bodyJson.optString("message"))) {
							resultCode = 200;
							break urlsFor;
						} else {
							resultCode = 13;
						}
					} else {
						resultCode = 12;
					}
				} else {
					resultCode = 11;
				}
			} catch (Throwable e) {
				if (e instanceof HttpStatusException) {
					// The HTTP status becomes the result code, unless the message mentions
					// lateinit property, which maps to 15.
					resultCode = ((HttpStatusException) e).getResponseCode();

					String msg = ((HttpStatusException) e).getMessage();
					if (!TextUtils.isEmpty(msg)) {
						if (msg.contains("lateinit property")) {
							resultCode = 15;
						}
					}
					Logger2.error("send resultCode: " + resultCode, e);

					if (logConfig.initConfig.breakOnServerError && isServerError(resultCode)) {
						break;
					}

					if (isNotFound(resultCode)) {
						break;
					}
				} else {
					resultCode = 14;
				}
			}
		}

		// Server-driven state is applied from whichever reply was parsed, even one whose magic_tag
		// or message failed the check.
		if (bodyJson != null) {
			if (AppLogHelper.isUidEnabled()) {
				// optLong and optInt give 0 for absent fields, so missing user fields store 0.
				UserInfo.userId = bodyJson.optLong("user_id");
				UserInfo.userType = bodyJson.optInt("user_type");
				UserInfo.userIsLogin = bodyJson.optInt("user_is_login");
				UserInfo.userIsAuth = bodyJson.optInt("user_is_auth");
			}

			if (AppLogHelper.isEventSamplingEnabled()) {
				JSONObject samplingList = bodyJson.optJSONObject("sampling_list");
				SamplingConfig oldConfig = ConfigCenter.getSamplingConfig();
				ConfigCenter.setSamplingConfig(SamplingParser.parse(logConfig.appContext, samplingList, oldConfig));
			}

			logConfig.onLogResponse(bodyJson);

			// Blocklist sets are rebuilt from scratch on each reply and skip null or empty names.
			// A blocklist lacking v1 or v3 passes an empty set for that version.
			JSONObject blocklist = bodyJson.optJSONObject("blocklist");
			if (blocklist != null) {
				JSONArray arrayV1 = blocklist.optJSONArray("v1");
				int count = arrayV1 != null ? arrayV1.length() : 0;
				HashSet<String> blockedEventsV1 = new HashSet<>(count);
				for (int i = 0; i < count; i++) {
					String v = arrayV1.optString(i, null);
					if (!TextUtils.isEmpty(v)) {
						blockedEventsV1.add(v);
					}
				}

				JSONArray arrayV3 = blocklist.optJSONArray("v3");
				count = arrayV3 != null ? arrayV3.length() : 0;
				HashSet<String> blockedEventsV3 = new HashSet<>(count);
				for (int i = 0; i < count; i++) {
					String v = arrayV3.optString(i, null);
					if (!TextUtils.isEmpty(v)) {
						blockedEventsV3.add(v);
					}
				}

				logConfig.updateBlockList(blockedEventsV1, blockedEventsV3);
			}
		}

		return resultCode;
	}

	/**
	 * code holds the requested read type (0 or 1), not the HTTP status; only one of body or bytes
	 * is filled.
	 */
	public static class HttpResponse {

		public int code;
		public String body;
		public byte[] bytes;

		public HttpResponse(int code) {
			this.code = code;
		}
	}

	//type=0 时 body 返回 String
	//type=1 时 bytes 返回 byte[]
	public static HttpResponse doHttpRequest(
			int method,
			String urlString,
			HashMap<String, String> headers,
			byte[] data, int type) throws HttpStatusException {


		// Debug logging masks Cookie values and logs only the length of the data.
		boolean debug = Logger2.debugEnabled;
		if (debug) {
			Logger2.debug("http: " + urlString, null);
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(
							entry.getValue())) {
						// Cookie 值不写入日志
						String value = "Cookie".equalsIgnoreCase(entry.getKey()) ? "***" : entry.getValue();
						Logger2.debug(
								"http headers key:" + entry.getKey() + " value:" + value,
								null);
					}
				}
			}
			if (data != null) {
				Logger2.debug("http data length:" + data.length, null);
			}
		}
		HttpResponse response = new HttpResponse(type);
		InputStream in = null;
		BufferedReader bufIn = null;
		ByteArrayOutputStream byteIn = null;
		DataOutputStream dataOut = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
			if (method == 0) {
				connection.setDoOutput(false);
			} else if (method == 1) {
				connection.setDoOutput(true);
			} else {
				Logger2.logThrowable(null);
			}
			// Only 0 and 1 index httpMethods; any other value lands in the catch below, which
			// returns an empty response.
			connection.setRequestMethod(httpMethods[method]);

			if (headers != null && !headers.isEmpty()) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
						connection.addRequestProperty(entry.getKey(), entry.getValue());
					} else {
						Logger2.logThrowable(null);
					}
				}
			}
			// Set after the caller's headers, so it replaces any Accept-Encoding they gave; gzip
			// replies are unwrapped below.
			connection.setRequestProperty("Accept-Encoding", "gzip");
			if (data != null && data.length > 0) {
				dataOut = new DataOutputStream(connection.getOutputStream());
				dataOut.write(data);
				dataOut.flush();
				dataOut.close();
			}
			// Any status other than 200 becomes an HttpStatusException with code and message. It
			// is the only exception rethrown; every other failure returns a response whose body
			// and bytes are null.
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				String errorMessage = connection.getResponseMessage();
				throw new HttpStatusException(responseCode, errorMessage);
			}
			if (type == 0) {
				// Text is read only when the declared length is under 10 KiB or unknown (-1), and
				// lines are rejoined with newlines. The body is then parsed so Set-Cookie can be
				// added, e.g. {"a":1} becomes {"a":1,"Set-Cookie":"..."}. If parsing fails, the
				// raw text stored just before stays as the body.
				if (connection.getContentLength() < 10 * 1024) {
					in = connection.getInputStream();
					if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
						bufIn = new BufferedReader(new InputStreamReader(new GZIPInputStream(in)));
					} else {
						bufIn = new BufferedReader(new InputStreamReader(in));
					}
					StringBuilder builder = new StringBuilder(in.available());
					String line;
					while ((line = bufIn.readLine()) != null) {
						builder.append(line).append("\n");
					}
					response.body = builder.toString();
					JSONObject jsonObject = new JSONObject(response.body);
					String setCookie = connection.getHeaderField("Set-Cookie");
					jsonObject.put("Set-Cookie", setCookie);
					response.body = jsonObject.toString();
				} else {
					Logger2.logThrowable(null);
				}
			} else {
				in = connection.getInputStream();
				if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
					in = new GZIPInputStream(in);
				}
				// Binary replies are read fully in 1 KiB chunks with no size limit.
				byteIn = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length;
				while ((length = in.read(buffer)) != -1) {
					byteIn.write(buffer, 0, length);
				}
				response.bytes = byteIn.toByteArray();

			}
		} catch (Throwable e) {
			Logger2.logThrowable(e);
			if (e instanceof HttpStatusException) {
				throw (HttpStatusException) e;
			}
		} finally {
			// Each stream is closed quietly, whether or not it was opened.
			IoUtils.closeQuietly(dataOut);
			IoUtils.closeQuietly(bufIn);
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(byteIn);
		}
		return response;
	}

	/**
	 * sendLogs stops trying further URLs on these codes only when breakOnServerError is set.
	 */
	public static boolean isServerError(int resultCode) {
		return resultCode >= 500 && resultCode < 600;
	}

	/**
	 * A 404 always ends sendLogs' URL loop.
	 */
	public static boolean isNotFound(int resultCode) {
		return 404 == resultCode;
	}
}
