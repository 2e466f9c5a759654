/*
 * Supplies the slides_detail_music_play_style integer from ConfigManager as a no-argument Kotlin
 * function. This lets MusicPlayStyleFlag hand the shared INSTANCE to a lazy delegate, and invoke
 * just boxes the result of getPlayStyle.
 */
package com.ss.android.ugc.sicily.slides.flags;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MusicPlayStyleFlag$PlayStyleLookup extends Lambda implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final MusicPlayStyleFlag$PlayStyleLookup INSTANCE = new MusicPlayStyleFlag$PlayStyleLookup();

  @Override
  public Object invoke() {
    return getPlayStyle();
  }

  public final int getPlayStyle() {
    // A PatchProxy result marked supported overrides the config read.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67294);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    return ConfigManager.getInstance().getInt(true, "slides_detail_music_play_style", 31744, 0);
  }

  public MusicPlayStyleFlag$PlayStyleLookup() {
    // super(0) declares an arity of zero, matching Function0.
    super(0);
  }
}
