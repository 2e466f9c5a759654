/*
 * A preload listener whose two callbacks ignore their arguments. VideoPreloader registers one
 * instance with the shared player preloader in shouldHide and removes it in onDetach.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * Has the same simple name as the interface it implements, so the interface is written with its
 * full package name.
 */
public final class PreloadListener implements com.ss.android.ugc.aweme.video.preload.PreloadListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onProgress(String key, long current, long total) {
    if (PatchProxy.proxy(new Object[] {key, Long.valueOf(current), Long.valueOf(total)}, this, changeQuickRedirect, false, 68987).isSupported) {
      return;
    }
    // ignore
  }

  @Override
  public void onEvent(int code, JSONObject json) {
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(code), json}, this, changeQuickRedirect, false, 68988).isSupported) {
      return;
    }
    // ignore
  }
}
