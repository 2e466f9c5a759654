// Stand-in for the maker's routing SDK (SmartRouter): one route being built. open() runs the
// router's interceptors and starts the Activity registered for the url, with the url as the
// intent's data, its query parameters as String extras and the params given here as extras.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class SmartRoute {
    private final Context context;
    private final String url;
    private final Bundle extras = new Bundle();
    private int flags;
    private Bundle animation;

    SmartRoute(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public SmartRoute withParam(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public SmartRoute withParam(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public SmartRoute withParam(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public SmartRoute withParam(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public SmartRoute withParam(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public SmartRoute withParam(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public SmartRoute withParam(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public SmartRoute withParam(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public SmartRoute withBundleAnimation(Bundle animation) {
        this.animation = animation;
        return this;
    }

    public SmartRoute addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public void open() {
        open(-1);
    }

    /**
     * The Intent open() would start, or null when the url has no route.
     */
    public Intent buildIntent() {
        return SmartRouter.buildIntent(context, url, extras, flags);
    }

    public void open(int requestCode) {
        SmartRouter.open(context, url, extras, flags, animation, requestCode);
    }
}
