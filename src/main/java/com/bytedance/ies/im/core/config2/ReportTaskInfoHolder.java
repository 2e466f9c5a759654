/*
 * Keeps a built-in ReportTaskInfoConfig with reporting enabled and fixed time limits, plus a
 * lazily loaded config. getReportTaskInfo returns the built-in object. getReportTaskInfoValue
 * triggers ReportTaskInfoHolderProvider once; the provider returns the loaded config, or the
 * built-in one when loading throws or yields null, and the lazy keeps that result.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import com.bytedance.im.core.client.ReportTaskInfoConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReportTaskInfoHolder {
    public final ReportTaskInfoConfig getReportTaskInfo() {
        return reportTaskInfo;
    }

    public final ReportTaskInfoConfig getReportTaskInfoValue() {
        return ((ReportTaskInfoConfig) (reportTaskInfoLazy.getValue()));
    }

    public static final ReportTaskInfoHolder instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportTaskInfoHolder.class), "value", "getValue()Lcom/bytedance/im/core/client/ReportTaskInfoConfig;");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new ReportTaskInfoHolder();
    }

    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final ReportTaskInfoConfig reportTaskInfo;

    static {
        // The defaults are enable 1, timeoutDurationMs and executeTooLongMs each 30 * 1000L =
        // 30000, and callbackTooLongMs 5 * 1000L = 5000. The long literal keeps each product in
        // long arithmetic.
        ReportTaskInfoConfig defaultConfig = new ReportTaskInfoConfig();
        defaultConfig.enable = 1;
        defaultConfig.timeoutDurationMs = 30 * 1000L;
        defaultConfig.executeTooLongMs = 30 * 1000L;
        defaultConfig.callbackTooLongMs = 5 * 1000L;
        reportTaskInfo = defaultConfig;
    }

    public static final Lazy reportTaskInfoLazy = LazyKt.lazy(ReportTaskInfoHolderProvider.instance);
}
