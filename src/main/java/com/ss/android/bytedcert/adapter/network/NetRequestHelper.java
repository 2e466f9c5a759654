/*
 * Builds and runs synchronous HTTP requests through the NetService interface and returns a string
 * taken from the response. Each public request method picks a NetService for the URL, turns the
 * header map into a header list, builds the call and runs it on the calling thread. When no
 * response comes back, the method returns the literal "request error". A URL starting with "http"
 * gets a service bound to the host that DynamicHostConfig derives from it. Any other URL uses the
 * configured base URL.
 */
package com.ss.android.bytedcert.adapter.network;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.bytedcert.registry.ApiConfig;
import com.ss.android.bytedcert.utils.url.DynamicHostConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetRequestHelper {


    /**
     * Service bound to the base URL from ApiConfig, used for relative request URLs and for every
     * multipart upload.
     */
    public static NetService getNetService() {
        return RetrofitUtils.a(ApiConfig.getBaseUrl(), NetService.class);
    }

    /**
     * A null call yields null, and every caller maps that null to "request error". execute blocks
     * the current thread until the call finishes.
     */
    public static t<String> executeCall(Call<String> call) {
        if (call != null) {
            return call.execute();
        }
        return null;
    }


    public static NetService getServiceForUrl(String requestUrl) {
        if (!requestUrl.startsWith("http")) {
            return getNetService();
        }
        DynamicHostConfig dynamicHostConfig = new DynamicHostConfig(requestUrl);
        dynamicHostConfig.refresh();
        return RetrofitUtils.a(dynamicHostConfig.baseUrl, NetService.class);
    }


    /**
     * A null or empty map gives an empty list, not null. Null entries are skipped, but null keys
     * or values are passed into Header as they are.
     */
    public static List<com.bytedance.retrofit2.client.Header> toHeaderList(Map<String, String> header) {
        List<com.bytedance.retrofit2.client.Header> headers = new ArrayList<>();
        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if (entry != null) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    headers.add(new com.bytedance.retrofit2.client.Header(name, value));
                }
            }
        }
        return headers;
    }

    public static String postForm(String url, Map<String, String> header, Map<String, String> form, Object timeConfig) {
        NetService service = getServiceForUrl(url);
        Call<String> call = service.doPost(true, url, toHeaderList(header), form, timeConfig);
        t<String> response = executeCall(call);
        // Returns the response's b field, or "request error" when executeCall returned null.
        return (response == null) ? "request error" : response.b;
    }

    public static String postString(String url, Map<String, String> header, String body, Object timeConfig) {
        NetService service = getServiceForUrl(url);
        Call<String> call = service.postBody(true, url, toHeaderList(header), new TypedString(body), timeConfig);
        t<String> response = executeCall(call);
        return (response == null) ? "request error" : response.b;
    }

    /**
     * header must not be null, since it is iterated without a check. Its entries become multipart
     * text parts, not HTTP headers. This method always uses the base-URL service, even for
     * absolute URLs.
     */
    public static String uploadMultiPart(int timeout, String url, Map<String, String> header, Map<String, Pair<String, byte[]>> files) {
        Map<String, TypedOutput> maps = new HashMap<>();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Drops any pair with an empty key or value, so {"a":""} adds no part.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                maps.put(key, new TypedString(value));
            }
        }
        if (files != null && files.size() != 0) {
            for (Map.Entry<String, Pair<String, byte[]>> entry : files.entrySet()) {
                String key = entry.getKey();
                Pair<String, byte[]> value = entry.getValue();
                if(!TextUtils.isEmpty(key) && value != null){
                    String name = value.first;
                    byte[] content = value.second;
                    // Each file becomes an application/octet-stream part with one file name.
                    // Entries with no name or no content are dropped without notice.
                    if(!TextUtils.isEmpty(name) && content != null){
                        String[] fileNames = new String[]{name};
                        TypedByteArray typedByteArray = new TypedByteArray("application/octet-stream", content, fileNames);
                        maps.put(key, typedByteArray);
                    }
                }
            }
        }
        NetService service = getNetService();
        // timeout is bound to the @MaxLength parameter. No query map and no header list are sent.
        Call<String> call = service.postMultiPart(true, timeout, url, null, maps, null);
        t<String> response = executeCall(call);
        return (response == null) ? "request error" : response.b;
    }

    /**
     * The query map becomes URL query parameters. Header handling and the fallback string work as
     * in postForm.
     */
    public static String getRequest(String url, Map<String, String> header, Map<String, String> query, Object timeConfig) {
        NetService service = getServiceForUrl(url);
        Call<String> call = service.doGet(true, url, query, toHeaderList(header), timeConfig);
        t<String> response = executeCall(call);
        return (response == null) ? "request error" : response.b;
    }
}
