/*
 * Lifecycle observer that, on ON_DESTROY, removes its subscriber from the per-type map it holds
 * and, once that map is empty, drops the type's entry from MainThreadBus.subscribersByType.
 */
package com.ss.android.ug.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public final class MainThreadBus$1 implements LifecycleObserver {
   public ConcurrentHashMap val$map;
   public MainThreadBus.Subscriber val$subscriber;
   public Type val$type;

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void onDestroy() {
      this.val$map.remove(this.val$subscriber);
      if(this.val$map.isEmpty()) {
         MainThreadBus.subscribersByType.remove(this.val$type);
      }

   }
}
