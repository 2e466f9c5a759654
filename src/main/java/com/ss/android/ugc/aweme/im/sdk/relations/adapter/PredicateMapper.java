/*
 * Rx map step that turns a relation list into a Boolean by calling the wrapped predicate;
 * OnlineStatusAdapter uses it with HasOnlineFriendPredicate when ImTaskExecutor is enabled. It
 * runs on the scheduler that delivers the list, a computation thread there, so
 * OnlineStatusEventPoster only has to post the result.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PredicateMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 predicate;

    public PredicateMapper(Function1 function1) {
        this.predicate = function1;
    }

    public final boolean applyPredicate(List<? extends BaseRelation> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26614);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) this.predicate.invoke(list)).booleanValue();
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a List, because the type parameters are not checked and another type
        // fails the cast.
        return Boolean.valueOf(applyPredicate((List) obj));
    }
}
