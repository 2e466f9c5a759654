/*
 * Defines a bridge that takes a JSONObject of parameters and answers through a Callback2. The
 * callback can answer with an int and a string, with a JSON object alone, or with all three.
 */
package com.bytedance.ies.bullet.service.base.bridge;

import com.bytedance.ies.bullet.service.base.IBridgeBase;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface JsBridge extends IBridgeBase, BridgeDescriptor {
    /**
     * DEFAULT is the single Companion instance, so every read returns the same object.
     */
    public static final Companion DEFAULT = Companion.INSTANCE;

    void handle(JSONObject params, Callback2 callback2);

    @Metadata
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    @Metadata
    public interface Callback2 extends BridgeDescriptor.Tag {
        void respond(int i, String str);

        void respondJson(JSONObject data);

        void respondWithData(int i, String str, JSONObject data);
    }

    /**
     * These four values are what BridgeDescriptor.getAccess reports for a bridge.
     */
    @Metadata
    public enum AccessType {
        PUBLIC,
        PRIVATE,
        PROTECT,
        SECURE
    }
}
