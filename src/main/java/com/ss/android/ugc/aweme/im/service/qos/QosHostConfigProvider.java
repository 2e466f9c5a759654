/*
 * Lazy initializer for QosHostManager's hostConfigLazy: invoke returns
 * QosConfigStore.getQosHostConfig, unless PatchProxy supplies a replacement. Since a Lazy runs it
 * once, the host lists seen by isQosHost come from the first call and stay fixed for the process.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QosHostConfigProvider extends Lambda<QosHostConfig> implements Function0<QosHostConfig> {
    public static final QosHostConfigProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final QosHostConfig invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31188);
        if (patchProxyResult.isSupported) {
            return (QosHostConfig) patchProxyResult.result;
        }
        return QosConfigStore.INSTANCE.getQosHostConfig();
    }

    static {
        INSTANCE = new QosHostConfigProvider();
    }

    public QosHostConfigProvider() {
        super(0);
    }
}
