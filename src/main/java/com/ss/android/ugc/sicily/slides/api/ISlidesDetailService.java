/*
 * Declares the slides detail service type with a static get() entry point. get() goes through the
 * Companion ServiceLocator, whose getService first lets PatchProxy supply a result. Otherwise it
 * calls SlidesDetailServiceImpl's lookup with flag false.
 */
package com.ss.android.ugc.sicily.slides.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.slides.SlidesDetailServiceImpl;

import kotlin.Metadata;

@Metadata
public interface ISlidesDetailService {
  public static final ServiceLocator Companion = ServiceLocator.instance;

  @Metadata
  final class ServiceLocator {
    public static ChangeQuickRedirect quickRedirect;
    public static final ServiceLocator instance = new ServiceLocator();

    public final ISlidesDetailService getService() {
      // When PatchProxy reports the call as supported, its result replaces the normal lookup
      // entirely.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67300);
      if (proxy.isSupported) {
        return (ISlidesDetailService) proxy.result;
      }
      return SlidesDetailServiceImpl.createISlidesDetailServicebyMonsterPlugin(false);
    }
  }

  static ISlidesDetailService get() {
    return Companion.getService();
  }
}
