/*
 * Adapts the cache's batch dispatch to a four-argument Kotlin function. It stores the dirty flag
 * on the shared status, then forwards the changes, callbacks and status to dispatchChanges and
 * returns its result.
 */
package com.bytedance.ies.fluent.cache;

import com.bytedance.ies.fluent.status.BaseStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final public class FlushCallback extends Lambda implements Function4 {
  final public BaseStatus status;
  final public ObservableListCache cache;

  public final Boolean invoke(List<? extends CacheChange<?>> changes,
          List<? extends Function0<Unit>> onSuccess,
          List<? extends Function0<Unit>> onFailure,
          boolean dirty) {
    this.status.dirty = dirty;
    return this.cache.dispatchChanges(changes, onSuccess, onFailure, this.status);
  }

  @Override
  public Object invoke(Object changes, Object onSuccess, Object onFailure, Object dirty) {
    // The untyped bridge casts each argument; the fourth must be a non-null Boolean or unboxing
    // throws.
    return invoke((List) changes, (List) onSuccess, (List) onFailure, ((Boolean) dirty).booleanValue());
  }

  public FlushCallback(BaseStatus status, ObservableListCache cache) {
    super(4);
    this.status = status;
    this.cache = cache;
  }
}
