/*
 * Lazy initializer for QosManager's configLazy: invoke returns whatever
 * QosConfigStore.getQosConfig yields, unless PatchProxy supplies a replacement. Because a Lazy
 * calls it only once, QosManager keeps the first returned config for the rest of the process.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class QosConfigProvider extends Lambda<QosConfig> implements Function0<QosConfig> {
    public static final QosConfigProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final QosConfig invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31156);
        if (patchProxyResult.isSupported) {
            return (QosConfig) patchProxyResult.result;
        }
        return QosConfigStore.INSTANCE.getQosConfig();
    }

    static {
        INSTANCE = new QosConfigProvider();
    }

    public QosConfigProvider() {
        super(0);
    }
}
