/*
 * Single-method interface that returns a value of type T from get().
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;

@Metadata
public interface Provider<T> {
   T get();
}
