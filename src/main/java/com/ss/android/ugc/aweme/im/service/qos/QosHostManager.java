/*
 * Keeps the QoS host lists. refreshHostConfig copies them from AbConfigManager into
 * QosConfigStore, and isQosHost reads them back once through hostConfigLazy. Because the Lazy
 * caches its first value, a refresh changes what the store holds but not what isQosHost checks
 * later in the same process. Each method first lets PatchProxy override it.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import imsaas.com.bytedance.ab.settings.AbConfigManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class QosHostManager {
    public static ChangeQuickRedirect quickRedirect;
    public static final QosHostManager instance;
    @ExperimentValue(isDefault = true)
    public static final QosHostConfig defaultHostConfig = new QosHostConfig(null, null, 3, null);
    public static final Lazy hostConfigLazy;

    private final QosHostConfig getHostConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31191);
        if (patchProxyResult.isSupported) {
            return (QosHostConfig) patchProxyResult.result;
        }
        return (QosHostConfig) hostConfigLazy.getValue();
    }

    public static final boolean isQosHost(String host) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{host}, null, quickRedirect, true, 31190);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Null or empty hosts return false before any lookup. The match is exact, case-sensitive
        // and against httpHosts only, so a host listed only under "ws" gives false.
        if (host == null || host.length() == 0 || !instance.getHostConfig().httpHosts.contains(host)) {
            return false;
        }
        return true;
    }

    public final void refreshHostConfig() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31189).isSupported) {
            return;
        }
        // Reads the object stored under the QosHostManager class key and casts it; a missing value
        // falls back to defaultHostConfig, so the store always receives a non-null config.
        QosHostConfig hostConfig = (QosHostConfig) AbConfigManager.getInstance().getObjectValue(QosHostManager.class);
        if (hostConfig == null) {
            hostConfig = defaultHostConfig;
        }
        QosConfigStore.INSTANCE.saveQosHostConfig(hostConfig);
    }

    static {
        instance = new QosHostManager();
        hostConfigLazy = LazyKt.lazy(QosHostConfigProvider.INSTANCE);
    }
}
