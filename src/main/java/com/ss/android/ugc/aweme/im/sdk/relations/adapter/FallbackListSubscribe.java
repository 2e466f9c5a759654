/*
 * Observable source for the fallback online-status pipeline: it emits the captured list once and
 * then completes. OnlineStatusAdapter.calculateOnlineStatus subscribes it on
 * Schedulers.computation(), so filterOnlineFriends also runs there, while the predicate runs later
 * on the main thread inside PredicateEventPoster.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FallbackListSubscribe implements io.reactivex.ObservableOnSubscribe<List<RelationDiffBase>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List list;

    public FallbackListSubscribe(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<RelationDiffBase>> observableEmitter) {
        if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 26617).isSupported) {
            return;
        }
        RxObserverUtils.emitNext(observableEmitter, this.list);
        RxObserverUtils.completeObserver(observableEmitter);
    }
}
