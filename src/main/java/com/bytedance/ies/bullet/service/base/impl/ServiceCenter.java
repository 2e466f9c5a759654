package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The process-wide services of every biz id: one ServiceBundle per bid, each service kept under
 * its interface's class name.
 */
@Metadata
public final class ServiceCenter {
    public static final Companion Companion = new Companion(null);
    public static final ServiceCenter instance = new ServiceCenter();
    public final Map<String, ServiceBundle> bundles = new ConcurrentHashMap<>();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ServiceCenter getInstance() {
            return ServiceCenter.instance;
        }
    }

    /**
     * A bid registered again keeps its services; the new bundle's entries replace those of the
     * same name.
     */
    public final void register(String bid, ServiceBundle bundle) {
        ServiceBundle existing = this.bundles.get(bid);
        if (existing == null) {
            this.bundles.put(bid, bundle);
        } else {
            existing.merge(bundle);
        }
    }

    /**
     * Null when the bid has no bundle or its bundle holds no service of that type.
     */
    public final <T extends IBaseService> T get(String bid, Class<T> cls) {
        ServiceBundle bundle = this.bundles.get(bid);
        IBaseService service = bundle != null ? bundle.getService(cls.getName()) : null;
        return cls.isInstance(service) ? cls.cast(service) : null;
    }

    public final <T extends IBaseService> T get(Class<T> cls) {
        return get("default_bid", cls);
    }
}
