/*
 * Adapts a stored Application to ApplicationProvider, returning it directly and deriving resources
 * from it, while the current activity comes from AppContextHolder's shared instance.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.main;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.bytedance.ies.ugc.appcontext.ApplicationProvider;

public class AwemeApplicationProvider implements ApplicationProvider {
   public static ChangeQuickRedirect changeQuickRedirect;
   public Application mApplication;

   @Override
   public Application getApplication() {
      return this.mApplication;
   }

   public Activity getCurrentActivity() {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9945);
      // Skips the stored application entirely, so the answer tracks whatever activity
      // AppContextHolder currently reports.
      return _proxy.isSupported ? (Activity) _proxy.result : AppContextHolder.instance.getCurrentActivity();
   }

   @Override
   public Resources getResources() {
      PatchProxyResult _proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9946);
      // Needs a non-null Application from the constructor, because its resources are read on every
      // call with no caching.
      return _proxy.isSupported ? (Resources) _proxy.result : this.mApplication.getResources();
   }

   public AwemeApplicationProvider(Application application) {
      this.mApplication = application;
   }
}
