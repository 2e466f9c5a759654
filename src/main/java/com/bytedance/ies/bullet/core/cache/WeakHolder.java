/*
 * Holds a value weakly, so get returns null once the value is garbage-collected or after release.
 */
package com.bytedance.ies.bullet.core.cache;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

@Metadata
public final class WeakHolder<T> implements ObjectReference<T> {
   public WeakReference<T> ref;

   @Override
   public T get() {
      WeakReference<T> reference = this.ref;
      Object value;
      if(reference != null) {
         value = reference.get();
      } else {
         value = null;
      }

      return (T)value;
   }

   @Override
   public void release() {
      WeakReference<T> reference = this.ref;
      if(reference != null) {
         reference.clear();
      }

      this.ref = (WeakReference<T>)null;
   }

   public WeakHolder(T value) {
      WeakReference<T> reference;
      // A null value leaves ref null instead of wrapping null, and get then returns null without
      // touching a reference.
      if(value == null) {
         reference = null;
      } else {
         reference = new WeakReference<T>(value);
      }

      this.ref = reference;
   }
}
