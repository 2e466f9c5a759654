/*
 * Recognizes http or https links whose host is in a configured list and turns them into a scheme
 * string handed to the registered app-link callback. matchesHost decides whether a URI belongs
 * here. handleUri takes the scheme query parameter directly when it is present; otherwise
 * checkRedirect requests the link without following redirects and reads the scheme from the
 * Location header. Both paths report a parse result through MonitorReporter, using the start time
 * taken in handleUri, and pass any scheme found to ZlinkDispatcher.
 */
package com.bytedance.ug.sdk.deeplink.applink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.ClipDataUtils;
import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.IZlinkDepend;
import com.bytedance.ug.sdk.deeplink.dispatch.ZlinkDispatcher;
import com.bytedance.ug.sdk.deeplink.monitor.MonitorReporter;
import com.bytedance.ug.sdk.deeplink.settings.ClipPatternRepository;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.MonitorUtils;
import com.bytedance.ug.sdk.deeplink.util.TaskExecutor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class AppLinkHandler implements LinkHandler {

    /**
     * Returns true only when the scheme is http or https (case-insensitive) and the host equals a
     * list entry, ignoring case. A null URI, an empty scheme, a null host or an empty host list
     * all give false.
     */
    @Override
    public boolean matchesHost(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        String host = uri.getHost();
        
        if (!( "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) )) {
            return false;
        }

        // 获取设置中的域名集合，为空时使用回调提供的域名集合
        List<String> hostList = ClipPatternRepository.getHostList(ZlinkApi.INSTANCE.getContext());
        // The list stored in settings wins. The callback's list is consulted only when that one is
        // empty, and nothing is consulted when no callback is registered.
        if (CollectionUtils.isEmpty(hostList)) {
            CallBackForAppLink callBack = ZlinkApi.INSTANCE.getCallBackForAppLink();
            if (callBack != null) {
                hostList = callBack.getHostList();
            }
        }
        
        if (!CollectionUtils.isEmpty(hostList)) {
            for (String item : hostList) {
                // The host is null for a URI without an authority, such as "https:foo". Checking
                // it first keeps equalsIgnoreCase from being called on null.
                if (host != null && host.equalsIgnoreCase(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A link carrying a scheme parameter is copied through ClipDataUtils before the host and
     * callback checks, so that write happens even when nothing is dispatched. The link is then
     * recorded, and its scheme is either dispatched at once or looked up through the redirect.
     */
    @Override
    public void handleUri(Context context, Uri uri, boolean fromBackground) {
        if (uri == null) {
            return;
        }
        String clipboardText = uri.getQueryParameter("scheme");
        if (!TextUtils.isEmpty(clipboardText)) {
            ClipDataUtils.writeUri(uri);
        }

        if (TextUtils.isEmpty(uri.getHost())) {
            return;
        }

        CallBackForAppLink callBack = ZlinkApi.INSTANCE.getCallBackForAppLink();
        if (callBack == null) {
            return;
        }

        JSONObject logExtra = new JSONObject();
        // startTime is taken here and handed on to checkRedirect, so the reported parse duration
        // also covers the network request.
        long startTime = System.currentTimeMillis();

        ZlinkApi.INSTANCE.recordAppLink(uri, fromBackground);

        String scheme = null;
        try {
            scheme = uri.getQueryParameter("scheme");
        } catch (Throwable e) {
            // ignored
        }
        if (!TextUtils.isEmpty(scheme)) {
            MonitorReporter.reportParseZlink(1,
                    logExtra, startTime);
            ZlinkDispatcher.dispatchSchema(callBack, scheme);
            return;
        }

        // 链接中没有scheme参数时，通过请求重定向地址解析
        checkRedirect(uri, callBack, startTime);
    }

    /**
     * When the dependency reports a non-zero version code, the request URL gets an extra query
     * parameter. For example, 1200 appends "zlink_update_version_code=1200" after any existing
     * parameters. The GET is handed to TaskExecutor.runAsync. Null arguments return without any
     * report.
     */
    public static void checkRedirect(Uri uri, CallBackForAppLink callBack, long startTime) {
        if (uri == null || callBack == null) {
            return;
        }

        String url;
        IZlinkDepend depend = ZlinkApi.INSTANCE.getZlinkDepend();

        if (depend != null) {
            long versionCode = depend.getUpdateVersionCode();
            if (versionCode != 0) {
                Uri builder = uri.buildUpon().appendQueryParameter("zlink_update_version_code", String.valueOf(versionCode)).build();
                url = builder.toString();
            } else {
                url = uri.toString();
            }
        } else {
            url = uri.toString();
        }
        // The same value bounds both connecting and reading, so one attempt can take roughly twice
        // this long before it gives up.
        int timeout = ClipPatternRepository.getRequestTimeout(ZlinkApi.INSTANCE.getContext());
        // The anonymous Runnable can only capture effectively final locals, and url is assigned on
        // several branches, so it is copied here first.
        final String finalUrl = url;
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                String scheme = "";
                long checkStartTime = System.currentTimeMillis();
                // If opening or reading the connection throws, statusCode keeps -1 and location
                // keeps "". That -1 is what reaches reportRedirectResult.
                int statusCode = -1;
                String location = "";
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) new URL(finalUrl).openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("accept", "*/*");
                    urlConnection.setRequestProperty("connection", "Keep-Alive");
                    urlConnection.setConnectTimeout(timeout);
                    urlConnection.setReadTimeout(timeout);
                    // Redirects are not followed, so the 3xx response itself is read. Its Location
                    // header holds the target URL that carries the scheme parameter.
                    urlConnection.setInstanceFollowRedirects(false);
                    // getHeaderField sends the request. It returns null when the header is absent,
                    // and TextUtils.isEmpty below treats null the same as empty.
                    location = urlConnection.getHeaderField("Location");
                    statusCode = urlConnection.getResponseCode();
                    urlConnection.getResponseCode();
                } catch (Throwable ignored) {

                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                // timeConsume measures only the HTTP attempt, while the parse report measures from
                // handleUri's startTime.
                long timeConsume = System.currentTimeMillis() - checkStartTime;
                MonitorUtils.reportRedirectResult(statusCode, timeConsume, timeout);
                // 从重定向地址中读取scheme参数
                if (!TextUtils.isEmpty(location)) {
                    try {
                        scheme = Uri.parse(location).getQueryParameter("scheme");
                    } catch (Throwable e) {
                        //ignored
                    }
                }
                JSONObject logExtra = new JSONObject();
                // An empty scheme covers several cases: a missing Location header, a target
                // without a scheme parameter, a parse failure, or a request that threw. Each is
                // reported as 0 with the elapsed request time in error_msg, and nothing is
                // dispatched.
                if (TextUtils.isEmpty(scheme)) {
                    JsonUtils.put(logExtra, "error_msg", "the scheme which request is empty " +
                            "and the time for request is " + timeConsume + " ms");
                    MonitorReporter.reportParseZlink(0,
                            logExtra, startTime);
                    return;
                }
                MonitorReporter.reportParseZlink(1,
                        logExtra, startTime);
                ZlinkDispatcher.dispatchSchema(callBack, scheme);
            }
        });
    }
}
