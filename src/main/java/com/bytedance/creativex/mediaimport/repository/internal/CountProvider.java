/*
 * Exposes one integer count through a single getter that implementers supply.
 */
package com.bytedance.creativex.mediaimport.repository.internal;

import kotlin.Metadata;

@Metadata
public interface CountProvider {
    int getCount();
}
