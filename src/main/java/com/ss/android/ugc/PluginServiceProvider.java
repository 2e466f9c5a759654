package com.ss.android.ugc;

/**
 * Service lookup for the IM core plugin. imCoreProxyService caches the fallback IM core proxy
 * created when no plugin registers one.
 */
public class PluginServiceProvider {

    public static volatile Object imCoreProxyService;

    public static Object getService(Class classObj, boolean isCachedService) {
        return ServiceLookup.getService(classObj, isCachedService);
    }
}
