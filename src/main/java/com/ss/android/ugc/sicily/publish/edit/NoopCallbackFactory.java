/*
 * Supplies a do-nothing AVLogger as a zero-argument Kotlin function. The shared INSTANCE is handed
 * to LazyKt.lazy in VideoEditContext, whose lazy value calls invoke once and caches the NoopLogger
 * it returns; every NoopLogger method only consults PatchProxy and otherwise discards its message.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.AVLogger;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoopCallbackFactory extends Lambda<AVLogger> implements Function0<AVLogger> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoopCallbackFactory INSTANCE = new NoopCallbackFactory();

    public NoopCallbackFactory() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final AVLogger invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55878);
        // Builds a new NoopLogger on each call; any caching is left to the caller.
        return proxy.isSupported ? (AVLogger) proxy.result : new NoopLogger();
    }

    // Logger that ignores every message.
    @Metadata
    public static final class NoopLogger implements AVLogger {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.ss.android.ugc.asve.AVLogger
        public final void debug(String str) {
            // Debug, info, error and warn share this shape: the redirect check is the whole body,
            // so messages are dropped unless a redirect handles them.
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55874).isSupported) {
            }
        }

        @Override // com.ss.android.ugc.asve.AVLogger
        public final void info(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55875).isSupported) {
            }
        }

        @Override // com.ss.android.ugc.asve.AVLogger
        public final void error(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55876).isSupported) {
            }
        }

        @Override // com.ss.android.ugc.asve.AVLogger
        public final void warn(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55877).isSupported) {
            }
        }
    }
}
