/*
 * Pairs an item filter and a response mapper, both fixed at construction, with a DelegateList that
 * is built later. configure creates a new DelegateListBuilder, lets the caller's block fill it,
 * builds it and stores the result, then returns the same builder so calls can be chained.
 */
package com.bytedance.ies.fluent;

import com.bytedance.ies.fluent.item.DelegateList;
import com.bytedance.ies.fluent.c.Mapper;

import kotlin.Unit;

@kotlin.Metadata
public final class ConfigBuilder<Item, Response, RequestParam> {
    public DelegateList<Item> config;
    public final ItemFilter<Item> filter;
    public final Mapper<Item, Response, RequestParam> source;

    /**
     * Returns null until configure or setConfig has stored a list.
     */
    public final DelegateList<Item> getConfig() {
        DelegateList<Item> delegateList = this.config;
        if (delegateList != null) {
            return delegateList;
        }
        return null;
    }

    public final void setConfig(DelegateList<Item> delegateList) {
        this.config = delegateList;
    }

    public final ConfigBuilder<Item, Response, RequestParam> configure(kotlin.jvm.functions.Function1<? super DelegateList.DelegateListBuilder<Item>, Unit> block) {
        DelegateList.DelegateListBuilder<Item> delegateListBuilder = new DelegateList.DelegateListBuilder<>();
        block.invoke(delegateListBuilder);
        // Each configure call replaces any list stored earlier.
        setConfig(delegateListBuilder.build());
        return this;
    }

    public ConfigBuilder(ItemFilter<Item> itemFilter, Mapper<Item, Response, RequestParam> mapper) {
        this.filter = itemFilter;
        this.source = mapper;
    }
}
