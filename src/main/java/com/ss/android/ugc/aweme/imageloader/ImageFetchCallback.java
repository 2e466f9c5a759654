package com.ss.android.ugc.aweme.imageloader;

import com.bytedance.lighten.core.FetchParams;
import com.bytedance.ttnet.d.b_2;

import org.json.JSONObject;

/**
 * Hooks for image fetches: a start callback, plus error and result reports that share request
 * start/end times, url, b_2 data and throwable.
 */
public interface ImageFetchCallback {

    /**
     * 请求开始时候的回调
     */
    void onFetchStart(FetchParams params);

    /**
     * fresco网络请求返回错误的时候，回调该接口
     * @param requestStartTime request start
     * @param responseTime request end
     * @param throwable exception
     * @param params other info about request
     */
    void reportFetchError(long requestStartTime, long responseTime, String url, b_2
            data, Throwable throwable, JSONObject params);

    void reportFetchResult(long requestStartTime, long responseTime, String url, b_2
            data, Throwable throwable, JSONObject paramsJson);
}
