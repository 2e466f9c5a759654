/*
 * Describes the access a matched rule grants, plus method names it explicitly includes or
 * excludes. StandardAuthFilter reads the three fields directly, and equality covers all of them.
 */
package com.bytedance.sdk.xbridge.cn.auth.rule;

import java.util.LinkedHashSet;
import java.util.Set;

import com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class PermissionRule {
   public Access access;
   public Set<String> includedMethods;
   public Set<String> excludedMethods;

   /**
    * Replaces the level in place, so a rule already used as a hash key would change its hash code.
    */
   public final void setAccess(Access access) {
      this.access = access;
   }

   /**
    * Stores the given sets themselves, so later changes by the caller show up in the rule.
    */
   public PermissionRule(Access access, Set<String> includedMethods, Set<String> excludedMethods) {
      this.access = access;
      this.includedMethods = includedMethods;
      this.excludedMethods = excludedMethods;
   }

   // Bits in defaultsMask select default values for omitted arguments.
   public PermissionRule(Access access, Set includedMethods, Set excludedMethods, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 1 defaults access to PUBLIC, and bits 2 and 4 give fresh empty LinkedHashSets for
      // included and excluded. For example, mask 6 keeps the given access but replaces both sets.
      this((defaultsMask & 1) != 0 ? Access.PUBLIC : access,
              (defaultsMask & 2) != 0 ? new LinkedHashSet() : includedMethods,
              (defaultsMask & 4) != 0 ? new LinkedHashSet() : excludedMethods);
   }

   public PermissionRule() {
      // Mask 7 sets all three bits, giving PUBLIC access with two empty sets.
      this(null, null, null, 7, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PermissionRule)) {
         return false;
      } else {
         PermissionRule rule = (PermissionRule) other;
         return Intrinsics.areEqual(this.access, rule.access) && Intrinsics.areEqual(this.includedMethods, rule.includedMethods) && Intrinsics.areEqual(this.excludedMethods, rule.excludedMethods);
      }
   }

   @Override
   public int hashCode() {
      Access currentAccess = this.access;
      int result = ((currentAccess != null ? currentAccess.hashCode() : 0) * 31 + (this.includedMethods != null ? this.includedMethods.hashCode() : 0)) * 31;
      return result + (this.excludedMethods != null ? this.excludedMethods.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "PermissionRule(access=" + this.access + ", includedMethods=" + this.includedMethods + ", excludedMethods=" + this.excludedMethods + ")";
   }
}
