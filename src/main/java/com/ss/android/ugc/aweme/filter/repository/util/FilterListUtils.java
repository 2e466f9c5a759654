/*
 * Static helpers for filter lists: a shared empty FilterData, a lazily created default FilterBean,
 * a placeholder category, and lookups over lists of Pairs that map a key to a value list.
 * valuesForKey wraps key equality in a one-argument predicate and hands it to valuesWhere, which
 * scans the pairs in order. collectKeys keeps every key in order. Each method first asks
 * PatchProxy.proxy and returns its result when supported.
 */
package com.ss.android.ugc.aweme.filter.repository.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.filter.repository.meta.FilterData;
import com.ss.android.ugc.aweme.filter.repository.meta.FilterMeta;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tools.effect.fetch.placeholder.EffectPlaceholders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FilterListUtils {

    /**
     * Both lists are Kotlin's empty list, so this FilterData equals any other whose two lists are
     * empty.
     */
    public static final FilterData empty;

    /**
     * Built once, on the first getValue, through DefaultFilterProvider; later calls return the
     * same bean object.
     */
    public static final Lazy<FilterBean> defaultBean;

    public static final EffectCategoryResponse defaultCategory;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call builds a new bean; getDefaultBean returns the single shared one built from this.
     */
    public static final FilterBean createDefaultBean() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8225);
        if (proxy.isSupported) {
            return (FilterBean) proxy.result;
        }
        final FilterBean filterBean = new FilterBean();
        filterBean.setFilterFolder("");
        filterBean.setEnName("normal");
        filterBean.setName("");
        return filterBean;
    }


    public static final <K, V> List<K> collectKeys(final List<? extends Pair<? extends K, ? extends List<? extends V>>> receiver) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver}, null, changeQuickRedirect, true, 8223);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Capacity is the receiver's size when it is a Collection, otherwise 10. The result keeps
        // input order and duplicates, so [(a,[1]),(b,[]),(a,[2])] gives [a,b,a].
        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) receiver, 10));
        final Iterator<? extends Pair<? extends K, ? extends List<? extends V>>> iterator = receiver.iterator();
        while (iterator.hasNext()) {
            list.add((K) ((Pair) iterator.next()).getFirst());
        }
        return (List<K>) list;
    }

    public static final <K, V> List<V> valuesForKey(final List<? extends Pair<? extends K, ? extends List<? extends V>>> receiver, final K key) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver, key}, null, changeQuickRedirect, true, 8220);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Local predicate capturing key. Intrinsics.areEqual makes a null key match only null
        // keys.
        @Metadata
        final class KeyMatcher extends Lambda<Boolean> implements Function1<K, Boolean> {

            public static ChangeQuickRedirect changeQuickRedirect;

            public KeyMatcher() {
                super(1);
            }

            public final Boolean invoke(final K obj) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8219);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                return Intrinsics.areEqual(obj, key);
            }
        }
        // Duplicate keys resolve to the first pair in list order, and a missing key yields null
        // rather than an empty list.
        return (List<V>) valuesWhere((List) receiver, (Function1) new KeyMatcher());
    }

    // 返回第一个键满足条件的条目的值列表，没有则为 null
    public static final <K, V> List<V> valuesWhere(final List<? extends Pair<? extends K, ? extends List<? extends V>>> receiver, final Function1<? super K, Boolean> function1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver, function1}, null, changeQuickRedirect, true, 8229);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Linear scan: the predicate runs on each key until one returns true, so later pairs are
        // never tested.
        final Iterator<? extends Pair<? extends K, ? extends List<? extends V>>> iterator = receiver.iterator();
        Object next;
        Pair pair;
        boolean b;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            final Pair pair2 = null;
            if (!hasNext) {
                next = null;
                pair = pair2;
                break;
            }

            next = iterator.next();
            final Function1<? super K, Boolean> function2 = function1;
            final Boolean value = function2.invoke((K) ((Pair) next).getFirst());
            b = value;

            if (b) {
                pair = (Pair<? extends K, ? extends List<? extends V>>)next;
                break;
            }

        }
        // Example: for [(a,[1]),(a,[2])] and key a, the loop stops at the first pair and returns
        // [1].
        return (pair != null) ? ((List<V>)pair.getSecond()) : null;
    }

    /**
     * Without a supported proxy result, returns the lazily built shared bean, so callers get the
     * same instance each time.
     */
    public static final FilterBean getDefaultBean() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8233);
        return proxy.isSupported ? ((FilterBean) proxy.result) : defaultBean.getValue();
    }

    static {
        // Runs once when the class initializes. defaultBean only stores the lazy wrapper here and
        // does not build the bean yet.
        final List emptyList = CollectionsKt.emptyList();
        final List emptyList2 = CollectionsKt.emptyList();
        empty = new FilterData((List<FilterMeta>)emptyList, (List<Pair<EffectCategoryResponse, List<FilterMeta>>>)emptyList2);

        defaultBean = LazyKt.lazy(DefaultFilterProvider.INSTANCE);
        // The placeholder comes from EffectPlaceholders and stays fixed for the class's lifetime.
        defaultCategory = EffectPlaceholders.getEmptyCategoryResponse();
    }
}
