/*
 * Builds Volley requests against the configured server and puts each one on the application's
 * shared request queue under a tag the caller gives. Paths are appended to AppConfig.serverUrl.
 * GET carries its parameters in the query string after encodeParams encrypts each value, post
 * hands the map to MapParamsRequest, and postJson sends a JSON body. Replies and failures go to
 * the listeners that the given handler supplies.
 */
package com.dordano.repayment.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.dordano.repayment.AppApplication;
import com.dordano.repayment.net.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's requests to the server in AppConfig through the application's queue. Parameter
 * values go AES-encrypted; replies of get and post come encrypted too (StringSuccessListener).
 */
public class ApiClient {
	private static final String KEY = "YOUR_AES_KEY_16B";

	public static String getUrl(String path) {
		// Plain concatenation: serverUrl needs a trailing slash and paths none, or the URL ends up
		// with a missing or doubled slash.
		return AppConfig.serverUrl + path;
	}

	/**
	 * Example: url "s/a" with {id: "1 2"} gives "s/a?id=1%202", and a second pair is joined with
	 * '&'. Empty params leave the url unchanged. Pair order follows the map's iteration order.
	 */
	public static String buildUrl(String url, Map<String, String> params) {
		StringBuilder builder = new StringBuilder(url);
		char separator = '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			builder.append(separator).append(param.getKey()).append('=').append(Uri.encode(param.getValue()));
			separator = '&';
		}
		return builder.toString();
	}

	public static Map<String, String> encodeParams(Map<String, String> params) {
		// Writes into a new map, so the caller's map keeps its plain values.
		Map<String, String> encoded = new HashMap<String, String>();
		for (Map.Entry<String, String> param : params.entrySet()) {
			encoded.put(param.getKey(), AesUtil.encrypt(KEY, param.getValue()));
		}
		return encoded;
	}

	public static void get(Context context, String path, String tag, Map<String, String> params,
			StringRequestHandler handler) {
		// Values are encrypted first and then URI-encoded by buildUrl, so the query carries the
		// encrypted text.
		add(new StringRequest(Request.Method.GET, buildUrl(getUrl(path), encodeParams(params)),
				handler.getListener(), handler.getErrorListener()), tag);
	}

	public static void post(Context context, String path, String tag, Map<String, String> params,
			StringRequestHandler handler) {
		add(new MapParamsRequest(Request.Method.POST, getUrl(path), handler.getListener(),
				handler.getErrorListener(), params), tag);
	}

	public static void postJson(Context context, String path, String tag, JSONObject params,
			JsonRequestHandler handler) {
		add(new JsonObjectRequest(Request.Method.POST, getUrl(path), params, handler.getListener(),
				handler.getErrorListener()), tag);
	}

	private static void add(Request<?> request, String tag) {
		// Lets Volley's RequestQueue.cancelAll(tag) drop every request queued under this tag
		// later.
		request.setTag(tag);
		AppApplication.getRequestQueue().add(request);
	}
}
