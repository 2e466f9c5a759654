/*
 * Process-wide singleton that stands in front of the real SDK implementation, which SdkHolder
 * loads by reflection only after this delegate is marked ready. Startup order matters: init sets
 * the static initCalled flag, then initWithCallBack sets ready, and only then can the
 * implementation be loaded and receive the config. Before that, every forwarding method does
 * nothing or returns false, except that isLuckyDogSchema falls back to checking the URI host and
 * openSchema remembers a matching schema in pendingSchema.
 */
package com.bytedance.ug.sdk.luckydog.api.impl;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogSdk;
import com.bytedance.ug.sdk.luckydog.api.callback.CallbackRegistry;
import com.bytedance.ug.sdk.luckydog.api.callback.ResourceHandler;
import com.bytedance.ug.sdk.luckydog.api.callback.SdkStateListener;
import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionInitializer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SdkDelegate implements LuckyDogSdk {

    public volatile Application application;
    public volatile SdkStateListener stateListener;
    public volatile int appVersion;
    public volatile boolean started;
    public volatile ResourceHandler resourceHandler;
    public volatile String deviceId;
    public volatile boolean paused;
    public volatile boolean debugMode;

    /**
     * Static, so shared across the process; init sets it true and nothing in this class sets it
     * back to false.
     */
    public static volatile AtomicBoolean initCalled = new AtomicBoolean(false);

    /**
     * Set by initWithCallBack once init has run; SdkHolder refuses to create the implementation
     * while it is false.
     */
    public static volatile AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Becomes true only when an implementation exists and the config passed in had autoInit set.
     */
    public boolean autoInitEnabled;


    /**
     * Holds the latest luckydog schema opened while no implementation was available; a later such
     * call overwrites an earlier one.
     */
    public String pendingSchema;


    public static SdkDelegate getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isReady() {
        return ready != null && ready.get();
    }

    public void setDeviceInfo(String deviceId, int appVer) {
        this.deviceId = deviceId;
        this.appVersion = appVer;
    }


    public void setDebugConfig(boolean debug, String deviceId) {
        this.debugMode = debug;
        this.deviceId = deviceId;
    }


    public void initWithListener(Application app, LuckyDogConfig config) {
        initWithCallBack(app, config, null);
    }

    @Override
    public void initWithCallBack(Application app, LuckyDogConfig config, CallbackRegistry callback) {
        // Without a prior init the config is dropped and ready stays false, so the implementation
        // is still not loaded.
        if (!initCalled.get()) {
            return;
        }
        // Ready must be set before getSdk, because SdkHolder only creates the implementation when
        // the delegate reports ready.
        ready.set(true);
        LuckyDogSdk sdk = SdkHolder.getSdk();
        // If reflection failed or config is null, nothing is forwarded, yet ready stays true so a
        // later getSdk can retry.
        if (sdk != null && config != null) {
            sdk.initWithCallBack(app, config, callback);
            if (config.autoInit) {
                this.autoInitEnabled = true;
            }
        }
    }

    @Override
    public void openSchema(Context context, String schema) {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.openSchema(context, schema);
        } else if (isLuckyDogSchema(schema)) {
            pendingSchema = schema;
        }
    }

    @Override
    public boolean isSDKInited() {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        return sdk != null ? sdk.isSDKInited() : false;
    }

    @Override
    public void onPrivacyOk() {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.onPrivacyOk();
        }
    }




    public void init(Application app) {
        // compareAndSet keeps the flag true on repeated calls, while the application field and
        // lifecycle setup are redone each time.
        initCalled.compareAndSet(false,true);
        this.application = app;
        LifecycleUtils.init(app);
        TokenUnionInitializer.ensureInstalled();
    }


    @Override
    public void onAccountRefresh(boolean isLogin) {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.onAccountRefresh(isLogin);
        }
    }

    @Override
    public boolean isLuckyDogSchema(String schema) {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        // Fallback when no implementation is loaded: any URI whose host is exactly luckydog
        // returns true, and a parse failure falls through to false.
        if (sdk == null && !TextUtils.isEmpty(schema)) {
            try {
                Uri uri = Uri.parse(schema);
                return "luckydog".equals(uri.getHost());
            } catch (Throwable ignored) {

            }
        }
        // Empty or null schemas give false here whether or not an implementation exists.
        return sdk != null && !TextUtils.isEmpty(schema) ? sdk.isLuckyDogSchema(schema) : false;
    }

    @Override
    public void onDeviceIdUpdate(String did) {
        // Updates arriving before the implementation loads are not kept, and the deviceId field is
        // not touched; the same holds for params, account and settings below.
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.onDeviceIdUpdate(did);
        }
    }

    @Override
    public void putCommonParams(Map<String, String> params) {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.putCommonParams(params);
        }
    }

    @Override
    public void updateSettings(JSONObject settings) {
        LuckyDogSdk sdk = SdkHolder.getSdk();
        if (sdk != null) {
            sdk.updateSettings(settings);
        }
    }


    /**
     * The instance is built when InstanceHolder is first initialised, which the JVM does once and
     * in a thread-safe way.
     */
    public static class InstanceHolder {
        public static SdkDelegate instance = new SdkDelegate();
    }

}
