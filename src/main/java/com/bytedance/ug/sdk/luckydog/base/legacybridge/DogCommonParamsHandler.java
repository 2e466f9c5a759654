/*
 * Handles luckycatGetDogCommonParams: LuckyDogFacade fills a map of common parameters, Gson turns
 * the map into a JSON string, and the reply carries that string under dog_params with code 1. When
 * the JSON put fails, the reply is code 0 with "fail".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JSBridge: luckycatGetDogCommonParams
 */
@Metadata
public final class DogCommonParamsHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckycatGetDogCommonParams")
    public final void getDogCommonParams(@BridgeContext IBridgeContext callback) {
        if (callback == null) {
            return;
        }

        try {
            JSONObject data = new JSONObject();
            HashMap<String, String> commonParams = new HashMap<>();
            // putCommonParams2 fills the map in place; an empty map still gives the string "{}".
            LuckyDogFacade.putCommonParams2(commonParams);
            // The value is JSON text, not a nested object, so the page has to parse dog_params
            // itself.
            data.put("dog_params", new Gson().toJson(commonParams));

            callback.callback(BridgeResults.buildResult(1, data, "success"));
        } catch (JSONException e) {
            // Only JSONException is caught here; it is logged under the module tag before the
            // failure reply.
            LuckyDogLogger.error("LuckycatGetDogCommonParamsModule", e.getLocalizedMessage());
            callback.callback(BridgeResults.buildResult(0, null, "fail"));
        }
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
