/*
 * Creates a page parser configured by a given query parameter.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import com.bytedance.creativex.mediaimport.repository.api.QueryParam;

import kotlin.Metadata;

@Metadata
public interface ParserFactory<DATA> {
    PageParser<DATA> createParser(QueryParam param);
}
