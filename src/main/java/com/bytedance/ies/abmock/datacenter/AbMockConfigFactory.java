package com.bytedance.ies.abmock.datacenter;

/**
 * The data source the host hands to AbMockSdk.init.
 */
public interface AbMockConfigFactory extends AbMockDataSource {
}
