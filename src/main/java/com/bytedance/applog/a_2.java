/*
 * Holds the log SDK's process-wide state in static fields and assigns the device and install ids.
 * a(Context, i_2) stores the context and config, then a background thread loads both ids from
 * private preferences, draws a new pair when either is missing, and hands them to every registered
 * observer; observers added later hear them at once. Common params come from the config, Build and
 * the ids, and are merged into a map or a URL; events queue in memory.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.bytedance.bdinstall.am;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log SDK: common params, the user id, events and the ids learnt from device registration.
 * Until a device is registered the device and install ids stay null; events wait in memory.
 * With no register server to be had, registration assigns the ids on this device: drawn once,
 * kept in preferences, and handed to the observers.
 */
public final class a_2 {
    /**
     * Also the lock that orders publishing against registration: an observer added before
     * register() takes it is told in its loop, one added after sees deviceId set, so none misses
     * the ids or hears one run twice.
     */
    private static final List<d_2> observers = new CopyOnWriteArrayList<>();
    /**
     * Each entry is {event name, params, user id at that moment, wall-clock ms}; ArrayList needs
     * the explicit lock below.
     */
    private static final List<Object[]> pendingEvents = new ArrayList<>();
    private static volatile Context context;
    private static volatile i_2 config;
    private static volatile boolean encryptAndCompress;
    private static volatile long userId;
    private static volatile String deviceId;
    private static volatile String installId;
    private static volatile String abSdkVersion = "";
    private static volatile Activity resumedActivity;

    private a_2() {
    }

    public static void a(boolean encrypt) {
        encryptAndCompress = encrypt;
    }

    public static void a(Context appContext, i_2 initConfig) {
        context = appContext;
        config = initConfig;
        // Registration is asynchronous: until the thread finishes, h() and i() return null and the
        // common params lack the ids.
        new Thread(a_2::register, "device-register").start();
    }

    private static void register() {
        SharedPreferences preferences = context.getSharedPreferences("applog_device", Context.MODE_PRIVATE);
        String did = preferences.getString("device_id", null);
        String iid = preferences.getString("install_id", null);
        // Both ids are redrawn when either is missing, so the stored pair stays together; the mask
        // clears the sign bit, e.g. -5 becomes 9223372036854775803, so ids are non-negative
        // decimals.
        if (did == null || iid == null) {
            SecureRandom random = new SecureRandom();
            did = String.valueOf(random.nextLong() & Long.MAX_VALUE);
            iid = String.valueOf(random.nextLong() & Long.MAX_VALUE);
            preferences.edit().putString("device_id", did).putString("install_id", iid).apply();
        }
        synchronized (observers) {
            deviceId = did;
            installId = iid;
            for (d_2 observer : observers) {
                notifyIds(observer);
            }
        }
    }

    /**
     * The device id stands for both bdInstallId and deviceId, the install id for both ssId and
     * installId; preInstall is false, and user unique id and client udid are null.
     */
    private static void notifyIds(d_2 observer) {
        observer.a(deviceId, installId, abSdkVersion);
        observer.a(false, deviceId, deviceId, installId, installId, null, null);
    }

    public static void a(long uid) {
        userId = uid;
    }

    public static void a(d_2 observer) {
        if (observer != null) {
            synchronized (observers) {
                observers.add(observer);
                if (deviceId != null) {
                    notifyIds(observer);
                }
            }
        }
    }

    public static void a(String event, JSONObject params) {
        synchronized (pendingEvents) {
            // Keeps the caller's JSONObject itself, so later edits to it show in the queued event.
            pendingEvents.add(new Object[]{event, params, userId, System.currentTimeMillis()});
        }
    }

    public static String h() {
        return deviceId;
    }

    public static String i() {
        return installId;
    }

    public static String e() {
        return abSdkVersion;
    }

    public static void b(Activity activity) {
        resumedActivity = activity;
    }

    public static void c(Activity activity) {
        // Cleared only for the same instance, so a late call for an earlier activity does not wipe
        // the one stored after it.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    /** Puts the common params into params. */
    public static void a(Context ctx, Map<String, String> params, boolean withIid, am level) {
        // putAll overwrites keys already in params, whereas the URL variant keeps values the query
        // already has.
        params.putAll(commonParams(withIid));
    }

    /** Appends the common params that url does not carry yet. */
    public static String a(Context ctx, String url, boolean withIid, am level) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : commonParams(withIid).entrySet()) {
            // An existing key keeps its value: for "...?aid=1" aid stays 1 and only the other
            // params are appended.
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    private static Map<String, String> commonParams(boolean withIid) {
        Map<String, String> params = new HashMap<>();
        // One read of the volatile config, so every field comes from the same object.
        i_2 c = config;
        if (c != null) {
            put(params, "aid", c.aid);
            put(params, "channel", c.channel);
            put(params, "app_name", c.appName);
            put(params, "version_name", c.versionName);
            // Numeric versions are always written, "0" when never set; string fields go through
            // put and drop out when null.
            params.put("version_code", String.valueOf(c.versionCode));
            params.put("update_version_code", String.valueOf(c.updateVersionCode));
            put(params, "manifest_version", c.manifestVersion);
        }
        params.put("device_platform", "android");
        params.put("os", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        put(params, "os_version", Build.VERSION.RELEASE);
        put(params, "device_type", Build.MODEL);
        put(params, "device_brand", Build.BRAND);
        params.put("language", Locale.getDefault().getLanguage());
        put(params, "device_id", deviceId);
        if (withIid) {
            put(params, "iid", installId);
        }
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
