/*
 * Settings presence comes straight from ConfigStore: contains is true exactly when that shared
 * store holds the key.
 */
package com.bytedance.ies.abmock.datacenter;

import com.bytedance.ies.abmock.datacenter.store.ConfigStore;

/**
 * Answers from the applied config store.
 */
public class AbSdkMockDataCenter implements SettingsProvider {
    @Override
    public boolean contains(String key) {
        return ConfigStore.instance.hasKey(key);
    }
}
