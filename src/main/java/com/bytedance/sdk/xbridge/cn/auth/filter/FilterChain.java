/*
 * Runs a fixed sequence of auth filters (empty-host, secure-host, standard, then any added through
 * addFilter) and folds their answers into one.
 */
package com.bytedance.sdk.xbridge.cn.auth.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class FilterChain implements AuthFilter {
   public final List<AuthFilter> filters = new ArrayList<>();

   public FilterChain() {
      filters.add(new EmptyHostAuthFilter());
      filters.add(new SecureHostFilter());
      filters.add(new StandardAuthFilter());
   }

   /**
    * Appended filters run after the three built-in ones and are reached only when none of those
    * granted.
    */
   public final void addFilter(AuthFilter filter) {
      this.filters.add(filter);
   }

   // True as soon as one filter grants; null if any filter could not decide; false otherwise.
   @Override
   public Boolean filter(BridgeRequest request) {
      Boolean result = false;
      Iterator<AuthFilter> iterator = this.filters.iterator();
      while (iterator.hasNext()) {
         Boolean filterResult = iterator.next().filter(request);
         if (Intrinsics.areEqual(filterResult, Boolean.valueOf(true))) {
            result = true;
            break;
         }
         // A null is never reset by a later false, so results null, false, false give null, while
         // false, null, true give true.
         if (filterResult == null) {
            result = null;
         }
      }
      return result;
   }
}
