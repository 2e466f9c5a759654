/*
 * Default kit that the Lynx, RN and Web kits extend. It reports the UNKNOWN kit type, takes its
 * SDK version from Kit.Defaults, does no setup in initKitApi and provides no view, so a subclass
 * only overrides the parts it needs.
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
public class BaseKit implements Kit<KitContext> {
    /**
     * Returned by getAppInfo; nothing here assigns it, so it stays null until set from outside.
     */
    public BulletConfig appInfo;
    /**
     * Fixed to KitContext.class, the context type this kit is parameterised with.
     */
    public final Class<KitContext> kitClass = KitContext.class;

    @Override // com.bytedance.ies.bullet.core.kit.Kit
    public BulletConfig getAppInfo() {
        return this.appInfo;
    }

    @Override // com.bytedance.ies.bullet.core.kit.Kit
    public KitType getKitType() {
        return KitType.UNKNOWN;
    }

    @Override // com.bytedance.ies.bullet.core.kit.Kit
    public String getKitSDKVersion() {
        return Kit.Defaults.defaultSdkVersion(this);
    }

    @Override // com.bytedance.ies.bullet.core.kit.Kit
    public void initKitApi(BulletConfig bulletConfig, ServiceContainer serviceContainer) {
    }

    @Override // com.bytedance.ies.bullet.core.kit.Kit
    public BulletContext provideKitView(BulletSession bulletSession, List<String> list, ServiceContainer serviceContainer) {
        // Returns null, so a caller of this default gets no view to show.
        return null;
    }
}
