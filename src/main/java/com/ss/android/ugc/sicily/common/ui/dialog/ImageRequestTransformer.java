package com.ss.android.ugc.sicily.common.ui.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.n;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImageRequestTransformer extends Lambda<n> implements Function1<n, n> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImageRequestTransformer INSTANCE;

  @Override
  public final n invoke(n it) {
    // When the proxy handles the call, its result is returned in place of the transformed request.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { it }, this, changeQuickRedirect, false, 48699);
    if (proxy.isSupported)
      return (n)proxy.result;
    return it.a(com.bytedance.lighten.core.b_2.a().a(true).a());
  }

  public ImageRequestTransformer() {
    // Lambda's arity is 1, matching Function1.
    super(1);
  }

  static {
    ImageRequestTransformer imageRequestTransformer = new ImageRequestTransformer();
    INSTANCE = imageRequestTransformer;
  }
}
