/*
 * Contract that maps string keys to classes, with lookup and registration.
 */
package com.bytedance.creativex.model.mapping;

import kotlin.Metadata;

@Metadata
public interface ClassRegistry {

    Class<?> get(String key);

    void register(String key, Class<?> type);
}
