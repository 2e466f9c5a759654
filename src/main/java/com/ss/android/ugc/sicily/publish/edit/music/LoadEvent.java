/*
 * Immutable value that pairs a LoadState with optional data and a Throwable, created through the
 * companion's loading, success and fail factories. Each factory passes a default mask to the
 * synthetic constructor, which forces the unused slots to null: loading carries neither, success
 * carries only data and fail carries only the exception. equals, hashCode and toString all use the
 * three fields in state, data, exception order, so two events are equal only when every field
 * matches.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LoadEvent<V> {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Static holder of the factories, which Java callers reach as LoadEvent.companion.loading() and
    * so on.
    */
   public static final LoadEvent.Companion companion = new LoadEvent.Companion(null);
   public final Throwable exception;
   public final V data;
   public final LoadState state;

   public LoadEvent(LoadState state, V data, Throwable exception) {
      this.state = state;
      this.data = data;
      this.exception = exception;
   }

   // Default-argument constructor: bit 2 of the mask drops data, bit 4 drops exception.
   public LoadEvent(LoadState state, Object data, Throwable exception, int mask, DefaultConstructorMarker marker) {
      // The cast to V is unchecked and only narrows the Object parameter that the synthetic
      // constructor receives.
      this(state, (V) ((mask & 2) != 0 ? null : data), (mask & 4) != 0 ? null : exception);
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, quickRedirect, false, 56512);
      // Fields are compared with the null-safe Intrinsics.areEqual. A Throwable that does not
      // override equals matches only itself, so two fail events holding separate exception objects
      // are unequal.
      return result.isSupported ? ((Boolean) result.result).booleanValue() : this == other || other instanceof LoadEvent && Intrinsics.areEqual(this.state, ((LoadEvent<?>) other).state) && Intrinsics.areEqual(this.data, ((LoadEvent<?>) other).data) && Intrinsics.areEqual(this.exception, ((LoadEvent<?>) other).exception);
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56511);
      if (result.isSupported) {
         return ((Integer) result.result).intValue();
      } else {
         LoadState currentState = this.state;
         int exceptionHash = 0;
         int hash;
         if (currentState != null) {
            hash = currentState.hashCode();
         } else {
            hash = 0;
         }

         // The result is ((stateHash * 31) + dataHash) * 31 + exceptionHash, with 0 for each null
         // field. For example, a state hashing to 2 with null data and a null exception gives 2 *
         // 31 * 31 = 1922.
         hash *= 31;
         V currentData = this.data;
         int dataHash;
         if (currentData != null) {
            dataHash = currentData.hashCode();
         } else {
            dataHash = 0;
         }

         dataHash = (hash + dataHash) * 31;
         Throwable currentException = this.exception;
         if (currentException != null) {
            exceptionHash = currentException.hashCode();
         }

         return dataHash + exceptionHash;
      }
   }

   @Override
   public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56513);
      if (result.isSupported) {
         return (String) result.result;
      } else {
         // Produces text such as LoadEvent(state=LOADING, data=null, exception=null).
         StringBuilder builder = new StringBuilder("LoadEvent(state=");
         builder.append(this.state);
         builder.append(", data=");
         builder.append(this.data);
         builder.append(", exception=");
         builder.append(this.exception);
         builder.append(")");
         return builder.toString();
      }
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect quickRedirect;

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final <V> LoadEvent<V> loading() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56509);
         if (result.isSupported) {
            return (LoadEvent<V>) result.result;
         }
         // Mask 6 sets bits 2 and 4, so data and exception both become null whatever is passed.
         return new LoadEvent<>(LoadState.LOADING, null, null, 6, null);
      }

      public final <V> LoadEvent<V> success(V data) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 56508);
         if (result.isSupported) {
            return (LoadEvent<V>) result.result;
         }
         // Mask 4 drops only the exception and keeps data.
         return new LoadEvent<>(LoadState.SUCCESS, data, null, 4, null);
      }

      public final <V> LoadEvent<V> fail(Throwable exception) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{exception}, this, quickRedirect, false, 56510);
         if (result.isSupported) {
            return (LoadEvent<V>) result.result;
         }
         // Mask 2 drops only data and keeps the exception.
         return new LoadEvent<>(LoadState.FAIL, null, exception, 2, null);
      }
   }
}
