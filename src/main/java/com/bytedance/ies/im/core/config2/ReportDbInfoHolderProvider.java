/*
 * Loads ReportDbInfoHolder's config for its lazy and always returns a non-null object, falling
 * back to the holder's built-in default.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.im.core.client.ReportDBInfoConfig;
import imsaas.com.bytedance.a.a.d_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportDbInfoHolderProvider extends Lambda implements Function0 {
    public static final ReportDbInfoHolderProvider instance;

    static {
        instance = new ReportDbInfoHolderProvider();
    }

    public ReportDbInfoHolderProvider() {
        super(0);
    }

    public final ReportDBInfoConfig loadReportDbInfo() {
        ReportDBInfoConfig config;

        // The cast sits inside the try, so a wrong type is caught like any other Throwable.
        // Because no exception escapes, the lazy caches even the fallback and never loads again.
        try {
            config = (ReportDBInfoConfig) d_2.a().e(ReportDbInfoHolder.class);
        } catch (Throwable throwable) {
            config = ReportDbInfoHolder.instance.getReportDbInfo();
        }


        // A null from the call is replaced by the same built-in default object, not a copy.
        if (config == null) {
            config = ReportDbInfoHolder.instance.getReportDbInfo();
        }

        return config;
    }

    @Override
    public Object invoke() {
        return loadReportDbInfo();
    }
}
