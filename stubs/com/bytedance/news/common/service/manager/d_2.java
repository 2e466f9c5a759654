// Stand-in for the maker's service manager (news common service), which is absent: services
// registered by their interface; a(type) is null for a type nobody registered.
package com.bytedance.news.common.service.manager;

import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private d_2() {
    }

    public static <T> void a(Class<T> type, T service) {
        if (type != null && service != null) {
            services.put(type, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> type) {
        return (T) services.get(type);
    }
}
