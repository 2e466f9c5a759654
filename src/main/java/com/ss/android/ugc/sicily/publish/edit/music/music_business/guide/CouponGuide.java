/*
 * Reads a stored flag saying whether the coupon guide dialog should be shown. It reads this from
 * the guide-scene store that the music service locator provides, and a hotfix patch, when present,
 * can answer instead.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.guide;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.GuideSpManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

/**
 * 优惠券引导弹窗
 */
public class CouponGuide {
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Returns false when no guide store is provided or the key is unset; otherwise it returns the
   * stored flag.
   */
  public static boolean shouldShowCouponGuide() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 57958);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    GuideSpManager manager = MusicServiceLocator.getService().provideGuideSPManager(IMusicExternalService.Scene.Guide);
    return manager != null ? manager.getBoolean("show_coupon_guide_dialog", false) : false;
  }
}
