/*
 * Implements ISafeModeService by handing the context to SafeModeStore. It also offers a factory
 * that prefers a service found by ServiceLookup and otherwise builds one shared instance stored in
 * ServiceLookup.safeModeService.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;

import kotlin.Metadata;

import unnamed.ISafeModeService;

@Metadata
public final class SafeModeServiceImpl implements ISafeModeService {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void init(Context context) {

    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 65634).isSupported) {
      return;
    }

    SafeModeStore.INSTANCE.init(context);
  }

  /**
   * Double-checked locking on ISafeModeService.class makes concurrent first calls create only one
   * instance. The final cast expects the stored instance to be a SafeModeServiceImpl.
   */
  public static ISafeModeService createISafeModeServicebyMonsterPlugin(boolean allowPlugin) {
    Object service = ServiceLookup.lookup(ISafeModeService.class, allowPlugin);
    if (service != null) {
      return (ISafeModeService) service;
    }
    // Lazily create the shared instance.
    if (ServiceLookup.safeModeService == null) {
      synchronized (ISafeModeService.class) {
        if (ServiceLookup.safeModeService == null) {
          ServiceLookup.safeModeService = new SafeModeServiceImpl();
        }
      }
    }
    return (SafeModeServiceImpl) ServiceLookup.safeModeService;
  }
}
