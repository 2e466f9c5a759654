/*
 * Supplies a primary config source, a fallback source and a timeout.
 */
package com.bytedance.android.monitorV2.provider;

import com.bytedance.android.monitorV2.provider.model.ConfigSource;

public interface ConfigProvider {

    ConfigSource getPrimary();

    long getTimeout();

    ConfigSource getFallback();

}
