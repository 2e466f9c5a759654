package com.ss.android.ugc.aweme.framework.services;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Locates the implementations of a service class that are declared on the class path
 * (META-INF/services/<binary name>), each built through its no-argument constructor as the
 * iterator reaches it.
 */
public final class ServiceIterators {
    private ServiceIterators() {
    }

    public static <T> Iterator<T> iterator(Class<T> serviceClass) {
        return ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
    }
}
