/*
 * Keeps a built-in ReportDBInfoConfig with enable set to 1, plus a lazily loaded config.
 * getReportDbInfo returns the built-in object. getReportDbInfoValue runs
 * ReportDbInfoHolderProvider on its first call; the provider substitutes the built-in object when
 * loading fails or yields null, and the lazy caches the result.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import com.bytedance.im.core.client.ReportDBInfoConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReportDbInfoHolder {
    public final ReportDBInfoConfig getReportDbInfo() {
        return reportDbInfo;
    }

    public final ReportDBInfoConfig getReportDbInfoValue() {
        return ((ReportDBInfoConfig) (reportDbInfoLazy.getValue()));
    }

    public static final ReportDbInfoHolder instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportDbInfoHolder.class), "value", "getValue()Lcom/bytedance/im/core/client/ReportDBInfoConfig;");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new ReportDbInfoHolder();
    }

    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final ReportDBInfoConfig reportDbInfo;

    static {
        // This block runs after the first static block, so instance already exists. The provider
        // reaches this object only later, through instance, when the lazy is first read.
        ReportDBInfoConfig defaultConfig = new ReportDBInfoConfig();
        defaultConfig.enable = 1;
        reportDbInfo = defaultConfig;
    }

    public static final Lazy reportDbInfoLazy = LazyKt.lazy(ReportDbInfoHolderProvider.instance);
}
