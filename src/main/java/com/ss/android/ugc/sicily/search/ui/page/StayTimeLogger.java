/*
 * Callback that sends a stay_time analytics event with the received duration, tagged enter_from
 * homepage_search; callers share the one INSTANCE.
 */
package com.ss.android.ugc.sicily.search.ui.page;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reports how long the search page was visible.
@Metadata
public final class StayTimeLogger extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StayTimeLogger INSTANCE = new StayTimeLogger();

    public StayTimeLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Generic Function1 entry: it unboxes the Number argument to long, so a non-Number throws
        // ClassCastException, and it returns Unit as Kotlin callers expect.
        invoke(((Number) obj).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, 66086).isSupported) {
            return;
        }
        EventLogger.helper.newEvent().duration(j).enterFrom("homepage_search").send("stay_time");
    }
}
