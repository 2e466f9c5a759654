package com.ss.android.ugc;

/**
 * Service lookup used by the invite module. It asks ServiceLookup, and holds the shared instance
 * that the module creates when the lookup finds nothing.
 */
public class MonsterPlugin {

    public static volatile Object inviteService;

    public static Object getService(Class classObj, boolean isCachedService) {
        return ServiceLookup.getService(classObj, isCachedService);
    }
}
