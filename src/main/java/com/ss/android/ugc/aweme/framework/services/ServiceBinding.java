package com.ss.android.ugc.aweme.framework.services;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Binds a factory to a service class in ServiceLocator2 when it is built. The factory joins the
 * class's set after any bound earlier, and the set keeps that order: getService creates from the
 * first one, getServices from all of them.
 */
public final class ServiceBinding<T> {
    public ServiceBinding(ServiceLocator2 locator, Class<T> serviceClass, ServiceFactory<T> factory) {
        Set<ServiceFactory<?>> set = locator.factories.get(serviceClass);
        if (set == null) {
            Set<ServiceFactory<?>> created = Collections.synchronizedSet(new LinkedHashSet<ServiceFactory<?>>());
            // Another thread may have put a set in between; the one in the map wins.
            set = locator.factories.putIfAbsent(serviceClass, created);
            if (set == null) {
                set = created;
            }
        }
        set.add(factory);
    }
}
