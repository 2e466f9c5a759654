/*
 * Grants a registered, non-SECURE method when the request host is a whitelisted host or one of its
 * subdomains. SECURE methods and host-less URLs are denied, and unregistered methods are left
 * undecided.
 */
package com.bytedance.sdk.xbridge.cn.auth.filter;

import android.net.Uri;

import com.bytedance.sdk.xbridge.cn.auth.HostWhitelist;
import com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access;
import com.bytedance.sdk.xbridge.cn.auth.PermissionRegistry;
import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class SecureHostFilter implements AuthFilter {
  @Override
  public Boolean filter(BridgeRequest request) {
    String host = Uri.parse(request.url).getHost();
    String bridgeName = request.bridgeName;
    String methodName = request.methodName;
    Access access = PermissionRegistry.INSTANCE.getAccess(bridgeName, methodName);
    if (access != null) {
      if (access != Access.SECURE && host != null) {
        for (String whitelistedHost : HostWhitelist.companion.getHosts()) {
          // The leading dot is required, so whitelisted "b.c" matches "b.c" and "a.b.c" but not
          // "ab.c", and the comparison is case-sensitive.
          if (!Intrinsics.areEqual((Object) host, (Object) whitelistedHost) && !kotlin.text.StringsKt.endsWith(host, "." + whitelistedHost, false)) {
            continue;
          }
          return true;
        }
      }
      return false;
    }
    return null;
  }
}
