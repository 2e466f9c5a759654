/*
 * Keeps a value strongly until release clears it, after which get returns null.
 */
package com.bytedance.ies.bullet.core.cache;

import kotlin.Metadata;

@Metadata
public final class StrongReference<T> implements ObjectReference<T> {
   public T value;

   @Override
   public T get() {
      return this.value;
   }

   @Override
   public void release() {
      this.value = (T)null;
   }

   public StrongReference(T value) {
      this.value = value;
   }
}
