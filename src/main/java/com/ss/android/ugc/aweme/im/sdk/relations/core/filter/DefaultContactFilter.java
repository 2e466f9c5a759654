/*
 * Baseline IMContact filter that accepts everything. RelationFilter and ContactCheckFilter each
 * build one in their constructors and call it before anything else. It reads neither its
 * RelationViewState nor its argument, so null contacts pass too unless PatchProxy returns a
 * patched result.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DefaultContactFilter extends BaseFilter<IMContact> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared factory that RelationFilter and ContactCheckFilter use to build their instances.
     */
    public static final Factory factory = new Factory(null);

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new instance on each call unless PatchProxy supplies one.
         */
        public final DefaultContactFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27240);
            return proxy.isSupported ? (DefaultContactFilter) proxy.result : new DefaultContactFilter(relationViewState);
        }
    }

    public DefaultContactFilter(RelationViewState relationViewState) {
        super(relationViewState);
    }

    public boolean accept(IMContact iMContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMContact}, this, quickRedirect, false, 27241);
        // Every contact passes unless a patch overrides the result
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : true;
    }
}
