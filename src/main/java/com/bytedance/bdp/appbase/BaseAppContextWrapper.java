/*
 * Keeps a per-context registry of services keyed by their class. The subclass's initServiceMap
 * runs before the first getService lookup and is expected to fill the registry through
 * registerService. After that, lookups read the map directly. A class with no entry makes
 * getService throw instead of returning null. destroy only marks the context as destroyed.
 */
package com.bytedance.bdp.appbase;

import android.app.Activity;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpContextService;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public abstract class BaseAppContextWrapper extends BaseAppContext {
  /**
   * Plain HashMap with no locking of its own, holding one entry per class; a later registerService
   * for the same class replaces the earlier service.
   */
  public final Map<Class<?>, ContextService<?>> mContextServiceMap = new HashMap<>();
  
  
  public boolean mDestroyed;
  
  /**
   * Volatile so the unsynchronized first check in getService sees the flag set inside the lock.
   */
  public volatile boolean mHasInitServiceMap;
  
  public final boolean isDestroyed() {
    return this.mDestroyed;
  }
  
  public BaseAppContextWrapper() {
    BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
  }
  
  public abstract void initServiceMap();
  
  private final void initContextServiceMap() {
    initServiceMap();
  }
  
  @Override
  public void destroy() {
    this.mDestroyed = true;
    for (Map.Entry<Class<?>, ContextService<?>> entry : this.mContextServiceMap.entrySet())
      entry.getValue(); 
  }
  
  @Override
  public <T extends ContextService<?>> T getService(Class<T> paramClass) {
    // Services are registered lazily on the first lookup.
    if (!this.mHasInitServiceMap)
      synchronized (BaseAppContextWrapper.class) {
        // Checked again inside the lock because another thread may have finished initialization
        // while this one waited; the lock is the class object, so all instances share it.
        if (!this.mHasInitServiceMap) {
          initContextServiceMap();
          this.mHasInitServiceMap = true;
        } 
      }  
    ContextService contextService = this.mContextServiceMap.get(paramClass);
    // A class never registered, or registered with null, fails here with TypeCastException.
    if (contextService == null)
      throw new TypeCastException("null cannot be cast to non-null type"); 
    return (T)contextService;
  }
  
  public final <C extends SandboxAppContext, S extends ContextService<C>> void registerService(Class<S> param1Class, S param1S) {
    this.mContextServiceMap.put(param1Class, param1S);
  }
  
  @Override
  public Activity getCurrentActivity() {
    return null;
  }
}
