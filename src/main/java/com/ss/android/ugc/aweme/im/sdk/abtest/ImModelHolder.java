/*
 * Provides an UploadConfig for callers through getResolvedModel. A supported PatchProxy result
 * comes first. Otherwise lazyModel supplies the value, running ImModelInitializer once and falling
 * back to the shared default model.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImModelHolder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImModelHolder instance = new ImModelHolder();

  /**
   * This is the shared default object that ImModelInitializer returns when its lookup gives null.
   * getModel returns the object itself, not a copy.
   */
  @com.bytedance.ies.abmock.a.a_2(a = true)

  public static final UploadConfig model = new UploadConfig(null, null, 3, null);

  public final UploadConfig getModel() {
    return model;
  }

  /**
   * LazyThreadSafetyMode.NONE does no locking. Concurrent first calls may each run the initializer
   * and briefly see different instances.
   */
  public static final Lazy<UploadConfig> lazyModel = LazyKt.lazy(
      LazyThreadSafetyMode.NONE, ImModelInitializer.INSTANCE);

  public final UploadConfig getResolvedModel() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10242);
    return (UploadConfig) (result.isSupported ? result.result : lazyModel.getValue());
  }

}
