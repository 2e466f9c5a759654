/*
 * Process-wide holder of an initialized flag, created lazily through a nested holder class. init
 * leaves the flag untouched if LuckyDogFacade reports the SDK already inited. Otherwise it copies
 * LuckyDogSdkConfig.isSdkEnabled into the flag, and that call may also write a pending enable
 * value to prefs.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.ug.sdk.luckydog.api.LuckyDogFacade;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkStateManager {

    public AtomicBoolean initialized = new AtomicBoolean(false);

    private SdkStateManager() {}

    public static SdkStateManager getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final SdkStateManager instance = new SdkStateManager();
    }

    public void init() {
        if (LuckyDogFacade.isSdkInited()) {
            return;
        }
        boolean result = LuckyDogSdkConfig.isSdkEnabled();
        setInitialized(result);
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    private void setInitialized(boolean initialized) {
        this.initialized.set(initialized);
    }

}
