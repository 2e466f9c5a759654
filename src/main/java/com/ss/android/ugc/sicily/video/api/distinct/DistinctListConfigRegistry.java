/*
 * Keeps a process-wide map from string keys to DistinctListConfig: lookup reads from it and
 * unregister removes entries. The map is a plain LinkedHashMap with no locking, so any calls from
 * several threads need outside synchronization.
 */
package com.ss.android.ugc.sicily.video.api.distinct;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class DistinctListConfigRegistry {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final Map<String, DistinctListConfig> configs;
   public static final DistinctListConfigRegistry instance;

   static {
      DistinctListConfigRegistry registry = new DistinctListConfigRegistry();
      instance = registry;
      // Insertion order is kept, though lookup and unregister use only the keys.
      configs = new LinkedHashMap<>();
   }

   public final DistinctListConfig lookup(String key) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 68252);
      DistinctListConfig config;
      if(result.isSupported) {
         config = (DistinctListConfig)result.result;
      } else {
         // Returns null for a key that was never added or has been removed.
         config = configs.get(key);
      }

      return config;
   }

   public final void unregister(String key) {
      if(!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 68254).isSupported) {
         // Removing a key that is absent does nothing.
         configs.remove(key);
      }
   }
}
