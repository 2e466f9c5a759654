/*
 * Loads the ReportTaskInfoConfig behind ReportTaskInfoHolder's lazy and guarantees a non-null
 * result by falling back to the holder's built-in default.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.client.ReportTaskInfoConfig;
import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportTaskInfoHolderProvider extends Lambda implements Function0 {
    public static final ReportTaskInfoHolderProvider instance;

    static {
        instance = new ReportTaskInfoHolderProvider();
    }

    public ReportTaskInfoHolderProvider() {
        super(0);
    }

    public final ReportTaskInfoConfig loadReportTaskInfo() {
        ReportTaskInfoConfig config;

        // Catching Throwable covers both a failing call and a failed cast, since both happen
        // inside the try. Nothing escapes, so the lazy stores the fallback and does not retry.
        try {
            config = (ReportTaskInfoConfig) d_2.a().e(ReportTaskInfoHolder.class);
        } catch (Throwable throwable) {
            config = ReportTaskInfoHolder.instance.getReportTaskInfo();
        }


        // A null result is replaced by the shared built-in object; edits to it also change the
        // default.
        if (config == null) {
            config = ReportTaskInfoHolder.instance.getReportTaskInfo();
        }

        return config;
    }

    @Override
    public Object invoke() {
        return loadReportTaskInfo();
    }
}
