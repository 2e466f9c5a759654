package com.bytedance.ies.abmock.datacenter.config;

import android.content.Context;

/**
 * Mock values that replace the stored config while enabled.
 */
public interface AbMockConfig {
    boolean enable();

    void init(Context context);

    Object get(String key);
}
