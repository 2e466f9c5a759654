/*
 * Observable source that emits the list captured at construction as a single item and then
 * completes; OnlineStatusAdapter.setItems uses it to start the diff pipeline. The emission happens
 * inside subscribe, so subscribeOn(Schedulers.computation()) moves both the emission and the
 * following DiffUtil map step onto a computation thread.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class DiffListSubscribe implements io.reactivex.ObservableOnSubscribe<List<RelationDiffBase>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List list;

    public DiffListSubscribe(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<List<RelationDiffBase>> observableEmitter) {
        if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 26623).isSupported) {
            return;
        }
        RxObserverUtils.emitNext(observableEmitter, this.list);
        RxObserverUtils.completeObserver(observableEmitter);
    }
}
