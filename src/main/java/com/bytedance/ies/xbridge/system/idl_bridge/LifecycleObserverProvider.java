/*
 * Supplies, as a Kotlin no-argument function, a lifecycle observer that passes each non-null
 * lifecycle event to the bridge's onLifecycleEvent. Each invoke builds a new observer tied to this
 * instance, and bridge is read only when an event arrives, so it must be set by then.
 */
package com.bytedance.ies.xbridge.system.idl_bridge;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.xbridge.secure.permission.idl_bridge.PermissionRequestMethod;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the lifecycle observer that forwards lifecycle events to the bridge.
@Metadata
public final class LifecycleObserverProvider extends Lambda implements Function0 {
  public PermissionRequestMethod bridge;

  public final GenericLifecycleObserver createObserver() {
    return new GenericLifecycleObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != null) {
          LifecycleObserverProvider.this.bridge.onLifecycleEvent(event);
        }
      }
    };
  }

  @Override
  public Object invoke() {
    return createObserver();
  }

  protected LifecycleObserverProvider() {
    super(0);
  }
}
