/*
 * Builds the instance on the first getValue call from that call's argument and returns the same
 * instance afterwards, ignoring later arguments.
 */
package com.bytedance.ies.xbridge.storage.impl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

/**
 * Creates a single instance lazily from the first argument, using double-checked locking.
 */
@Metadata
public class SingletonHolder<T, A> {
  public Function1<? super A, ? extends T> initializer;

  /**
   * volatile lets the unlocked first read see a fully published instance.
   */
  public volatile T value;

  public SingletonHolder(Function1<? super A, ? extends T> initializer) {
    this.initializer = initializer;
  }

  public final T getValue(A arg) {
    T t1 = this.value;
    if (t1 != null) {
      return t1;
    }
    synchronized (this) {
      t1 = this.value;
      if (t1 == null) {
        Function1<? super A, ? extends T> init = this.initializer;
        t1 = init.invoke(arg);
        this.value = t1;
        // The initializer is dropped after use so whatever it captures can be collected. It is not
        // needed again because value is now set.
        this.initializer = null;
      }
      return t1;
    }
  }

}
