/*
 * Supplies a ConversationFilter on demand, acting as the Function0 handed to LazyKt.lazy in
 * CompositeSessionFilter.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConversationFilterInitializer extends Lambda<ConversationFilter> implements Function0<ConversationFilter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction so the lazily built filter reads the same state as its owner.
     */
    public final RelationViewState viewState;

    /**
     * Called by the Lazy holder on first read; delegates to the factory so a patched instance can
     * be returned.
     */
    @Override
    public final ConversationFilter invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27249);
        return proxy.isSupported ? (ConversationFilter) proxy.result : ConversationFilter.factory.create(this.viewState);
    }

    public ConversationFilterInitializer(RelationViewState relationViewState) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.viewState = relationViewState;
    }
}
