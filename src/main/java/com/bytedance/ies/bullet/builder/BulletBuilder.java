/*
 * Builds a Bullet context for a bid and publishes it process-wide. A subclass supplies a fresh
 * context builder through newBuilder(). build() then registers that builder's diagnose service
 * bundle with the ServiceCenter singleton under the bid, builds the runtime, and stores a
 * ContextAdapter over the result in BulletSessionRegistry under the same bid.
 */
package com.bytedance.ies.bullet.builder;

import com.bytedance.ies.bullet.core.BulletSessionRegistry;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;

import kotlin.Metadata;

@Metadata
public abstract class BulletBuilder {
    public ServiceConfigurer configurer;
    public ServiceRegistry services;
    public BulletContextImpl.BulletContextBuilder contextBuilder;

    public ServiceRegistry getServices() {
        return this.services;
    }

    public BulletBuilder(ServiceRegistry services) {
        this.services = services;
        this.contextBuilder = new BulletContextImpl.BulletContextBuilder();
    }

    /**
     * The diagnose bundle is registered before the runtime is built, and the returned context is
     * the same object the stored adapter wraps.
     */
    public BulletContextImpl build(String bid) {
        final BulletContextImpl.BulletContextBuilder builder = newBuilder();
        ServiceCenter serviceCenter = ServiceCenter.Companion.getInstance();
        serviceCenter.register(bid, builder.diagnoseBuilder.build());
        BulletContextImpl build = builder.build();
        BulletSessionRegistry.INSTANCE.putSession(bid, new ContextAdapter(build));
        return build;
    }

    /**
     * Kotlin default-argument bridge: bit 0 of the mask marks bid as omitted, so mask 1 builds
     * under "default_bid" while mask 0 keeps str.
     */
    public static BulletContextImpl build$default(BulletBuilder bulletBuilder, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: build");
        } else {
            if ((i & 1) != 0) {
                str = "default_bid";
            }
            return bulletBuilder.build(str);
        }
    }

    public abstract BulletContextImpl.BulletContextBuilder newBuilder();
}
