package com.ss.android.ugc.aweme.framework.services;

/**
 * Looks a service up by the name it was stored under in the ServiceLocator.
 */
public class ServiceProvider {
    /**
     * Null when nothing is stored under the name.
     */
    public static Object getService(String name) {
        return ServiceLocator.getInstance().services.get(name);
    }
}
