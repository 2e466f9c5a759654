/*
 * Reads one boolean from the settings manager when the class is initialised and returns that same
 * value on every later call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class ImSimpleAbFlag {
    public static final ImSimpleAbFlag INSTANCE = new ImSimpleAbFlag();
    public static final boolean enabled = AbSettingsManager.getInstance().getBooleanValue(ImSimpleAbFlag.class);

    public final boolean isEnabled() {
        return enabled;
    }
}
