/*
 * Collects a FluentBuilder's settings into one object. The data source factory becomes the final
 * config field. fromBuilder then copies the adapter, cache key, page key, restorer, and the paging
 * provider's filter and mapper into mutable fields. Every field except config can be changed after
 * creation.
 */
package com.bytedance.ies.fluent;

import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.c.Loader2;
import com.bytedance.ies.fluent.c.Mapper;

@kotlin.Metadata
public final class FluentState<Item, Response, RequestParam> {
    public static final Companion Companion = new Companion(null);
    public boolean hasData;
    public String cacheKey;
    public String cacheName;
    public final Loader2<Item, Response, RequestParam> config;
    public DiffCallback<Item> adapter;
    /**
     * Restorer that saves and rebuilds items and their page window, copied from the builder.
     */
    public FluentLoader<Item, Response, RequestParam> loader;
    public ItemFilter<Item> itemFilter;
    public Mapper<Item, Response, RequestParam> strategy;

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * hasData is true only when the builder's item list holds a non-null delegate list. Filter and
         * strategy come from pagingProvider and stay null when it is absent.
         */
        public final <Item, Response, RequestParam> FluentState<Item, Response, RequestParam> fromBuilder(FluentBuilder<Item, Response, RequestParam> fluentBuilder) {
            // The state is created with only the data source factory; all other fields start at
            // their defaults and are filled below.
            FluentState<Item, Response, RequestParam> fluentState = new FluentState<>(fluentBuilder.getDataSourceFactory(), null);
            fluentState.hasData = (fluentBuilder.getItemList().delegates != null);
            fluentState.setAdapter(fluentBuilder.getAdapterFactory());
            fluentState.cacheKey = fluentBuilder.getCacheKey();
            // The builder's page key is stored as cacheName, separately from the cache key.
            fluentState.cacheName = fluentBuilder.getPageKey();
            fluentState.loader = fluentBuilder.getRestorer();
            // getPagingProvider is called once per field, and each result is null-checked on its
            // own.
            ConfigBuilder<Item, Response, RequestParam> filterProvider = fluentBuilder.getPagingProvider();
            fluentState.itemFilter = filterProvider != null ? filterProvider.filter : null;
            ConfigBuilder<Item, Response, RequestParam> sourceProvider = fluentBuilder.getPagingProvider();
            fluentState.strategy = sourceProvider != null ? sourceProvider.source : null;
            return fluentState;
        }
    }

    /**
     * Returns null while no adapter is set; fromBuilder sets it from the builder's adapter
     * factory.
     */
    public final DiffCallback<Item> getAdapter() {
        DiffCallback<Item> diffCallback = this.adapter;
        if (diffCallback != null) {
            return diffCallback;
        }
        return null;
    }

    public final void setAdapter(DiffCallback<Item> diffCallback) {
        this.adapter = diffCallback;
    }

    public FluentState(Loader2<Item, Response, RequestParam> loader2) {
        this.config = loader2;
    }

    public FluentState(Loader2 loader2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(loader2);
    }
}
