/*
 * Supplies the empty concurrent map held by the repository's lazy group cache. That cache is keyed
 * by scene-prefixed conversation ids on the fetch path. Lazy invokes it once, on first access, so
 * each repository gets a single map.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupCacheFactory extends Lambda<ConcurrentHashMap<String, ConvActiveStatus>>
    implements Function0<ConcurrentHashMap<String, ConvActiveStatus>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final GroupCacheFactory INSTANCE = new GroupCacheFactory();
  public GroupCacheFactory() {
    // Arity 0 marks invoke as taking no arguments.
    super(0);
  }

  @Override
  public final ConcurrentHashMap<String, ConvActiveStatus> invoke() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26989);
    return proxyResult.isSupported? (ConcurrentHashMap) proxyResult.result: new
        ConcurrentHashMap();
  }
}
