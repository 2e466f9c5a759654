/*
 * Supplies the initializer for PublishDraftManager's lazy dispatcher: INSTANCE is handed to
 * LazyKt.lazy, and each invoke constructs a new DraftListenerDispatcher.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DispatcherFactory extends Lambda<DraftListenerDispatcher> implements Function0<DraftListenerDispatcher> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DraftListenerDispatcher invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55482);
        if (result.isSupported) {
            return (DraftListenerDispatcher) result.result;
        }
        return new DraftListenerDispatcher();
    }

    public DispatcherFactory() {
        super(0);
    }

    /**
     * Kotlin's default lazy is synchronized, so the Lazy holding this initializer runs it once and
     * every caller shares the one dispatcher it yields.
     */
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();
}
