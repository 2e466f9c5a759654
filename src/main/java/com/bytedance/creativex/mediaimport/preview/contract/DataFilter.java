/*
 * Single-method predicate: accept returns whether a given DATA item passes the filter.
 */
package com.bytedance.creativex.mediaimport.preview.contract;

import kotlin.Metadata;

@Metadata
public interface DataFilter<DATA> {
    boolean accept(DATA data);
}
