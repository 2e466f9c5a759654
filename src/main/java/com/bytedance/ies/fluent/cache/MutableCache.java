/*
 * Extends the read view with a settable key, an Editor opened with a BaseStatus, and Rx streams of
 * statuses for a key and of CacheChange events filtered by status.
 */
package com.bytedance.ies.fluent.cache;

import io.reactivex.Observable;
import com.bytedance.ies.fluent.status.BaseStatus;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface MutableCache<V> extends Cache2<V> {
    Editor<V> edit(BaseStatus baseStatus);

    Object getKey();

    Observable<BaseStatus> observeKey(Object obj);

    Observable<CacheChange<V>> observeItems(Function1<? super BaseStatus, Boolean> predicate);

    void setKey(Object obj);
}
