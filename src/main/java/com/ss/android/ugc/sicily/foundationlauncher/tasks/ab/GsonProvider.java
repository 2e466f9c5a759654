/*
 * Gives AbClient the app's shared Gson from JsonUtils, read once when the provider is built.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.ss.android.ugc.sicily.common.utils.json.GsonHolder;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import kotlin.Metadata;

@Metadata
public final class GsonProvider implements GsonHolder {
    public final Gson gson = JsonUtils.INSTANCE.getGson();

    @Override
    public Gson getGson() {
        return gson;
    }
}
