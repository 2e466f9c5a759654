/*
 * Entry point for the platform-wide IM service. getPlatformService() resolves the ImManager
 * through the IIMCoreProxyService on each call, and init() calls its connect().
 * getPlatformService2() instead goes to the core service package's own locator for the concrete
 * PlatformServiceImpl.
 */
package com.bytedance.ies.im.core.api;

import com.bytedance.ies.im.core.api.manager.ImManager;
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.bytedance.ies.im.core.service.PlatformServiceImpl;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

/**
 * IM 系统通用服务
 */
@Metadata
public final class ImPlatform {

    public static final ImPlatform INSTANCE = new ImPlatform();

    /**
     * 平台服务
     */
    public static final ImManager getPlatformService() {
        return INSTANCE.getProxyService().getPlatformService();
    }

    /**
     * The platform service's own implementation, for the members ImManager does not declare.
     */
    public static final PlatformServiceImpl getPlatformService2() {
        // Fully qualified because the imported ServiceLocator is a different class.
        return com.bytedance.ies.im.core.service.ServiceLocator.getPlatformService2();
    }

    /**
     * 初始化 IM 平台
     */
    public static final void init() {
        getPlatformService().connect();
    }

    private final IIMCoreProxyService getProxyService() {
        return ServiceLocator.get().getService(IIMCoreProxyService.class);
    }
}
