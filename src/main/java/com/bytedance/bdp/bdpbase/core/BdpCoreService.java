package com.bytedance.bdp.bdpbase.core;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Core service of the mini-app base, registered by the host in BdpManager: loads classes from the
 * host or from a named plugin.
 */
public interface BdpCoreService extends IBdpService {
    Class<?> loadClass(String pluginName, String className);

    Class<?> loadPluginClass(String pluginName, String className);
}
