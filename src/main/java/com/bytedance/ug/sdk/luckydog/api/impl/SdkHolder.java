/*
 * Lazily creates and caches the SDK implementation by reflecting on a fixed class name, but only
 * once the delegate reports ready.
 */
package com.bytedance.ug.sdk.luckydog.api.impl;

import com.bytedance.ug.sdk.luckydog.api.LuckyDogSdk;

public class SdkHolder {

    public static LuckyDogSdk instance;

    public synchronized static LuckyDogSdk getSdk() {
        if (instance != null) {
            return instance;
        } else if (!SdkDelegate.getInstance().isReady()) {
            // Returns null; a later call retries after ready is set.
            return instance;
        }
        // The implementation is looked up by name and created by reflection.
        try {
            // On any failure instance stays null and the next call tries again.
            instance = (LuckyDogSdk) Class.forName("com.bytedance.ug.sdk.luckydog.base.keep.LuckyDogSDKImpl").newInstance();
        } catch (Throwable ignored) {

        }
        return instance;
    }
}
