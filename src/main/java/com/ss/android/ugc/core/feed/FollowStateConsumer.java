/*
 * Consumer bound to one FluentList that reacts to (user id, relation status) pairs from the follow
 * service; an unfollow removes that user's items from the list in a single snapshot edit.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class FollowStateConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FluentList fluentList;

    public FollowStateConsumer(FluentList fluentList2) {
        this.fluentList = fluentList2;
    }

    @Override
    public void accept(Object o1) {
        onFollowStateChanged((Pair) o1);
    }

    // On unfollow, drops the items of that author from the list.
    public final void onFollowStateChanged(Pair<String, ? extends RelationStatus> pair) {
        if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 42049).isSupported) {
            return;
        }
        // Null pairs and every status other than NoRelationStatus are ignored, so a follow never
        // changes the list here.
        if (pair != null && pair.getSecond() == RelationStatus.NoRelationStatus) {
            String first = pair.getFirst();
            List filterAll = this.fluentList.filterAll(new AuthorMatcher(first));
            // With no matching items no snapshot is created at all.
            if (filterAll.isEmpty()) {
                return;
            }
            // All matches are deleted in one snapshot; commitOrElse receives RemovedLogFunction,
            // built from the same matched list, and NoOpFunction as its two callbacks.
            this.fluentList.createSnapshot().deleteAll(filterAll).commitOrElse(new RemovedLogFunction(filterAll), NoOpFunction.INSTANCE);
        }
    }
}
