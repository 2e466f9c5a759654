/*
 * Base for services bound to one sandbox context, which each holds for its lifetime; subclasses
 * implement onDestroy.
 */
package com.bytedance.bdp.appbase.base;

import kotlin.Metadata;

@Metadata
public abstract class ContextService<T extends SandboxAppContext> {
  public final T appContext;
  
  public final T getContext() {
    return this.appContext;
  }
  
  public ContextService(T paramT) {
    this.appContext = paramT;
  }
  
  public abstract void onDestroy();
}
