/*
 * Rewrites outgoing requests on the SDK's API and settings paths and records when each path was
 * last sent. `intercept` sorts the path first. Unrelated paths pass through untouched. Paths still
 * inside their configured cooling window are replaced by a null request. All other matching
 * requests get extra headers and common query parameters. GET and settings requests carry the
 * parameters in the URL; other methods have `act_common` merged into their JSON body, which is
 * re-gzipped when the request declared gzip encoding. `recordRequestPath` stores a send time per
 * path in `NetworkManager2`, and `isCurPathInColdTime` reads those times back on later calls.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.t;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ColdTimeRule;
import com.bytedance.ug.sdk.luckydog.base.settings.CoolingModel;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSdkConfig;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSettingsManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogReporter;
import com.bytedance.ug.sdk.luckydog.base.log2.SdkInfoUtils;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.CompatibleTokenHelper;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyDogCookieInterceptor implements Interceptor {

    /**
     * The 62 characters that random header values are drawn from.
     */
    private static final String DEFAULT_CHAR_POOL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        + "0123456789";

    /**
     * Builds a string of `count` characters, each picked uniformly from the pool; a count of zero
     * or less returns an empty string.
     */
    public static String randomAlphanumeric(int count) {
        Random random = new Random();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < count; i++) {
            int index = random.nextInt(DEFAULT_CHAR_POOL.length());
            result.append(DEFAULT_CHAR_POOL.charAt(index));
        }
        return result.toString();
    }

    /**
     * Blocking requires both the cooling switch in server settings and a matching, still-active
     * rule for this path.
     */
    public static boolean isNeedBlockReqByPath(String path) {
        boolean result = false;
        // 获取配置项
        CoolingModel coolingModel = ServerSettingsHelper.getCoolingConfigOrDefault();
        if (coolingModel.enableCooling && isCurPathInColdTime(path, coolingModel.coolingPathList)) {
            result = true;

        }
        LuckyDogLogger.debug("LuckyDogCookieInterceptor", "isNeedBlockReqByPath called, path is " + path + " , result is " + result);
        return result;
    }

    /**
     * Every rule whose path is a prefix of `path` overwrites `coldTime`, so the last matching rule
     * in the list wins. With a rule ("/api/a", 5000), a last send at 1000 and a current time of
     * 3000, the gap is 2000, which is under 5000, so the result is true. At 7000 the gap is 6000
     * and the result is false.
     */
    public static boolean isCurPathInColdTime(String path, List<ColdTimeRule> coldTimeList) {
        boolean result = false;
        if (TextUtils.isEmpty(path) || coldTimeList == null || coldTimeList.isEmpty()) {
            return false;
        }
        long coldTime = 0;
        Iterator<ColdTimeRule> iterator = coldTimeList.iterator();
        while (iterator.hasNext()) {
            ColdTimeRule coldTimeRule = iterator.next();
            if (path.startsWith(coldTimeRule.path)) {
                coldTime = coldTimeRule.coldTime;
                LuckyDogLogger.info("LuckyDogCookieInterceptor", "coldTime is " + coldTime);
            }
        }

        // A zero value from either source, meaning no recorded send or no known time, fails the
        // positive checks below and lets the request through.
        long lastReqTimeOnPath = NetworkManager2.getInstance().getPathReqTime(path);
        LuckyDogLogger.info("LuckyDogCookieInterceptor", "lastReqTimeOnPath is " + lastReqTimeOnPath);
        long currentTime = TimeManager.getInstance().getCurrentTimeStamp();
        LuckyDogLogger.info("LuckyDogCookieInterceptor", "currentTime is " + currentTime);
        // The gap must be strictly positive, so a send time equal to or later than the current
        // time never blocks.
        if (currentTime > 0 && lastReqTimeOnPath > 0 && coldTime > 0 && (currentTime - lastReqTimeOnPath) > 0 && (currentTime - lastReqTimeOnPath) < coldTime) {
            result = true;
        }
        LuckyDogLogger.info("LuckyDogCookieInterceptor", "isCurPathInColdTime called, path is " + path + " , result is " + result);
        return result;
    }

    /**
     * Returns the value of the first `Content-Encoding` header, compared case-insensitively,
     * skipping null entries. It returns an empty string when there is none. The list itself must
     * not be null.
     */
    public static String getContentEncoding(List<Header> headerList) {
        for (Header header: headerList) {
            if (header != null) {
                if ("Content-Encoding".equalsIgnoreCase(header.a)) {
                    return header.b;
                }
            }
        }
        return "";
    }

    /**
     * If any `put` throws, the fields added before it stay in the returned object.
     */
    private JSONObject getCommonJson(String path) {
        JSONObject actInfoJson = new JSONObject();
        try {
            actInfoJson.put("sdk_version", SdkInfoUtils.getSdkVersion());
            actInfoJson.put("settings_version", LuckyDogSettingsManager.getMaxSettingsVersion());
            actInfoJson.put("act_base", CompatibleTokenHelper.getInstance().getActBase2());
            actInfoJson.put("act_data", CompatibleTokenHelper.getInstance().getActData2());
            actInfoJson.put("act_token", CompatibleTokenHelper.getInstance().getActToken2());
        } catch (Throwable e) {
            LuckyDogLogger.error("LuckyDogCookieInterceptor", "getCommonJson meet throwable, throwable is " + e);
        }
        return actInfoJson;
    }

    /**
     * Query keys already in the URL keep their values. Common parameters with null or empty values
     * are not added.
     */
    private void appendCommonQueryParams(Uri.Builder urlBuilder) {
        if (urlBuilder == null) {
            return;
        }
        // The key set is captured once before appending, so duplicate keys from the common map are
        // not rechecked against each other.
        Set<String> querySet = urlBuilder.build().getQueryParameterNames();
        Map<String, String> apiParametersMap = NetworkManager2.getInstance().getCommonParams();
        for (Map.Entry<String, String> entry: apiParametersMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!querySet.contains(key) && !TextUtils.isEmpty(value)) {
                urlBuilder.appendQueryParameter(key, value);
            }
        }
    }


    /**
     * The stored time starts the cooling window that `isCurPathInColdTime` measures on the next
     * request to this path.
     */
    private void recordRequestPath(Request request) {
        if (request != null && !TextUtils.isEmpty(request.getPath())) {
            NetworkManager2.getInstance().savePathReqTime(request.getPath());
            NetworkManager2.getInstance().lastSyncTime = TimeManager.getInstance().getCurrentTimeStamp();
        }
    }

    @Override
    public t intercept(Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        Request rawRequest = chain.a();
        // With no request there is nothing to rewrite, so null is forwarded unchanged.
        if (rawRequest == null) {
            return chain.a(null);
        }
        String targetUrl = rawRequest.getUrl();
        String curPath = rawRequest.getPath();
        boolean isValidPath = ApiPathUtils.isValidPath(curPath);
        // A path counts as a settings path only when it is not already a valid API path. This
        // affects the GET-versus-body choice further down.
        boolean isSettingsPath = !isValidPath && ApiPathUtils.isInSettingsPaths(curPath);
        if (!(isValidPath || isSettingsPath)) {
            return chain.a(rawRequest);
        }

        // 判断接口的冷却时间是否达到，如果达到，直接block给到下个拦截器
        if (isNeedBlockReqByPath(curPath)) {
            return chain.a(null);
        }

        // Headers are copied so the raw request's list is left as it was.
        List<Header> newHeaderList = new ArrayList<>(rawRequest.getHeaders());
        String contentEncoding = getContentEncoding(rawRequest.getHeaders());
        TypedOutput body = rawRequest.getBody();
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPInputStream gis = null;
        // Any failure inside this block is logged and swallowed. The request is still sent with
        // whatever headers and body were built so far, and with the original URL, because
        // `targetUrl` is reassigned only on the last step.
        try {
            String bdnEnv = LocalSettingsHelper.getBdnEnv();
            newHeaderList.add(new Header("X-Bdn-Env", bdnEnv));
            // A random `X-Siren` value is added for every app id except 2329.
            if (SdkConfigManager.getInstance().getAppId() != 2329) {
                String siren = randomAlphanumeric(10);
                newHeaderList.add(new Header("X-Siren", siren));
            }
            // When the settings flag is on and the URL contains one of the two listed hosts, every
            // `x-ss-cookie` header is removed through the iterator.
            if (LuckyDogSdkConfig.isRemoveXssCookie() && (targetUrl.contains("tiger.luckysf.net") ||
                    targetUrl.contains("tiger.iluckysf.net"))) {
                for (Iterator<Header> iterator = newHeaderList.iterator(); iterator.hasNext(); ) {
                    Header header = iterator.next();
                    if (header != null) {
                        if ("x-ss-cookie".equalsIgnoreCase(header.a)) {
                            iterator.remove();
                        }
                    }
                }
            }

            Uri.Builder uriBuilder = Uri.parse(targetUrl).buildUpon();
            // Settings paths take the query-parameter route whatever their HTTP method, so their
            // body is never rewritten.
            if ("get".equalsIgnoreCase(rawRequest.getMethod()) || isSettingsPath) {
                // GET method
                appendCommonQueryParams(uriBuilder);
            } else {
                String requestBodyStr;
                // Byte-array bodies that are not gzipped are read directly with the platform
                // default charset.
                if (body instanceof TypedByteArray && !"gzip".equalsIgnoreCase(contentEncoding)) {
                    byte[] bodyBytes = ((TypedByteArray)body).getBytes();
                    requestBodyStr = new String(bodyBytes);
                } else if ("gzip".equalsIgnoreCase(contentEncoding)) {
                    bos = new ByteArrayOutputStream();
                    body.writeTo(bos);
                    byte[] byteArray = bos.toByteArray();
                    byteArrayInputStream = new ByteArrayInputStream(byteArray);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    gis = new GZIPInputStream(byteArrayInputStream);
                    byte[] buffer = new byte[1024];
                    int offset = -1;
                    while ((offset = gis.read(buffer)) != -1) { //将GZIP解压后的结果写入到内存
                        byteArrayOutputStream.write(buffer, 0, offset);
                    }
                    byte[] dispGzip = byteArrayOutputStream.toByteArray();
                    requestBodyStr = new String(dispGzip, "utf-8");
                } else {
                    // A null body yields an empty string here, which then becomes a fresh JSON
                    // object.
                    bos = new ByteArrayOutputStream();
                    if (body != null) {
                        body.writeTo(bos);
                    }
                    requestBodyStr = bos.toString();
                }
                LuckyDogLogger.info("LuckyDogCookieInterceptor", "originBody = " + requestBodyStr);
                JSONObject actInfoJson;
                // Bodies that are empty, not JSON-like, or fail to parse are replaced by an object
                // that carries only `act_common`. Any original non-JSON content is dropped.
                if (TextUtils.isEmpty(requestBodyStr) || !SdkInfoUtils.isJsonLike(requestBodyStr)) {
                    actInfoJson = new JSONObject();
                } else {
                    actInfoJson = null;
                    try {
                        actInfoJson = new JSONObject(requestBodyStr);
                    } catch (JSONException jsonException) {
                        LuckyDogLogger.warn("LuckyDogCookieInterceptor",jsonException.getMessage());
                    }
                    if (actInfoJson == null) {
                        actInfoJson = new JSONObject();
                    }
                }
                actInfoJson.put("act_common", getCommonJson(curPath));
                String reqStr = actInfoJson.toString();
                byte[] bytes = reqStr.getBytes();

                // The body is recompressed only when the request came in gzipped. If compression
                // returns null, the uncompressed bytes are sent instead.
                if ("gzip".equalsIgnoreCase(contentEncoding)) {
                    //gzip压缩
                    Pair gzipPair = RetrofitUtils.a(reqStr.getBytes(), RetrofitUtils.a_2.GZIP);
                    if (gzipPair != null) {
                        bytes = (byte[]) gzipPair.first;
                    }
                }

                // The rebuilt body is always labelled as UTF-8 JSON, whatever its original content
                // type was.
                body = new TypedByteArray("application/json; charset=UTF-8", bytes);
            }
            // The SDK's common parameters are applied to the final URL on both the query and the
            // body routes.
            targetUrl = SdkConfigManager.getInstance().addCommonParams2(uriBuilder.build().toString(), true);

            LuckyDogLogger.info("LuckyDogCookieInterceptor", "url is " + targetUrl);

        } catch (Throwable throwable) {
            LuckyDogLogger.error("LuckyDogCookieInterceptor", "url: " + targetUrl + ", throwable is " + throwable);
        } finally {
            // Each stream is closed separately so that a failure on one does not skip the others.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LuckyDogLogger.error("LuckyDogCookieInterceptor", "outputStream close meet IOException");
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    LuckyDogLogger.error("LuckyDogCookieInterceptor", "inputStream close meet IOException");
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    LuckyDogLogger.error("LuckyDogCookieInterceptor", "byteArrayOutputStream close meet IOException");
                }
            }
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException e) {
                    LuckyDogLogger.error("LuckyDogCookieInterceptor", "gis close meet IOException");
                }
            }
        }

        // URL, headers and body are taken from the values built above. Any that were not updated
        // fall back to the request's own.
        Request newRequest = rawRequest.newBuilder()
                .a(targetUrl)
                .a(newHeaderList)
                .a(rawRequest.getMethod(), body)
                .a();

        // The send time is recorded only for requests that passed the cooling check and were
        // rewritten.
        recordRequestPath(newRequest);
        LuckyDogReporter.reportEvent("LuckyDogCookieInterceptor","intercept()",targetUrl);
        return chain.a(newRequest);
    }

}
