/*
 * Wraps a fixed list of relations as an Observable source. Each subscription emits the stored list
 * once and then completes, so downstream operators receive exactly one item.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ListSubscriber<T>
  implements ObservableOnSubscribe<List<BaseRelation>>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final List users;
  
  @Override
  public final void subscribe(ObservableEmitter<List<BaseRelation>> emitter)
  {
    if (PatchProxy.proxy(new Object[] { emitter }, this, changeQuickRedirect, false, 26396).isSupported) {
      return;
    }
    // The same list object is emitted to every subscriber. Emission comes before completion
    // because an RxJava emitter ignores onNext after onComplete.
    RxObserverUtils.emitNext(emitter, this.users);
    RxObserverUtils.completeObserver(emitter);
  }
  
  public ListSubscriber(List list)
  {
    this.users = list;
  }
}
