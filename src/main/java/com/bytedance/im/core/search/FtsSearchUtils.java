/*
 * Static front for the FtsDelegate held by the client bridge, looked up again on every call.
 * Without a delegate each method falls back: FTS and debug are off, the delay is 10000, there is
 * no search content, logs go to ImLogger and cost reports are dropped. Since isFtsEnabled is then
 * false, indexing stays off until a delegate is installed.
 */
package com.bytedance.im.core.search;

import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Message2;

public class FtsSearchUtils {

    public static boolean isDebugOn() {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            return com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().isDebugMode();
        }
        return false;
    }

    public static int getMaxCount() {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            return com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().getMaxCount();
        }
        // scheduleBuild uses this value as its delay in milliseconds.
        return 10000;
    }

    public static boolean isFtsEnabled() {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            return com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().isFtsEnabled();
        }
        return false;
    }

    public static String getSearchContent(Message2 message) {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            return com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().getSearchContent(message);
        }
        return null;
    }

    public static void logDebug(String string) {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().logDebug(string);
        } else {
            ImLogger.log(string);
        }
    }

    /**
     * Callers pass their start timestamp as duration; it is forwarded unchanged.
     */
    public static void reportCost(String str, long duration) {
        if (com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate() != null) {
            com.bytedance.im.core.client.ImClient.inst().bridge.getFtsDelegate().reportCost(str, duration);
        }
    }
}
