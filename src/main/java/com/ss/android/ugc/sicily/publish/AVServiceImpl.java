/*
 * Supplies the IFoundationAVService implementation for native library loading. The factory returns
 * a service registered with ServiceLookup when one exists, otherwise a lazily created shared
 * instance kept in ServiceLookup.cachedServiceH. Loading the class runs EditVeHelper's setup once,
 * before any instance is handed out. loadLibrary passes the module name and application straight
 * to Librarian.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.publish.edit.ve.BaseLibraryLoader;
import com.ss.android.ugc.sicily.publish.edit.ve.EditVeHelper;
import com.ss.android.ugc.sicily.publishapi.IFoundationAVService;

public class AVServiceImpl implements IFoundationAVService {
  // Hotfix redirect hook checked at the start of each method
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    EditVeHelper.Companion.init();
  }

  public static IFoundationAVService createIFoundationAVServicebyMonsterPlugin(
      boolean monsterPlugin) {
    Object result =
        ServiceLookup.getService(IFoundationAVService.class, monsterPlugin);
    if (result != null) {
      return (IFoundationAVService) result;
    }
    // Double-checked locking on the interface class keeps concurrent first calls from creating two
    // instances.
    if (ServiceLookup.cachedServiceH == null) {
      synchronized (IFoundationAVService.class) {
        if (ServiceLookup.cachedServiceH == null) {
          ServiceLookup.cachedServiceH = new AVServiceImpl();
        }
      }
    }
    return (AVServiceImpl) ServiceLookup.cachedServiceH;
  }

  public BaseLibraryLoader loader;

  @Override
  public void loadLibrary(String name, Application application) {
    if (PatchProxy.proxy(new Object[]{name, application}, this, changeQuickRedirect, false, 54700).isSupported) {
      return;
    }
    Librarian.loadLibraryForModule(name, application);
  }
}
