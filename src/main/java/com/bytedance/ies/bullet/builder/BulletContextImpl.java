/*
 * Holds a built BulletRuntime together with the builder that assembles it. The builder feeds
 * configs, kits, kit registrations and service containers into a RuntimeImpl.Builder and records
 * each added kit by its class. Its build() turns the collected pieces into a runtime wrapped in a
 * new context. create() hands back that single stored runtime rather than making a new one, so
 * every caller of one context shares the same runtime.
 */
package com.bytedance.ies.bullet.builder;

import android.app.Application;

import com.bytedance.ies.bullet.core.BulletRuntime;
import com.bytedance.ies.bullet.core.RuntimeImpl;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.core.kit.BaseKit;
import com.bytedance.ies.bullet.core.kit.Kit;
import com.bytedance.ies.bullet.core.kit.KitContext;
import com.bytedance.ies.bullet.core.kit.KitFactory;
import com.bytedance.ies.bullet.core.kit.KitLookup;
import com.bytedance.ies.bullet.core.kit.KitRegistration;
import com.bytedance.ies.bullet.core.kit.LynxKit;
import com.bytedance.ies.bullet.core.kit.RnKit;
import com.bytedance.ies.bullet.core.kit.WebKit;
import com.bytedance.ies.bullet.service.base.impl.ServiceBundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class BulletContextImpl implements BulletContext {
    public final BulletRuntime bulletContext;

    @Override
    public BulletRuntime create() {
        return this.bulletContext;
    }

    public BulletContextImpl(BulletRuntime bulletRuntime) {
        this.bulletContext = bulletRuntime;
    }

    /**
     * The two-argument form only delegates, and the builder calls it with a null marker.
     */
    public BulletContextImpl(BulletRuntime bulletRuntime, DefaultConstructorMarker marker) {
        this(bulletRuntime);
    }

    @Metadata
    public static class BulletContextBuilder implements KitApiBuilder {

        /**
         * Collects diagnose services; BulletBuilder.build() builds this bundle and registers it
         * under the bid.
         */
        public final ServiceBundle.Builder diagnoseBuilder;

        /**
         * Holds one entry per kit class in insertion order, and registering a kit of an existing
         * class replaces the earlier value.
         */
        public final Map<Class<? extends Kit<KitContext>>, Kit<KitContext>> servicesByType;

        public final RuntimeImpl.Builder coreBuilder;

        public BulletContextBuilder addCoreModule(BulletConfig core) {
            coreBuilder.addConfig(core);
            return this;
        }

        public BulletContextImpl build() {
            return new BulletContextImpl(this.coreBuilder.build(), null);
        }

        public BulletContextBuilder() {
            diagnoseBuilder = new ServiceBundle.Builder();
            servicesByType = new LinkedHashMap<>();
            coreBuilder = new RuntimeImpl.Builder();
        }

        @Override
        public KitApiBuilder enableKitApi(Class type, boolean b) {
            return registerService(type, b);
        }

        /**
         * When b is false, a kit is added only if KitLookup finds one for the type's name;
         * otherwise nothing changes. When b is true, a kit that is not found is created from the
         * type's name and wrapped into a KitRegistration before being recorded, so the true path
         * always adds a kit.
         */
        public BulletContextBuilder registerService(Class<?> type, boolean b) {
            if (!b) {
                String name = type.getName();
                Kit find = KitLookup.Companion.find(name);
                if (find != null) {
                    Map<Class<? extends Kit<KitContext>>, Kit<KitContext>> map = this.servicesByType;
                    Class cls = find.getClass();
                    map.put(cls, find);
                    coreBuilder.addKit(find);
                }
            } else {
                String name2 = type.getName();
                Kit find2 = KitLookup.Companion.find(name2);
                if (find2 == null) {
                    String name3 = type.getName();
                    if (name3 != null) {
                        // The string switch branches on hashCode and then confirms with equals, so
                        // a hash match with a different name leaves find2 null.
                        switch (name3.hashCode()) {
                            case 303164586:
                                if (name3.equals("com.bytedance.ies.bullet.kit.lynx.ILynxKitApi")) {
                                    find2 = new LynxKit();
                                }
                                break;
                            case -162289164:
                                if (name3.equals("com.bytedance.ies.bullet.kit.rn.IRnKitApi")) {
                                    find2 = new RnKit();
                                }
                                break;
                        }
                    }
                    // Fall back to the web kit for any other kit api
                    if (find2 == null) {
                        find2 = new WebKit();
                    }
                    // The cast needs the created kit to be a BaseKit, and a kit found by KitLookup
                    // skips this step and gets no new registration.
                    KitRegistration create = KitFactory.create((BaseKit) find2);
                    coreBuilder.addKitRegistration(create);
                }
                Map<Class<? extends Kit<KitContext>>, Kit<KitContext>> map = this.servicesByType;
                Class cls = find2.getClass();
                map.put(cls, find2);
                coreBuilder.addKit(find2);
            }
            return this;
        }

        /**
         * Each call adds a separate container that holds the application strongly under the
         * Application class key.
         */
        public BulletContextBuilder withApplication(Application application) {
            RuntimeImpl.Builder builder = coreBuilder;
            ServiceContainer serviceContainer = new ServiceContainer();
            serviceContainer.putStrong(Application.class, application);
            builder.addContainer(serviceContainer);
            return this;
        }
    }
}
