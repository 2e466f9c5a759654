package com.bytedance.ies.bullet.service.params;

import com.bytedance.ies.bullet.service.schema.BridgeService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

/**
 * Base of a param container
 */
@Metadata
public abstract class ParamContainer implements BridgeService {
    public final ParamStore store = new DefaultParamStore();
    /**
     * flag that indicates whether this store has been initialized and transferred to sources
     */
    public boolean initialized;

    /**
     * specific method specifies the params that should be handled in this store
     */
    public abstract List<ParamSource<?>> getParams();

    /**
     * additional parameters
     */
    public Map<String, String> extras = new LinkedHashMap();

    private final void initStores(ParamStore paramStore) {
        if (!this.initialized) {
            // Binding happens only once, on the first put. Sources that getParams() returns on
            // later calls are never bound.
            for (ParamSource<?> paramSource : getParams()) {
                paramSource.bindStore(paramStore);
            }
            this.initialized = true;
        }
    }

    @Override
    public <R> void put(Class<R> cls, R r) {
        ParamStore paramStore = this.store;
        // The value goes into the store before the sources are bound, so a lazy registration that
        // runs afterwards can already find it.
        paramStore.put(cls, r);
        initStores(paramStore);
    }

    public <R> R get(Class<R> cls, R r) {
        R r2 = r;
        // Each source transforms the previous source's result, so the order of getParams() decides
        // what each reducer receives.
        for (ParamSource<?> paramSource : getParams()) {
            r2 = paramSource.transform(cls, r2);
        }
        return r2;
    }
}
