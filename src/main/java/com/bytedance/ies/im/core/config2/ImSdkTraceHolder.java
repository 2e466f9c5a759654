/*
 * Keeps a built-in IMSdkTraceConfig with network trace and command-usage logging turned on, plus a
 * lazily loaded config. getImSdkTrace returns the built-in object. getImSdkTraceValue runs
 * ImSdkTraceHolderProvider on its first call; the provider falls back to the built-in object on
 * any failure or null, and the lazy caches the result.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import com.bytedance.im.core.client.IMSdkTraceConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImSdkTraceHolder {
    public final IMSdkTraceConfig getImSdkTrace() {
        return imSdkTrace;
    }

    public final IMSdkTraceConfig getImSdkTraceValue() {
        return ((IMSdkTraceConfig) (imSdkTraceLazy.getValue()));
    }

    public static final ImSdkTraceHolder instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImSdkTraceHolder.class), "value", "getValue()Lcom/bytedance/im/core/client/IMSdkTraceConfig;");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new ImSdkTraceHolder();
    }

    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final IMSdkTraceConfig imSdkTrace;

    static {
        // The fallback hands out this same object, not a copy, so edits made to a fallback result
        // also change the built-in default.
        IMSdkTraceConfig defaultConfig = new IMSdkTraceConfig();
        defaultConfig.enableNetworkTrace = true;
        defaultConfig.logCmdUsage = true;
        imSdkTrace = defaultConfig;
    }

    public static final Lazy imSdkTraceLazy = LazyKt.lazy(ImSdkTraceHolderProvider.instance);
}
