/*
 * Receives a config on registration and on unregistration; the facade's initialisation path passes
 * null instead of a registry.
 */
package com.bytedance.ug.sdk.luckydog.api.callback;

import com.bytedance.ug.sdk.luckydog.api.config.LuckyDogConfig;

public interface CallbackRegistry {
    void registerCallback(LuckyDogConfig config);

    void unregisterCallback(LuckyDogConfig config);
}
