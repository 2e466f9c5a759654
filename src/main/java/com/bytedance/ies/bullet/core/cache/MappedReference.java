/*
 * Holds an object weakly and hands it out passed through a mapping function, so the holder exposes
 * a derived value without keeping its source alive.
 */
package com.bytedance.ies.bullet.core.cache;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MappedReference<T, R> implements ObjectReference<R> {
   /**
    * Null after release, and get then returns null.
    */
   public WeakReference<T> ref;
   public final Function1<T, R> transform;

   @Override
   public void release() {
      WeakReference<T> reference = this.ref;
      if(reference != null) {
         reference.clear();
      }

      this.ref = (WeakReference<T>)null;
   }

   @Override
   public R get() {
      WeakReference<T> reference = this.ref;
      if(reference != null) {
         T value = reference.get();
         if(value != null) {
            // The transform runs again on every get, and its result is never stored, so a costly
            // mapping costs each call.
            return this.transform.invoke(value);
         }
      }

      return (R)null;
   }

   public MappedReference(T value, Function1<? super T, ? extends R> transform) {
      this.transform = (Function1<T, R>)transform;
      this.ref = new WeakReference<T>(value);
   }
}
