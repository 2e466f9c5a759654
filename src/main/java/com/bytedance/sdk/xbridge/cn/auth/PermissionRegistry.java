/*
 * Keeps one shared table from bridge name to its MethodPermissions, filled by registerMethodAccess
 * and read by the auth filters through getAccess.
 */
package com.bytedance.sdk.xbridge.cn.auth;

import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry;
import com.bytedance.sdk.xbridge.cn.registry.core_api.permission.MethodAccessRegistry;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class PermissionRegistry implements MethodAccessRegistry {
   public static final PermissionRegistry INSTANCE = new PermissionRegistry();
   public static final ConcurrentHashMap<String, MethodPermissions> rules = new ConcurrentHashMap<>();

   public final MethodPermissions.Access getAccess(String bridgeName, String methodName) {
      MethodPermissions permissions = rules.get(bridgeName);
      // Null when either the bridge or the method was never registered, and EmptyHostAuthFilter
      // and SecureHostFilter turn that null into an undecided result.
      return permissions != null ? permissions.getAccess(methodName) : null;
   }

   public final boolean hasAccess(String bridgeName, String methodName) {
      MethodPermissions permissions = rules.get(bridgeName);
      return permissions != null && permissions.getAccess(methodName) != null;
   }

   @Override
   public void registerMethodAccess(String methodName, String bridgeName, BridgeRegistryEntry.AccessType access) {
      MethodPermissions methodMap = rules.get(bridgeName);
      if (methodMap == null) {
         methodMap = new MethodPermissions();
         // If another thread inserted first, putIfAbsent returns its map and this thread uses that
         // one, so both threads add to the same MethodPermissions.
         MethodPermissions existing = rules.putIfAbsent(bridgeName, methodMap);
         if (existing != null) {
            methodMap = existing;
         }
      }

      // The access type is turned into its string and parsed back, so an unrecognised string is
      // stored as PUBLIC.
      methodMap.putAccess(methodName, access.getValue());
   }
}
