/*
 * Stateless mapper shared through INSTANCE that turns a (tab id, int, int) triple into a Pair of
 * its second and third values, dropping the tab id once ReturnPosFilter has matched it.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;

@Metadata
public final class ReturnPosMapper<T, R> implements io.reactivex.functions.Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReturnPosMapper INSTANCE = new ReturnPosMapper<>();

    @Override
    public Object apply(Object o1) {
        return toPosition((Triple) o1);
    }

    public final Pair<Integer, Integer> toPosition(Triple<String, Integer, Integer> it) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 42071);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        // For example ("home", 5, 300) becomes Pair(5, 300).
        return new Pair<>(it.getSecond(), it.getThird());
    }
}
