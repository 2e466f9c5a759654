/*
 * Declares a type whose only job is to supply a Gson instance.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;

public interface GsonProvider {
    Gson getGson();

    static GsonProvider getDefault() {
        return null;
    }
}
