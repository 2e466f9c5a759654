/*
 * Decides a request from the rule that its bridge's rule set returns for the URL, combined with
 * the method's registered access level. When no access is granted, the HostWhitelist method list
 * serves as a fallback.
 */
package com.bytedance.sdk.xbridge.cn.auth.filter;

import com.bytedance.sdk.xbridge.cn.auth.HostWhitelist;
import com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access;
import com.bytedance.sdk.xbridge.cn.auth.PermissionRegistry;
import com.bytedance.sdk.xbridge.cn.auth.rule.PermissionRule;
import com.bytedance.sdk.xbridge.cn.auth.rule.PermissionRuleSet;
import com.bytedance.sdk.xbridge.cn.auth.store.PermissionConfigStore;
import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;
import kotlin.Metadata;

@Metadata
public final class StandardAuthFilter implements AuthFilter {
  @Override
  public Boolean filter(BridgeRequest request) {
    String url = request.url;
    String bridgeName = request.bridgeName;
    String methodName = request.methodName;
    PermissionRuleSet rule = PermissionConfigStore.INSTANCE.getRules().get(bridgeName);
    boolean result = false;
    Access grantedAccess = null;
    // With no rule set, the result rests only on the HostWhitelist method list.
    if (rule == null) {
      grantedAccess = null;
    } else {
      PermissionRule specificRule = rule.getRule(url);
      Access access = PermissionRegistry.INSTANCE.getAccess(bridgeName, methodName);
      // A SECURE method passes only when the rule names it in includedMethods, even if the
      // whitelist lists it.
      if (access == Access.SECURE && !specificRule.includedMethods.contains(methodName)) {
        return false;
      }

      // An excluded method skips both branches, which leaves only the whitelist fallback, so
      // exclusion beats inclusion.
      if (!specificRule.excludedMethods.contains(methodName)) {
        if (specificRule.includedMethods.contains(methodName)) {
          grantedAccess = Access.PRIVATE;
        } else {
          if (access == null) {
            // Unregistered and not included: undecided, returned before the whitelist is
            // consulted.
            return null;
          }
          // Ordinal comparison means a PRIVATE rule grants a PROTECT method (2 vs 1), but a PUBLIC
          // rule does not grant a PRIVATE one (0 vs 2).
          if (specificRule.access.compareTo(access) >= 0) {
            grantedAccess = specificRule.access;
          }
        }
      }
    }

    boolean hitHostWhitelist = HostWhitelist.companion.getMethods().contains(methodName);
    if ((grantedAccess == null && hitHostWhitelist ? Access.PUBLIC : grantedAccess) != null) {
      result = true;
    }

    String message = "StandardAuthFilter doAuthFilter result = " + result;
    return result;
  }
}
