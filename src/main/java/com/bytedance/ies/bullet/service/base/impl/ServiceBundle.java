/*
 * Maps service names to IBaseService instances under a bid. The Builder collects services keyed by
 * class name and sets the bid, and build copies them into a new bundle that tags every service
 * with that bid. merge and putService retag incoming services with this bundle's bid and replace
 * any entry under the same key.
 */
package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ServiceBundle {
    public String bid;
    public final ConcurrentHashMap<String, IBaseService> services;

    @Metadata
    public static final class Builder {
        /**
         * Bundles built without setBid use "default_bid". The no-argument ServiceBundle
         * constructor leaves bid null.
         */
        public String bid = "default_bid";
        public final ConcurrentHashMap<String, IBaseService> services = new ConcurrentHashMap<>();

        /**
         * The key is the class's full name, so adding a second service for the same class replaces
         * the first.
         */
        public final <T extends IBaseService> Builder addService(Class<? extends T> cls, T t) {
            this.services.put(cls.getName(), t);
            return this;
        }

        public final ServiceBundle build() {
            // The null argument fills the DefaultConstructorMarker slot of the two-argument
            // constructor, which forwards to ServiceBundle(Builder).
            return new ServiceBundle(this, null);
        }

        public final Builder setBid(String bid) {
            this.bid = bid;
            return this;
        }
    }

    public ServiceBundle() {
        this.services = new ConcurrentHashMap<>();
    }

    public ServiceBundle(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public ServiceBundle(Builder builder) {
        this();
        this.bid = builder.bid;
        this.services.putAll(builder.services);
        // Runs after the copy, so every service copied from the builder carries the bundle's bid.
        for (IBaseService service : this.services.values()) {
            service.setBid(this.bid);
        }
    }

    public final IBaseService getService(String str) {
        return this.services.get(str);
    }

    /**
     * Each entry goes through putService, so merged services take this bundle's bid, and keys that
     * already exist are overwritten by the other bundle's service.
     */
    public final void merge(ServiceBundle other) {
        for (Map.Entry<String, IBaseService> entry : other.services.entrySet()) {
            String key = entry.getKey();
            putService(key, entry.getValue());
        }
    }

    // Tags the service with this bundle's bid before storing it.
    public final void putService(String str, IBaseService service) {
        this.services.get(str);
        service.setBid(this.bid);
        this.services.put(str, service);
    }
}
