package com.bytedance.apm.internal;

import android.content.Context;
import android.util.Log;

import com.bytedance.apm.config.b_2;
import com.bytedance.apm.config.c_2;

import org.json.JSONObject;

/**
 * The APM runtime: init takes the context and init config, start the app's identity. Events
 * are taken only once started; each goes to the log, as this build has no monitor server.
 */
public final class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    public volatile Context context;
    public volatile b_2 initConfig;
    public volatile c_2 startConfig;

    public static ApmDelegate a() {
        return INSTANCE;
    }

    public static ApmDelegate getInstance() {
        return INSTANCE;
    }

    public void a(Context context, b_2 config) {
        this.context = context;
        this.initConfig = config;
    }

    public void a(c_2 config) {
        this.startConfig = config;
    }

    /**
     * Whether events of this name are taken: only once started.
     */
    public boolean a(String event) {
        return startConfig != null;
    }

    public void monitorEvent(String event, JSONObject log) {
        if (a(event)) {
            Log.d("Apm", event + " " + log);
        }
    }
}
