/*
 * Builds the fixed Long id set cached by ImSpecialUserIds.lazyIds. invoke fills a LinkedHashSet
 * with seven literal ids, unless PatchProxy supplies a set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImSpecialUserIdsLoader extends Lambda<Set<Long>> implements Function0<Set<Long>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpecialUserIdsLoader INSTANCE = new ImSpecialUserIdsLoader();

    @Override
    public final Set<Long> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10605);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // LinkedHashSet keeps insertion order, so iteration yields 5, 77, 7, 30, 8, 2, 27. The set
        // is mutable, and because the Lazy caches it, any change a caller makes is seen by every
        // later getIds.
        Set<Long> linkedHashSet = new LinkedHashSet<>();
        // Elements are boxed Long values, so contains must be called with a Long: an Integer 5
        // does not match.
        linkedHashSet.add(Long.valueOf(5));
        linkedHashSet.add(Long.valueOf(77));
        linkedHashSet.add(Long.valueOf(7));
        linkedHashSet.add(Long.valueOf(30));
        linkedHashSet.add(Long.valueOf(8));
        linkedHashSet.add(Long.valueOf(2));
        linkedHashSet.add(Long.valueOf(27));
        return linkedHashSet;
    }

    public ImSpecialUserIdsLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}
