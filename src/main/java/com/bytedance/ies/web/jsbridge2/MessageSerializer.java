package com.bytedance.ies.web.jsbridge2;

/**
 * Turns a bridge call's result into the JSON text sent back to the page. openLock lets a
 * JSONObject result be answered in place, without serializing it.
 */
public abstract class MessageSerializer {
    public boolean openLock;

    public abstract <T> String serialize(T payload);
}
