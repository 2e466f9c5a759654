package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveStatus;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the user-status map for the repo's lazy userActiveCache. Each call returns a new, empty
 * ConcurrentHashMap.
 */
public final class UserCacheFactory extends Lambda<ConcurrentHashMap<String, UserActiveStatus>>
    implements Function0<ConcurrentHashMap<String, UserActiveStatus>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final UserCacheFactory INSTANCE = new UserCacheFactory();
  public UserCacheFactory() {
    super(0);
  }

  @Override
  public final ConcurrentHashMap<String, UserActiveStatus> invoke() {
    // Lazy calls this once per repo, and the ConcurrentHashMap allows concurrent puts from the
    // fetch and poll callbacks.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26990);
    return proxyResult.isSupported? (ConcurrentHashMap) proxyResult.result: new
        ConcurrentHashMap();
  }
}
