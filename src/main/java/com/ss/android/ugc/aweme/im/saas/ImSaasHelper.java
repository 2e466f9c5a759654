/*
 * Static helpers that read credentials and the mock service from the host proxy kept in ImSaas,
 * each falling back when that proxy or the value it returns is absent.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ImSaasHelper {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ImSaasHelper INSTANCE = new ImSaasHelper();
  
  public static final String getAccessTokenString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9651);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    IDouyinImProxy iDouyinImProxy = ImSaas.INSTANCE.getProxy();
    String accessToken = null;
    if (iDouyinImProxy != null)
      accessToken = iDouyinImProxy.getAccessToken(); 
    // A non-empty token gets the Bearer scheme, so "abc" becomes "Bearer abc". A null proxy, a
    // null token or an empty token all use CommonUtil's default instead.
    return (accessToken != null && accessToken.length() != 0) ? ("Bearer " + accessToken) : CommonUtil.getDefaultAccessToken();
  }
  
  public static final String getXTtToken() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9649);
    if (patchProxyResult.isSupported)
      return (String)patchProxyResult.result; 
    // Starts empty so that a missing proxy or a null token yields an empty string rather than
    // null.
    String token = "";
    IDouyinImProxy iDouyinImProxy = ImSaas.INSTANCE.getProxy();
    if (iDouyinImProxy != null) {
      String xTtToken = iDouyinImProxy.getXTtToken();
      if (xTtToken != null)
        token = xTtToken; 
    } 
    return token;
  }
  
  /**
   * Forwards key to the host's mock service and does nothing when either the proxy or its mock
   * service is null.
   */
  public static final void markLogicModify(String key) {
    if (!PatchProxy.proxy(new Object[] { key }, null, changeQuickRedirect, true, 9650).isSupported) {
      IDouyinImProxy iDouyinImProxy = ImSaas.INSTANCE.getProxy();
      if (iDouyinImProxy != null) {
        IMockService iMockService = iDouyinImProxy.getMockService();
        if (iMockService != null)
          iMockService.markModify(key); 
      } 
      return;
    } 
  }
}
