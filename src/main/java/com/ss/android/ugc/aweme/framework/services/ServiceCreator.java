package com.ss.android.ugc.aweme.framework.services;

import java.lang.reflect.Modifier;

/**
 * The last step of ServiceLocator2's lookup: a concrete service class is built through its
 * no-argument constructor. An interface or abstract class, or one that can't be built that way,
 * gives null.
 */
public final class ServiceCreator {
    public static <T> T createService(Class<T> serviceClass) {
        if (serviceClass.isInterface() || Modifier.isAbstract(serviceClass.getModifiers())) {
            return null;
        }
        try {
            return serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
