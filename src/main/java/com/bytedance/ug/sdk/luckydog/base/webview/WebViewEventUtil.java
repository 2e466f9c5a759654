/*
 * Builds Lynx-style success responses and offers two event helpers that move work onto the main
 * thread. sendEventToWebView2 logs the event and runs buildLynxResponse on the params. It does so
 * inline on the main thread and through a main-Looper Handler otherwise. postEventNoop logs and,
 * off the main thread, posts a Runnable that only returns.
 */
package com.bytedance.ug.sdk.luckydog.base.webview;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewEventUtil {
    private static final String TAG = "LuckyDogWebViewEventUtil";

    /**
     * The result is {code: 1, from: "lynx", data, msg: "success"}. A null jsonObject leaves data
     * out, since put with null removes the name. A JSONException is logged and the partly filled
     * object is returned.
     */
    public static JSONObject buildLynxResponse(JSONObject jsonObject) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 1);
            ret.put("from","lynx");
            ret.put("data", jsonObject);
            ret.put("msg", "success");
        } catch (JSONException e) {
            LuckyDogLogger.error(TAG, e.getLocalizedMessage());
        }
        return ret;
    }

    public static void sendEventToWebView2(final String eventName, final JSONObject params) {
        LuckyDogLogger.debug(TAG, "sendEventToWebView() on call; eventName = " + eventName + "; params = " + params);

        // 如果当前的线程是UI线程，直接执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildLynxResponse(params);
            return;

        }

        // 如果当前不是UI线程，则需要post到UI线程执行
        Looper mainLooper = Looper.getMainLooper();
        // A new Handler is made per call; the Runnable holds the final params reference, so
        // changes made to that object before it runs are seen.
        Handler handler = new Handler(mainLooper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                buildLynxResponse(params);

            }
        });
    }

    public static void postEventNoop(final String eventName, final JSONObject params) {
        LuckyDogLogger.debug(TAG, "sendEventToWebView() on call; eventName = " + eventName + "; params = " + params);

        // 如果当前的线程是UI线程，直接执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;

        }

        // 如果当前不是UI线程，则需要post到UI线程执行
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                return;

            }
        });
    }
}
