/*
 * Converts between an item, request parameters and a response, and pulls the item list out of a
 * response.
 */
package com.bytedance.ies.fluent.c;

import java.util.List;
import kotlin.Metadata;

@Metadata
public interface Mapper<Item, Response, RequestParam> {
    RequestParam createParam(Item item, Response response);

    Response createResponse(Item item, RequestParam requestParam);

    List<Item> toItems(Response response);
}
