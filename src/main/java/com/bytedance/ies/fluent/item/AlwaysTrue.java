/*
 * Predicate singleton of arity one that returns true for every argument, null included;
 * FilterDelegate falls back to it when built without a predicate.
 */
package com.bytedance.ies.fluent.item;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AlwaysTrue extends Lambda<Boolean> implements Function1<Object, Boolean> {
  public static final AlwaysTrue INSTANCE = new AlwaysTrue();

  @Override
  public Boolean invoke(Object obj) {
    return test(obj);
  }

  public AlwaysTrue() {
    super(1);
  }

  public final Boolean test(Object obj) {
    return true;
  }
}
