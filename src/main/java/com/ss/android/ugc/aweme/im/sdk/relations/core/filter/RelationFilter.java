/*
 * Decides whether an IMContact is visible under the current RelationViewState. Each contact first
 * goes through a DefaultContactFilter. After that, IMUser values are checked by isUserVisible and
 * IMConversation values by isConversationVisible, and every other contact type is rejected. The
 * user check reads the state's isAnonymous, isSelected and selectedIds fields; the conversation
 * check reads isAnonymous and isMultiPlayer.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RelationFilter extends BaseFilter<IMContact> {
    public static ChangeQuickRedirect quickRedirect;
    public static final Factory factory = new Factory(null);
    /**
     * Built in the constructor and consulted before the type-specific checks.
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

        public final RelationFilter create(RelationViewState relationViewState) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationViewState}, this, quickRedirect, false, 27254);
            return proxy.isSupported ? (RelationFilter) proxy.result : new RelationFilter(relationViewState);
        }
    }

    public RelationFilter(RelationViewState relationViewState) {
        super(relationViewState);
        this.contactFilter = DefaultContactFilter.factory.create(relationViewState);
    }

    /**
     * The conversation argument is not read, so only the state matters. isAnonymous true with
     * isMultiPlayer false gives false, and every other combination gives true.
     */
    private final boolean isConversationVisible(IMConversation iMConversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMConversation}, this, quickRedirect, false, 27256);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !this.context.isAnonymous || this.context.isMultiPlayer();
    }

    private final boolean isUserVisible(IMUser iMUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMUser}, this, quickRedirect, false, 27257);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int followStatus = iMUser.getFollowStatus();
        // With isAnonymous set, only users with follow status 2 pass
        if (this.context.isAnonymous && followStatus != 2) {
            return false;
        }
        // Blocked users are hidden only while isSelected is set.
        if (this.context.isSelected && iMUser.isBlock()) {
            return false;
        }
        // A null list excludes no one; otherwise a user whose uid is already listed is hidden,
        // e.g. selectedIds ["a"] with uid "a" returns false.
        List<String> selectedIds = this.context.selectedIds;
        return selectedIds == null || !selectedIds.contains(iMUser.getUid());
    }

    public boolean accept(IMContact iMContact) {
        boolean isUserVisible;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMContact}, this, quickRedirect, false, 27255);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A rejection by the base filter short-circuits the type checks.
        if (!this.contactFilter.accept(iMContact)) {
            return false;
        }
        if (iMContact instanceof IMUser) {
            isUserVisible = isUserVisible((IMUser) iMContact);
        } else {
            // Null gets past the unpatched base filter but is rejected here, as are contact types
            // other than IMUser and IMConversation.
            isUserVisible = iMContact instanceof IMConversation ? isConversationVisible((IMConversation) iMContact) : false;
        }
        return isUserVisible;
    }
}
