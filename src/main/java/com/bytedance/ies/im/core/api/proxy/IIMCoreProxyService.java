/*
 * Exposes two service getters, one returning an ImCore and one an ImManager.
 */
package com.bytedance.ies.im.core.api.proxy;

import com.bytedance.ies.im.core.api.manager.ImCore;
import com.bytedance.ies.im.core.api.manager.ImManager;

import kotlin.Metadata;

@Metadata
public interface IIMCoreProxyService {

    ImCore getInternalService();

    ImManager getPlatformService();
}
