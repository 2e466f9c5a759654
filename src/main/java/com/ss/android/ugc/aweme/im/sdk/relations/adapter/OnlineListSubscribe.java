/*
 * Observable source for the online-status pipeline taken when ImTaskExecutor is enabled: it emits
 * the captured list once, then completes. OnlineStatusAdapter.calculateOnlineStatus subscribes it
 * on Schedulers.computation(), so both filterOnlineFriends and the PredicateMapper step run off
 * the main thread before the result is posted there.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class OnlineListSubscribe implements io.reactivex.ObservableOnSubscribe<List<RelationDiffBase>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List list;

    public OnlineListSubscribe(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<RelationDiffBase>> observableEmitter) {
        if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 26612).isSupported) {
            return;
        }
        RxObserverUtils.emitNext(observableEmitter, this.list);
        RxObserverUtils.completeObserver(observableEmitter);
    }
}
