/*
 * Contract for a sandboxed app context: application context, current activity, destroy, and lookup
 * of services by class.
 */
package com.bytedance.bdp.appbase.base;

import android.app.Activity;
import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface SandboxAppContext {
  Context getApplicationContext();
  
  void destroy();
  
  Activity getCurrentActivity();
  
  <T extends ContextService<?>> T getService(Class<T> paramClass);
}
