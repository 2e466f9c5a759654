/*
 * Static helpers for synchronous POST requests. String, JSON and byte bodies all become a UTF-8
 * JSON-typed byte body and gain an auth header when one is available. They then run through a
 * CommonApi service, and each response body is passed to NetworkManager2.parseResponse before it
 * is returned.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.t;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.ParamUtils;
import com.bytedance.ug.sdk.luckydog.tokenunion.client.TokenUnionClient;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NetworkWrapper {

    public static void initialize() {
    }

    public static com.bytedance.retrofit2.client.Header getAuthHeader(boolean authorize) {
        com.bytedance.retrofit2.client.Header header = null;

        try {
            // Returns null when the token client gives no pair or throws. Any Throwable is only
            // logged at debug level, and callers then send the request without an auth header.
            Pair<String, String> pair = TokenUnionClient.getInstance().getAuthPair(authorize);
            if (pair != null) {
                header = new com.bytedance.retrofit2.client.Header(pair.first, pair.second);
            }
        } catch (Throwable t) {
            LuckyDogLogger.debug("NetworkWrapper", t.getLocalizedMessage());
        }

        return header;
    }

    public static t<String> executeAndSave(com.bytedance.retrofit2.Call<String> call, String path) {
        // Returns null for a null call or an empty path without executing anything.
        if (call == null || TextUtils.isEmpty(path)) {
            return null;
        }

        // Blocks the calling thread until the response arrives; its body string is then parsed for
        // settings and logged.
        t<String> response = call.execute();

        NetworkManager2.getInstance().parseResponse(response.b, path);
        LuckyDogLogger.debug("NetworkWrapper", "executePost, response: " + response.b);

        return response;
    }

    public static t<String> postData(String url, TypedOutput body, List<com.bytedance.retrofit2.client.Header> headers) {
        // createService resolves the API host on each call but reuses the cached Retrofit instance
        // for that base URL.
        CommonApi api = RetrofitManager.createService(CommonApi.class);
        url = ParamUtils.identity(url);

        return executeAndSave(api.getDataForPost(url, body, headers), url);
    }

    public static t<String> postString(String url, String body, boolean creditToken) throws UnsupportedEncodingException {
        // Null or empty text becomes "", so an empty body is still sent.
        if (TextUtils.isEmpty(body)) {
            body = "";
        }

        byte[] bodyByte = body.getBytes("utf-8");
        return postBytes(url, bodyByte, creditToken);
    }

    public static t<String> postJson(String url, JSONObject object, boolean creditToken) throws UnsupportedEncodingException {
        if (object == null) {
            // A null object is sent as "{}".
            object = new JSONObject();
        }

        byte[] bodyByte = object.toString().getBytes("utf-8");
        return postBytes(url, bodyByte, creditToken);
    }

    public static t<String> postBytes(String url, byte[] body, boolean creditToken) {
        // The content type is always JSON, including for plain text from postString.
        TypedByteArray typedByteArray = new TypedByteArray("application/json; charset=UTF-8", body);

        List<com.bytedance.retrofit2.client.Header> headers = new ArrayList<>();
        com.bytedance.retrofit2.client.Header header = getAuthHeader(creditToken);
        if (header != null) {
            headers.add(header);
        }

        return postData(url, typedByteArray, headers);
    }
}
