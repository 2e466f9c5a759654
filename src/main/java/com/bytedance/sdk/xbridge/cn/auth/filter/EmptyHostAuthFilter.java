/*
 * Grants a request whose URL has no host only for a method registered as PUBLIC. Other registered
 * methods are denied, unregistered ones are undecided, and any request with a host gets false,
 * which leaves the decision to later filters in the chain.
 */
package com.bytedance.sdk.xbridge.cn.auth.filter;

import android.net.Uri;

import com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access;
import com.bytedance.sdk.xbridge.cn.auth.PermissionRegistry;
import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;
import kotlin.Metadata;

@Metadata
public final class EmptyHostAuthFilter implements AuthFilter {
  @Override
  public Boolean filter(BridgeRequest request) {
    String host = Uri.parse(request.url).getHost();
    String bridgeName = request.bridgeName;
    String methodName = request.methodName;
    boolean result = false;
    // Uri.getHost is null when the URL has no authority, for example a relative URL.
    if (host == null) {
      Access access = PermissionRegistry.INSTANCE.getAccess(bridgeName, methodName);
      if (access != null) {
        if (access == Access.PUBLIC) {
          result = true;
        }
        String message = "EmptyHostAuthFilter doAuthFilter result = " + result;
        return result;
      }
      return null;
    }
    return false;
  }
}
