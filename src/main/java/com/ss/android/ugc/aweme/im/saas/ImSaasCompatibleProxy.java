/*
 * Static holder for the IImSaasCompatibleProxy adapter; the field is plain static, not volatile,
 * and reads null until setProxy stores a value.
 */
package com.ss.android.ugc.aweme.im.saas;

import kotlin.Metadata;

@Metadata
public final class ImSaasCompatibleProxy {
  public static final ImSaasCompatibleProxy INSTANCE = new ImSaasCompatibleProxy();
  
  public static IImSaasCompatibleProxy proxy;
  
  public final IImSaasCompatibleProxy getProxy() {
    return proxy;
  }
  
  public final void setProxy(IImSaasCompatibleProxy compatibleProxy) {
    proxy = compatibleProxy;
  }
}
