/*
 * Describes a paged data source: createParam builds request parameters from a load type and a
 * response, fetch performs the request, and toItems extracts its items. LoaderDefaults supplies
 * fallback bodies: a page size of 3 and a fetchItem that returns null.
 */
package com.bytedance.ies.fluent.c;

import java.util.List;
import kotlin.Metadata;

@Metadata
public interface Loader2<Item, Response, RequestParam> {

    @Metadata
    public static final class LoaderDefaults {
        public static <Item, Response, RequestParam> int defaultPageSize(Loader2<Item, Response, RequestParam> loader2) {
            return 3;
        }

        public static <Item, Response, RequestParam> Item fetchItemDefault(Loader2<Item, Response, RequestParam> loader2, LoadType loadType, RequestParam requestParam) {
            return null;
        }
    }

    RequestParam createParam(LoadType loadType, Response response);

    Response fetch(LoadType loadType, RequestParam requestParam);

    Item fetchItem(LoadType loadType, RequestParam requestParam);

    int getPageSize();

    List<Item> toItems(Response response);
}
