/*
 * Immutable value pairing a connection state with a network type. Equality, hashing and the string
 * form all use both fields, so two instances with the same pair compare equal and can act as map
 * keys.
 */
package com.bytedance.ies.im.core.api.network;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NetworkStateInfo {
   public final ConnectionState state;
   public final NetworkType2 type;

   public NetworkStateInfo(ConnectionState state, NetworkType2 type) {
      this.state = state;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof NetworkStateInfo) {
            NetworkStateInfo info = (NetworkStateInfo)other;
            // Intrinsics.areEqual treats two nulls as equal, so instances with matching null
            // fields are equal.
            if (Intrinsics.areEqual(this.state, info.state) && Intrinsics.areEqual(this.type, info.type)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int typeHash = 0;
      ConnectionState state = this.state;
      int stateHash;
      if (state != null) {
         stateHash = state.hashCode();
      } else {
         stateHash = 0;
      }

      NetworkType2 type = this.type;
      if (type != null) {
         typeHash = type.hashCode();
      }

      // Null fields contribute 0; for example, both null gives 0*31+0 = 0. Enum hash codes are
      // identity-based and can differ between runs, so these values should not be persisted.
      return stateHash * 31 + typeHash;
   }

   @Override
   public String toString() {
      return "NetworkStateInfo(state=" + this.state + ", type=" + this.type + ")";
   }
}
