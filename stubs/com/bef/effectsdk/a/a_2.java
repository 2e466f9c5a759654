package com.bef.effectsdk.a;

import android.content.Context;

/**
 * Stands for the effect SDK's setup builder: the app hands it its effect config, its app type and
 * version name, then starts it with a context. This stand-in keeps what it is given.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public Object config;
    public int appType;
    public String versionName;
    public Context context;

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(Object config) {
        this.config = config;
        return this;
    }

    public a_2 a(int appType) {
        this.appType = appType;
        return this;
    }

    public a_2 a(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public void b(Context context) {
        this.context = context;
    }
}
