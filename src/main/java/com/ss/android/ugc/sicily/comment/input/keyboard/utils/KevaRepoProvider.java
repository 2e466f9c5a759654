/*
 * Opens the persistent key-value repository named "KeyBoardHeightSp" as a no-argument function
 * object, so that KeyboardHeightStore can pass the shared INSTANCE to a lazy holder.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class KevaRepoProvider extends Lambda<Keva> implements Function0<Keva> {

  public static final KevaRepoProvider INSTANCE = new KevaRepoProvider();
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final Keva invoke() {
    // When the proxy reports isSupported, its result replaces the body.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47401);
    if (result.isSupported) {
      return (Keva) result.result;
    }

    // Through KeyboardHeightStore.lazyKeva this runs only on first access, and that one repository
    // is reused afterwards.
    return Keva.getRepo("KeyBoardHeightSp");
  }

  public KevaRepoProvider() {
    super(0);
  }

}
