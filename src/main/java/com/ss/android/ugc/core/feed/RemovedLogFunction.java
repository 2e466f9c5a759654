/*
 * Zero-argument function holding the items deleted from a FluentList; FollowStateConsumer passes
 * it to commitOrElse after an unfollow, and invoke calls logRemoved and returns Unit.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RemovedLogFunction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same list that was passed to deleteAll; only read here, never modified.
     */
    public final List shouldRemoved;

    @Override
    public Object invoke() {
        logRemoved();
        return Unit.INSTANCE;
    }

    public final void logRemoved() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42046).isSupported) {
            return;
        }
        // The message and the id list are built but never emitted.
        new StringBuilder().append("delete shouldRemoved successfully: ");
        Iterable<SicilyStruct> iterable = this.shouldRemoved;
        // collectionSizeOrDefault presizes the list to the iterable's size when it is a
        // Collection, and to 10 otherwise.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SicilyStruct sicilyStruct : iterable) {
            arrayList.add(FeedStructKt.getAwemeId(sicilyStruct));
        }
    }

    public RemovedLogFunction(List shouldRemoved) {
        super(0);
        this.shouldRemoved = shouldRemoved;
    }
}
