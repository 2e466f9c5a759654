/*
 * Defines one step of an item pipeline: intercept receives a Chain exposing the current items,
 * load type, response and cache flag, and calls proceed with its list to run the remaining steps.
 */
package com.bytedance.ies.fluent.b;

import com.bytedance.ies.fluent.c.LoadType;
import java.util.List;
import kotlin.Metadata;

@Metadata
public interface Interceptor<Item, Response> {

    @Metadata
    public interface Chain<Item, Response> {
        List<Item> getItems();

        LoadType getLoadType();

        Response getResponse();

        boolean isFromCache();

        List<Item> proceed(List<? extends Item> mid);
    }

    List<Item> intercept(Chain<Item, Response> chain);
}
