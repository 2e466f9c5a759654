/*
 * A no-argument function that returns a new empty Path on each call, unless the patch proxy
 * reports support and its result is returned instead. INSTANCE is the single shared object, which
 * suits a lazy holder.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Path;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathFactory extends Lambda<Path> implements Function0<Path> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final PathFactory INSTANCE = new PathFactory();

  public PathFactory() {
    super(0);
  }

  @Override
  public final Path invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71273);
    if (result.isSupported) {
      return (Path) result.result;
    }
    return new Path();
  }
}
