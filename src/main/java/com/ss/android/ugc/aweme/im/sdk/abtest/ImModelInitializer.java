/*
 * Computes the UploadConfig cached by ImModelHolder.lazyModel. A supported PatchProxy result comes
 * first. Next comes the object returned by the d_2 call chain for ImModelHolder.class, with the
 * holder's default model used when that object is null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImModelInitializer extends kotlin.jvm.internal.Lambda<UploadConfig> implements
    kotlin.jvm.functions.Function0<UploadConfig> {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImModelInitializer INSTANCE = new ImModelInitializer();


  public ImModelInitializer() {
    super(0);
  }

  @Override
  public final UploadConfig invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10241);
    if (result.isSupported) {
      return (UploadConfig) result.result;
    }
    // There is no try/catch here. A failed cast or lookup error passes to the caller of
    // getResolvedModel instead of falling back.
    UploadConfig model = (UploadConfig) imsaas.com.bytedance.a.a.d_2.a()
        .f(ImModelHolder.class);
    return model == null ? ImModelHolder.instance.getModel() : model;
  }


}
