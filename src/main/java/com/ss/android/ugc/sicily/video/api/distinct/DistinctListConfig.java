/*
 * Describes how a list of SicilyStruct items is loaded and shown: diffing, page size, a loader
 * pipeline, prefetch count, interceptors and a cache switch. The nested defaults class supplies
 * the Kotlin default bodies for getAdapter, getPageSize, getPrefetchCount and isCacheEnabled.
 * getPipeline and getProcessors have no default and must be written by each implementer.
 */
package com.ss.android.ugc.sicily.video.api.distinct;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.adapter.NoOpDiffCallback;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface DistinctListConfig {
   DiffCallback<SicilyStruct> getAdapter();

   int getPageSize();

   Loader2<SicilyStruct, ? extends Object, ? extends Object> getPipeline();

   int getPrefetchCount();

   List<Interceptor<SicilyStruct, ? extends Object>> getProcessors();

   boolean isCacheEnabled();

   @Metadata
   final class DistinctListConfigDefaults {
      public static ChangeQuickRedirect changeQuickRedirect;

      public static DiffCallback<SicilyStruct> getAdapter(DistinctListConfig config) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, (Object)null, changeQuickRedirect, true, 68255);
         DiffCallback<SicilyStruct> adapter;
         if(result.isSupported) {
            adapter = (DiffCallback)result.result;
         } else {
            // Creates a new NoOpDiffCallback on each call, unless a patch result is used instead.
            adapter = new NoOpDiffCallback<>();
         }

         return adapter;
      }

      public static int getPageSize(DistinctListConfig config) {
         // The defaults are 10 items per page, 5 to prefetch and the cache off; unlike getAdapter,
         // these have no patch hook.
         return 10;
      }

      public static int getPrefetchCount(DistinctListConfig config) {
         return 5;
      }

      public static boolean isCacheEnabled(DistinctListConfig config) {
         return false;
      }
   }
}
