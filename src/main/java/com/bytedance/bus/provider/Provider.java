package com.bytedance.bus.provider;

import com.bytedance.bus.Module;

/**
 * Makes the modules of one app.
 */
public interface Provider {
    <T extends Module> T create(Class<T> type);
}
