/*
 * Returns an instance of the type named by its Class argument.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import kotlin.Metadata;

@Metadata
public interface XIRetrofit {
    <T> T create(Class<T> clz);
}
