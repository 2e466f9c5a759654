package com.ss.android.ugc.sicily.common.utils.json;

import com.google.gson.Gson;

/**
 * Hands an SDK the app's Gson.
 */
public interface GsonHolder {
    Gson getGson();
}
