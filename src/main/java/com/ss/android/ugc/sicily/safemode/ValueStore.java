/*
 * A typed stored value whose read takes the value to return when nothing usable is stored.
 */
package com.ss.android.ugc.sicily.safemode;

import kotlin.Metadata;

@Metadata
public interface ValueStore<T> {
    void write(T value);

    T read(T defaultValue);
}
