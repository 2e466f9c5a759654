/*
 * Supplies the publish flow with one PathProviderImpl per holder, built lazily by the Factory
 * lambda on the first getContent and reused afterwards. Each method first asks the patch proxy,
 * and returns the proxy's result when it reports support.
 */
package com.ss.android.ugc.sicily.publish.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.PublishDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PathProviderHolder implements PublishDataSource {
  public static ChangeQuickRedirect redirect;

  /**
   * LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls still
   * share one instance.
   */
  public final Lazy lazyProvider = LazyKt.lazy(Factory.INSTANCE);

  @Override
  public PathProvider getContent() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 64430);
    if (result.isSupported) {
      return (PathProvider) result.result;
    }

    return (PathProvider) lazyProvider.getValue();
  }

  @Metadata
  public static final class Factory extends Lambda<PathProviderImpl> implements Function0<PathProviderImpl> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This one stateless factory is passed to LazyKt.lazy by every holder.
     */
    public static final Factory INSTANCE = new Factory();

    @Override
    public final PathProviderImpl invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64429);
      if (result.isSupported) {
        return (PathProviderImpl) result.result;
      }
      return new PathProviderImpl();
    }

    public Factory() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
    }
  }
}
