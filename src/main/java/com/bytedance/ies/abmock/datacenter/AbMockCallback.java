package com.bytedance.ies.abmock.datacenter;

import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;

/**
 * Host side of the AB mock: whether mocking is on, which mock config to use, and where events go.
 */
public interface AbMockCallback {
    boolean isEnabled();

    void eventCollector(String data);

    String name();

    AbMockConfig getConfig();
}
