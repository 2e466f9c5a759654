/*
 * Supplies the current SdkConfig and accepts refresh requests that carry a scenes value.
 */
package com.bytedance.location.sdk.module;

import com.bytedance.location.sdk.data.net.entity.SdkConfig;

/**
 * The interface of SettingsProvider.
 */
public interface SettingsProvider {
    SdkConfig getSettings();
    void refresh(int scenes);
}
