/*
 * Writable extension of KeyValueStore that adds removal and one typed put for each kind of value
 * the getters read.
 */
package com.bytedance.cukaie.closet;

import java.util.Set;

import kotlin.Metadata;

@Metadata
public interface EditableKeyValueStore extends KeyValueStore {

    void remove(String key);

    void putInt(String k, int v);

    void putBoolean(String k, boolean v);

    void putBytes(String k, byte[] values);

    void putFloat(String k, float f);

    void putLong(String k, long l);

    void putString(String k, String s);

    void putStringSet(String k, Set<String> set);
}
