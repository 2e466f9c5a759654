package com.ss.android.bytedcert.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.bytedcert.activities.SDKWebActivity;
import com.ss.android.bytedcert.callback.BytedCertCallback;
import com.ss.android.bytedcert.callback.BytedCertResultListener;
import com.ss.android.bytedcert.contract.DefaultContract;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of one verification run: the host's params and callbacks, and the page that runs
 * it. Without a verification page (certPageUrl) a run ends at once with an error result.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public BytedCertCallback conflictCallback;
    public DefaultContract contract;
    public BytedCertResultListener resultListener;
    public boolean useConfigUrl;
    public String certPageUrl;
    /** When the photo screen opened and when its picture was decoded, and the time between (ms). */
    public long takePhotoStartTime;
    public long takePhotoEndTime;
    public long takePhotoDuration;
    /** Set by a host that loads the liveness library itself, so the SDK does not load it. */
    public boolean disableNativeLoad;
    private final Map<String, String> params = new HashMap<>();
    private boolean running;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setParams(Map<String, String> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void start(Activity activity) {
        if (running) {
            if (conflictCallback != null) {
                conflictCallback.onComplete();
            }
            return;
        }
        running = true;
        if (certPageUrl == null) {
            // Posted, so the listener the host sets right after start gets the result.
            new Handler(Looper.getMainLooper()).post(() -> finish(error(-1, "verification page unavailable")));
            return;
        }
        useConfigUrl = true;
        activity.startActivity(new Intent(activity, SDKWebActivity.class));
    }

    public String getConfigUrl() {
        Uri.Builder builder = Uri.parse(certPageUrl).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.toString();
    }

    // The page closed before it reported a result: the run counts as cancelled.
    public void onWebActivityFinish() {
        if (running) {
            finish(error(-2, "verification cancelled"));
        }
    }

    private void finish(JSONObject result) {
        running = false;
        useConfigUrl = false;
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    private static JSONObject error(int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("ext_data", new JSONObject().put("error", new JSONObject().put("error_code", code).put("message", message)));
        } catch (JSONException ignored) {
        }
        return result;
    }
}
