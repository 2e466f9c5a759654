package com.bytedance.ies.fluent.cache;

import c.a.m_2;
import com.bytedance.ies.fluent.status.BaseStatus;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface MutableCache<V> extends Cache2<V> {
    /**
     * edit takes a BaseStatus. observeItems selects changes by a predicate over BaseStatus.
     */
    Editor<V> edit(BaseStatus baseStatus);

    Object getKey();

    m_2<BaseStatus> observeKey(Object obj);

    m_2<CacheChange<V>> observeItems(Function1<? super BaseStatus, Boolean> predicate);

    void setKey(Object obj);
}
