/*
 * Callback that reports disabled, drops events, and returns an empty name and a null config;
 * because isEnabled is false, SettingsManager never reaches that null config.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.datacenter.AbMockCallback;
import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;

import kotlin.Metadata;

@Metadata
public class NoOpAbMockCallback implements AbMockCallback {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void eventCollector(String data) {
    }

    @Override
    public String name() {
        return "";
    }

    @Override
    public AbMockConfig getConfig() {
        return null;
    }
}
