/*
 * Handles luckycatGetSettingsInfo: the dotted key is split into at most three path parts, and
 * ContainerHelper resolves them against the activity's settings. The value comes back under
 * setting, with code 1 and message "" through mask 4.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.webview.ContainerHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * JSBridge: luckycatGetSettingsInfo
 */
@Metadata
public final class GetSettingsInfoHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckycatGetSettingsInfo")
    public final void handleGetSettingsInfo(
            @BridgeParam(value = "activity_id") String activityId,
            @BridgeParam(value = "key") String key,
            @BridgeContext IBridgeContext callback
    ) {
        if (callback == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both fail with key_is_null; past this
        // point key is non-null.
        if (TextUtils.isEmpty(key)) {
            callback.callback(BridgeResults.buildResult(0, null, "key_is_null"));
            return;
        }

        // The split has no limit, but only the first three parts are read. "popup.title.text.size"
        // uses popup, title and text and drops size. "popup" alone leaves key2 and key3 null and
        // returns the whole popup content. "a..b" gives an empty key2, which also returns the
        // whole a content.
        List<String> keys = key != null ? StringsKt.split(key, new String[]{"."}, false, 0) : null;
        String key1 = keys != null ? CollectionsKt.getOrNull(keys, 0) : null;
        String key2 = keys != null ? CollectionsKt.getOrNull(keys, 1) : null;
        String key3 = keys != null ? CollectionsKt.getOrNull(keys, 2) : null;

        Object setting = ContainerHelper.getNestedContent(activityId, key1, key2, key3);

        JSONObject result = new JSONObject();
        try {
            // When setting is null, put removes the name, so the reply data holds only
            // bridge_version.
            result.put("setting", setting);
        } catch (JSONException e2) {
            LuckyDogLogger.info("luckydog_js_tag", e2.getMessage());
        }

        callback.callback(BridgeResults.buildResult(1, result, null, 4, null));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
