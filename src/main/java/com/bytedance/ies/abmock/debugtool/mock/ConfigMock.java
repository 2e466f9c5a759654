/*
 * An AbMockConfig kept in one shared instance where every method is a no-op: enable and hasMock
 * return false, both get methods return null, and init, put and delete do nothing.
 */
package com.bytedance.ies.abmock.debugtool.mock;

import android.content.Context;

import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;

public class ConfigMock implements AbMockConfig {
    public static final ConfigMock INSTANCE = new ConfigMock();

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public void init(Context context) {
    }

    public boolean hasMock(String key) {
        return false;
    }

    @Override
    public Object get(String key) {
        return null;
    }

    public <T> T get(String key, T defaultValue) {
        return null;
    }

    public void put(String key, Object value) {
    }

    public void delete(String key) {
    }
}
