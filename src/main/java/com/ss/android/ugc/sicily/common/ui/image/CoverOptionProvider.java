/*
 * Singleton factory for circle-crop image options. Each invoke builds a new CircleOptions with
 * roundAsCircle set, and AvatarWithVerify's lazy keeps the first one per view, so every avatar
 * load of that view shares one instance.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.CircleOptions;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CoverOptionProvider extends Lambda<CircleOptions> implements Function0<CircleOptions> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final CoverOptionProvider INSTANCE = new CoverOptionProvider();

  public final CircleOptions invoke() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48737);
    return proxy.isSupported ? (CircleOptions) proxy.result : new CircleOptions.Builder().roundAsCircle(true).build();
  }

  public CoverOptionProvider() {
    super(0);
  }
}
