/*
 * Reads and writes one integer under the key "height" in the repository that KevaRepoProvider
 * opens. The repository is resolved once through a lazy and reached only via getKevaRepo. A write
 * that would not be a positive height is dropped, so readers see either a stored positive value or
 * the default.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class KeyboardHeightStore {

  public static ChangeQuickRedirect quickRedirect;
  public static final KeyboardHeightStore INSTANCE = new KeyboardHeightStore();
  /**
   * The lazy defers opening the repository until the first getKevaRepo call, then keeps that
   * instance.
   */
  public static final Lazy lazyKeva = LazyKt.lazy(KevaRepoProvider.INSTANCE);

  // Stored keyboard height, 800 when nothing has been saved yet.
  public final int getHeight() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47404);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    return getKevaRepo().getInt("height", 800);
  }

  public final void setHeight(final int height) {
    if (PatchProxy.proxy(new Object[]{height}, this, quickRedirect, false, 47403)
        .isSupported) {
      return;
    }

    // Zero and negative heights are ignored, so an earlier stored value survives. For example,
    // setHeight(0) after setHeight(600) leaves 600.
    if (height <= 0) {
      return;
    }

    getKevaRepo().storeInt("height", height);
  }

  public final Keva getKevaRepo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47402);
    if (result.isSupported) {
      return (Keva) result.result;
    }

    return (Keva) lazyKeva.getValue();
  }

}
