/*
 * Contract for a store of SicilyStruct items addressed by string id: read, update and delete
 * entries, keep a per-id last update time, apply an InteractionEvent through operate, and listen
 * for changes. Listening works three ways: a Function1 callback filtered by id and
 * InteractionType, an Observable of one id's SicilyStruct, or an Observable of event-and-item
 * pairs. Callers reach the implementation through get() or Companion, whose getInstance prefers a
 * supported PatchProxy result and otherwise takes SicilyCacheServiceImpl.getInstance(false).
 */
package com.ss.android.ugc.sicily.cache_api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public interface ISicilyCacheService {
    public static final ServiceHolder Companion = ServiceHolder.INSTANCE;

    /**
     * Shortcut for Companion.getInstance(). Each call repeats the proxy check, so the result is
     * whatever that check or getInstance(false) yields at call time.
     */
    static ISicilyCacheService get() {
        return Companion.getInstance();
    }

    SicilyStruct delete(String str);

    SicilyStruct get(String str);

    long getLastUpdateTime(String str);

    /**
     * Unlike the two Observable methods, this one takes a plain callback and hands back a
     * Function0<Unit> rather than a stream.
     */
    Function0<Unit> observe(String str, InteractionType interactionType, Function1<? super InteractionEvent, Unit> function1);

    /**
     * Takes no id, unlike observeSicilyStruct, so its stream is not narrowed by any argument; each
     * emission pairs an InteractionEvent with a SicilyStruct.
     */
    Observable<Pair<InteractionEvent, SicilyStruct>> observeItemOperate();

    Observable<SicilyStruct> observeSicilyStruct(String str);

    void operate(InteractionEvent interactionEvent);

    void setLastUpdateTime(String str, long j);

    SicilyStruct update(SicilyStruct sicilyStruct);

    @Metadata
    public static final class ServiceHolder {
        public static ChangeQuickRedirect quickRedirect;
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final ISicilyCacheService getInstance() {
            Object obj;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46841);
            if (proxy.isSupported) {
                obj = proxy.result;
            } else {
                // The returned object is cast without a check, so a proxy result or implementation
                // that is not an ISicilyCacheService fails at the return with ClassCastException.
                obj = SicilyCacheServiceImpl.getInstance(false);
            }
            return (ISicilyCacheService) obj;
        }
    }
}
