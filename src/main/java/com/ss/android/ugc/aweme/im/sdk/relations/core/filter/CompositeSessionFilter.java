/*
 * Sends each item to a filter chosen by its runtime type: Conversation values go to
 * ConversationFilter, IMUser values go to UserSessionFilter, and anything else passes. The
 * sub-filters sit in Kotlin Lazy holders. These are built from initializer lambdas that capture
 * the same RelationViewState, so each sub-filter is created on first use and then reused. Each
 * method first asks PatchProxy and returns its result whenever isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CompositeSessionFilter extends BaseFilter<Object> {
    public static ChangeQuickRedirect quickRedirect;
    public static final Factory factory = new Factory(null);
    /**
     * Built on the first getSessionFilter call; later calls get the same instance back.
     */
    public final Lazy<ConversationFilter> sessionFilter;
    public final Lazy<UserSessionFilter> userFilter;
    public final Lazy<ContactCheckFilter> contactFilter;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a patched instance when PatchProxy supports the call, otherwise a new filter for
         * the given state.
         */
        public final CompositeSessionFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27246);
            return proxy.isSupported ? (CompositeSessionFilter) proxy.result : new CompositeSessionFilter(relationViewState);
        }
    }

    public CompositeSessionFilter(RelationViewState relationViewState) {
        super(relationViewState);
        this.sessionFilter = LazyKt.lazy(new ConversationFilterInitializer(relationViewState));
        this.userFilter = LazyKt.lazy(new UserFilterInitializer(relationViewState));
        this.contactFilter = LazyKt.lazy(new ContactCheckInitializer(relationViewState));
    }

    /**
     * Reading the Lazy value here is what triggers ConversationFilterInitializer the first time.
     */
    private final ConversationFilter getSessionFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27252);
        return proxy.isSupported ? (ConversationFilter) proxy.result : this.sessionFilter.getValue();
    }

    private final UserSessionFilter getUserFilter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27250);
        return proxy.isSupported ? (UserSessionFilter) proxy.result : this.userFilter.getValue();
    }

    /**
     * Conversation is tested before IMUser. Null and all other types fall through to true, so
     * accept of a plain String returns true without ever creating either sub-filter.
     */
    public boolean accept(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 27253);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : obj instanceof Conversation ? getSessionFilter().accept((Conversation) obj) : !(obj instanceof IMUser) || getUserFilter().accept(obj);
    }
}
