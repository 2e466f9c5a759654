/*
 * Checks IMContact items by handing each one to a DefaultContactFilter built from the same
 * RelationViewState. The result is whatever that filter returns, unless PatchProxy supplies a
 * patched answer first.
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
public final class ContactCheckFilter extends BaseFilter<IMContact> {
    public static ChangeQuickRedirect quickRedirect;
    public static final Factory factory = new Factory(null);
    /**
     * Created eagerly in the constructor, unlike the Lazy sub-filters held by
     * CompositeSessionFilter.
     */
    public final DefaultContactFilter contactFilter;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new filter on each call unless PatchProxy returns a patched instance.
         */
        public final ContactCheckFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27242);
            return proxy.isSupported ? (ContactCheckFilter) proxy.result : new ContactCheckFilter(relationViewState);
        }
    }

    public ContactCheckFilter(RelationViewState relationViewState) {
        super(relationViewState);
        this.contactFilter = DefaultContactFilter.factory.create(relationViewState);
    }

    /**
     * When neither this method nor DefaultContactFilter is patched, the result is true for any
     * input, null included.
     */
    public boolean accept(IMContact iMContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMContact}, this, quickRedirect, false, 27243);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.contactFilter.accept(iMContact);
    }
}
