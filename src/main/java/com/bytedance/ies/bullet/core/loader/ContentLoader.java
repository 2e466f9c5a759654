/*
 * Takes an input of type T and reports either a result of the same type to onSuccess or a
 * Throwable to onFailure.
 */
package com.bytedance.ies.bullet.core.loader;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface ContentLoader<T> {
   void load(T input, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure);
}
