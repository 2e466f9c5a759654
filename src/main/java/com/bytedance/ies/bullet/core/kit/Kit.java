/*
 * Contract for a kit: it reports its app config, SDK version and kit type, sets up its API from a
 * config and service container, and builds a BulletContext for a session.
 */
package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.kit.KitType;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface Kit<U extends KitContext> {

    @Metadata
    public final class Defaults {
        /**
         * Shared fallback for getKitSDKVersion; it ignores the kit passed in, so every kit using
         * it reports the same version.
         */
        public static <U extends KitContext> String defaultSdkVersion(Kit<U> kit) {
            return "";
        }
    }

    BulletConfig getAppInfo();

    String getKitSDKVersion();

    KitType getKitType();

    void initKitApi(BulletConfig bulletConfig, ServiceContainer serviceContainer);

    BulletContext provideKitView(BulletSession bulletSession, List<String> list, ServiceContainer serviceContainer);
}
