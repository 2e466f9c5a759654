/*
 * Serves the item cache through the service interface by forwarding each call to the
 * SicilyCacheStore singleton. All instances, and any code using the store directly, therefore
 * share one set of cached structs, timestamps, listeners and event streams. getInstance prefers an
 * implementation registered with ServiceLookup and otherwise lazily creates one shared instance.
 */
package com.ss.android.ugc.sicily.cache;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class SicilyCacheServiceImpl implements ISicilyCacheService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the store singleton rather than a new store, which is what makes the cache state
     * global.
     */
    public final SicilyCacheStore store = SicilyCacheStore.INSTANCE;

    public static ISicilyCacheService getInstance(boolean lookupFlag) {
        Object service = ServiceLookup.lookup(ISicilyCacheService.class, lookupFlag);
        if (service != null) {
            return (ISicilyCacheService) service;
        }
        // No registered implementation: fall back to a lazily created shared instance
        if (ServiceLookup.sicilyCacheService == null) {
            // The check is repeated under the interface's class lock so that concurrent first
            // calls build only one fallback instance.
            synchronized (ISicilyCacheService.class) {
                if (ServiceLookup.sicilyCacheService == null) {
                    ServiceLookup.sicilyCacheService = new SicilyCacheServiceImpl();
                }
            }
        }
        return (SicilyCacheServiceImpl) ServiceLookup.sicilyCacheService;
    }

    /**
     * Returns the removed struct, or null if the id was not cached; the store also drops that id's
     * timestamp.
     */
    @Override
    public SicilyStruct delete(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46783);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return this.store.delete(id);
    }

    /**
     * The returned struct has its author replaced by the user center's cached copy when one
     * exists, and is null for uncached ids.
     */
    @Override
    public SicilyStruct get(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46778);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return this.store.get(id);
    }

    /**
     * Yields 0 for ids that have no recorded time.
     */
    @Override
    public long getLastUpdateTime(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46782);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return this.store.getLastUpdateTime(id);
    }

    /**
     * The returned function unregisters the listener; listeners run only for operate events of the
     * given type on that id.
     */
    @Override
    public Function0<Unit> observe(String id, InteractionType interactionType, Function1<? super InteractionEvent, Unit> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, interactionType, listener}, this, changeQuickRedirect, false, 46786);
        if (result.isSupported) {
            return (Function0) result.result;
        }
        return this.store.observe(id, interactionType, listener);
    }

    @Override
    public Observable<Pair<InteractionEvent, SicilyStruct>> observeItemOperate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46780);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.store.observeItemOperate();
    }

    /**
     * Emits only structs published by operate for this id, not those passed to update, and replays
     * nothing to late subscribers.
     */
    @Override
    public Observable<SicilyStruct> observeSicilyStruct(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 46781);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.store.observeSicilyStruct(id);
    }

    @Override
    public void operate(InteractionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 46785).isSupported) {
            return;
        }
        this.store.operate(event);
    }

    @Override
    public void setLastUpdateTime(String id, long time) {
        if (PatchProxy.proxy(new Object[]{id, new Long(time)}, this, changeQuickRedirect, false, 46779).isSupported) {
            return;
        }
        this.store.setLastUpdateTime(id, time);
    }

    /**
     * Returns the instance actually held in the cache, which differs from the argument when the
     * new data was merged into an existing entry.
     */
    @Override
    public SicilyStruct update(SicilyStruct sicilyStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 46784);
        if (result.isSupported) {
            return (SicilyStruct) result.result;
        }
        return this.store.update(sicilyStruct);
    }
}
