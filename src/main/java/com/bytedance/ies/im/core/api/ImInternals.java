/*
 * Holds the internal ImCore that the conversation managers' Companions reach through
 * getInternalService(), taken from the IIMCoreProxyService registered in ServiceLocator.
 */
package com.bytedance.ies.im.core.api;

import com.bytedance.ies.im.core.api.manager.ImCore;
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

/**
 * IM 内部 API 对外接口
 */
@Metadata
public final class ImInternals {

    /**
     * Resolved once, when the class is initialized; later registry changes are not seen here.
     */
    public static final ImCore internalService = getProxyService().getInternalService();

    public static final ImCore getInternalService() {
        return internalService;
    }

    public static final IIMCoreProxyService getProxyService() {
        return ServiceLocator.get().getService(IIMCoreProxyService.class);
    }
}
