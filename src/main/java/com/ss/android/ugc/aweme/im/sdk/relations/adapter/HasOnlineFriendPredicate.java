/*
 * Predicate over a list of relations that is true when at least one of them is active according to
 * ActiveStatusManager. PredicateMapper invokes it on a computation thread and PredicateEventPoster
 * on the main thread, and both are fed by OnlineStatusAdapter.calculateOnlineStatus after
 * filterOnlineFriends has removed rows.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HasOnlineFriendPredicate extends Lambda<Boolean> implements Function1<List<? extends BaseRelation>, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HasOnlineFriendPredicate INSTANCE = new HasOnlineFriendPredicate();

    public HasOnlineFriendPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(List<? extends BaseRelation> list) {
        return Boolean.valueOf(hasOnlineFriend(list));
    }

    public final boolean hasOnlineFriend(List<? extends BaseRelation> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26621);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Empty input gives false without any status lookup, and a null list throws from isEmpty.
        if (list.isEmpty()) {
            return false;
        }
        for (BaseRelation baseRelation : list) {
            String str = baseRelation.secUid;
            // A null secUid is looked up as the empty string rather than skipped.
            if (str == null) {
                str = "";
            }
            if (ActiveStatusManager.getActiveStatus(str).getFirst().booleanValue()) {
                // Returns on the first active match, so for [A inactive, B active, C] C is never
                // looked up.
                return true;
            }
        }
        return false;
    }
}
