/*
 * Holds one permission entry: a regex pattern, an access level, and lists of included and excluded
 * method names, with value equality over all four fields.
 */
package com.bytedance.sdk.xbridge.cn.auth.rule;

import java.util.List;
import java.util.regex.Pattern;

import com.bytedance.sdk.xbridge.cn.auth.MethodPermissions.Access;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class PermissionConfig {
  public Pattern pattern;
  public Access access;
  public List<String> includedMethods;
  public List<String> excludedMethods;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PermissionConfig)) {
      return false;
    } else {
      PermissionConfig config = (PermissionConfig) other;
      // Pattern does not override equals, so two configs holding separately compiled copies of the
      // same regex are unequal, while the lists compare element by element in order.
      return Intrinsics.areEqual(this.pattern, config.pattern) && Intrinsics.areEqual(this.access, config.access) && Intrinsics.areEqual(this.includedMethods, config.includedMethods) && Intrinsics.areEqual(this.excludedMethods, config.excludedMethods);
    }
  }

  @Override
  public int hashCode() {
    Pattern currentPattern = this.pattern;
    // Standard 31-multiplier fold with null fields counted as 0: ((pattern*31 + access)*31 +
    // included)*31 + excluded.
    int result = ((currentPattern != null ? currentPattern.hashCode() : 0) * 31 + (this.access != null ? this.access.hashCode() : 0)) * 31;
    List<String> included = this.includedMethods;
    return (result + (included != null ? included.hashCode() : 0)) * 31 + (this.excludedMethods != null ? this.excludedMethods.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PermissionConfig(pattern=" + this.pattern + ", access=" + this.access + ", includedMethods=" + this.includedMethods + ", excludedMethods=" + this.excludedMethods + ")";
  }
}
