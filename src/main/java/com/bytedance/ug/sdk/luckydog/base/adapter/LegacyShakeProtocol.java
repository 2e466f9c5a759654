package com.bytedance.ug.sdk.luckydog.base.adapter;

import com.bytedance.ug.sdk.luckydog.api.callback.Refresher;

/**
 * The host adapter that, when present, takes over shake detection (and the tab widget) from the
 * SDK. DependManager loads it by reflection.
 */
public interface LegacyShakeProtocol {
    boolean addShakeListener(String businessName, int shakeType, Refresher listener);
}
