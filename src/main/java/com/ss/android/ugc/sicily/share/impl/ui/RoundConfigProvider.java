/*
 * Supplies the rounded-corner CircleOptions for thumbnails. INSTANCE is the zero-argument function
 * ImageSelectAdapter passes to LazyKt.lazy, so invoke runs at most once per adapter, building
 * options with a 12dp corner radius converted to pixels at call time.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RoundConfigProvider extends Lambda<CircleOptions> implements Function0<CircleOptions> {
  public static ChangeQuickRedirect quickRedirect;

  public static final RoundConfigProvider INSTANCE = new RoundConfigProvider();

  @Override
  public final CircleOptions invoke() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67216);
    return patchProxyResult.isSupported ? (CircleOptions)patchProxyResult.result : CircleOptions.newBuilder().cornersRadius(ViewUtilsKt.dpToPxFloat(12.0F)).build();
  }

  public RoundConfigProvider() {
    // Arity 0 matches Function0.
    super(0);
  }
}
