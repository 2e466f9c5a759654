/*
 * Consumer at the end of the fallback online-status pipeline. It evaluates its predicate on the
 * filtered relation list and posts the Boolean result as a RoomFlag through EventBusUtils. Unlike
 * the other path, the predicate runs here, on whichever thread delivers the list, and in
 * OnlineStatusAdapter that is the main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.xrtc.RoomFlag;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PredicateEventPoster<T> implements io.reactivex.functions.Consumer<List<BaseRelation>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 predicate;

    public PredicateEventPoster(Function1 function1) {
        this.predicate = function1;
    }

    public final void postPredicateResult(List<BaseRelation> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26619).isSupported) {
            return;
        }
        // The predicate must return a Boolean; any other result fails the cast before anything is
        // posted.
        EventBusUtils.postEvent(new RoomFlag(((Boolean) this.predicate.invoke(list)).booleanValue()));
    }

    @Override
    public final void accept(List<BaseRelation> list) {
        postPredicateResult(list);
    }
}
