/*
 * Maps each class to a holder of its service instance, and callers register strong or weak entries
 * and look them up by type. Registering over an entry or removing it releases the holder being
 * dropped. A copy shares its holders with its source rather than duplicating them.
 */
package com.bytedance.ies.bullet.core.cache;

import com.bytedance.ies.bullet.service.context.IServiceContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class ServiceContainer implements IServiceContext {
   /**
    * A ConcurrentHashMap, so lookups and registrations from different threads do not corrupt the
    * map.
    */
   public final Map<Class<?>, ObjectReference<?>> services = (Map)(new ConcurrentHashMap());

   public final ServiceContainer copy() {
      ServiceContainer copy = new ServiceContainer();
      // putAll copies holder references only, so releasing an entry through remove or register in
      // either container also empties it for the other one.
      copy.putAll(this);
      return copy;
   }

   public final void putAll(ServiceContainer other) {
      this.services.putAll(other.services);
   }

   public final <T> void remove(Class<T> type) {
      ObjectReference reference = (ObjectReference)this.services.get(type);
      if(reference != null) {
         reference.release();
      }

      this.services.remove(type);
   }

   /**
    * Returns null when the type is unregistered, when the holder was released, when its weak value
    * was collected, or when the stored value is not an instance of the requested type.
    */
   public final <T> T get(Class<T> type) {
      ObjectReference reference = (ObjectReference)this.services.get(type);
      if(reference != null) {
         Object value = reference.get();
         // Only hand out values that really are of the requested type
         if(value != null && type.isAssignableFrom(value.getClass()) && value != null) {
            return (T)value;
         }
      }

      return null;
   }

   public final <T> void putStrong(Class<T> type, T value) {
      this.register(type, new StrongReference(value));
   }

   public final <T> void register(Class<T> type, ObjectReference<? extends T> reference) {
      ObjectReference previous = (ObjectReference)this.services.get(type);
      // Release the replaced holder unless the same one is registered again
      if(previous != null && previous != reference) {
         previous.release();
      }

      this.services.put(type, reference);
   }

   public final <T> void putWeak(Class<T> type, T value) {
      this.register(type, new WeakHolder(value));
   }
}
