/*
 * Keeps one process-wide map from names to list caches and ties each registration to an optional
 * lifecycle, so that a cache registered with an owner is dropped again when that owner is
 * destroyed.
 */
package com.bytedance.ies.fluent.cache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CacheRegistry {
  public static final CacheRegistry INSTANCE = new CacheRegistry();

  /**
   * Kotlin's default lazy is synchronized, so the map is created once, on the first getCaches
   * call.
   */
  public static final Lazy cachesLazy = LazyKt.lazy(
    new Function0<ConcurrentHashMap<String, ObservableListCache<Object>>>() {
      @Override
      public ConcurrentHashMap<String, ObservableListCache<Object>> invoke() {
        return new ConcurrentHashMap<>();
      }
    }
  );

  public final ConcurrentHashMap<String, ObservableListCache<Object>> getCaches() {
    return (ConcurrentHashMap<String, ObservableListCache<Object>>) cachesLazy.getValue();
  }

  /**
   * Null comes back for a null name or an unregistered one; the element type V is not checked.
   */
  public final <V> ObservableListCache<V> getCache(String name) {
    if (name == null) {
      return null;
    }
    Object result = INSTANCE.getCaches().get(name);
    if (result instanceof ObservableListCache) {
      return (ObservableListCache<V>) result;
    }

    return null;
  }

  public final <V> void register(String name,
                                 ObservableListCache<V> cache,
                                 LifecycleOwner owner
  ) {
    Lifecycle.State state;
    Lifecycle lifecycle;
    if (owner == null) {
      lifecycle = null;
    } else {
      lifecycle = owner.getLifecycle();
    }
    if (lifecycle == null) {
      state = null;
    } else {
      state = lifecycle.getCurrentState();
    }
    // A null owner leaves state null, so the cache is stored with no observer; an owner that is
    // already destroyed registers nothing.
    if (state == Lifecycle.State.DESTROYED) {
      return;
    }
    CacheRegistry.INSTANCE.getCaches().put(
      name,
      (ObservableListCache<Object>) cache
    );
    if (lifecycle != null) {
      lifecycle.addObserver(
        (LifecycleEventObserver) (
          (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
              // Two-argument remove deletes the entry only while it still maps to this cache, so a
              // newer cache under the same name survives.
              CacheRegistry.INSTANCE.getCaches().remove(name, cache);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
              // Each pause puts this cache back under its name, replacing whatever was registered
              // there since.
              INSTANCE.getCaches().put(name, (ObservableListCache<Object>) cache);
            }
            return;
          }
        )
      );
    }
  }
}
